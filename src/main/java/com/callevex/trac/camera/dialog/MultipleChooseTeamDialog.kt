/*
 * Shows a dialog of teams with checkboxes and hands the ids of the checked teams to onConfirm. The
 * team list comes in through the arguments bundle set by newInstance and is read lazily. The
 * adapter gets a new list holding the same bean objects, so checkbox changes write isSelected onto
 * the beans that the save handler later scans. Set onConfirm before the user can press save, and
 * show the dialog through showDialog.
 */
package com.callevex.trac.camera.dialog

import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PerTeamChooseBean
import com.callevex.trac.camera.databinding.ChooseTeamItemBinding
import com.callevex.trac.camera.databinding.DialogMultipleChooseTeamBinding

class MultipleChooseTeamDialog : BaseDialogFragment<DialogMultipleChooseTeamBinding>() {

    private val teamList: ArrayList<PerTeamChooseBean>? by lazy {
        arguments?.getParcelableArrayList(TEAM_CHOOSE_BEAN_LIST)
    }

    var onConfirm: ((ArrayList<Long>) -> Unit)? = null

    override fun initView() {
        // With no list in the arguments, no adapter is set and nothing is shown.
        mViewBinding.rvTeamInfo.adapter = teamList?.toMutableList()?.let { ChooseTeamAdapter(it) }
    }

    override fun initData() {
        mViewBinding.btnCancel.setDebouncedClickListener {
            dismiss()
        }

        mViewBinding.btnSave.setDebouncedClickListener {
            //save
            val selectedIdList = arrayListOf<Long>()
            // A null isSelected counts as unselected, and ids keep list order: beans 1 (true), 2
            // (null), 3 (true) give [1, 3].
            teamList?.forEach {
                if (it.isSelected == true) {
                    selectedIdList.add(it.teamId)
                }
            }

            // The callback runs before dismiss; if none is set, the selection is dropped.
            onConfirm?.invoke(selectedIdList)
            dismiss()
        }
    }

    inner class ChooseTeamAdapter(teamList: MutableList<PerTeamChooseBean>) :
        BaseQuickAdapter<PerTeamChooseBean, BaseViewHolder>(R.layout.choose_team_item, teamList) {
        override fun convert(holder: BaseViewHolder, item: PerTeamChooseBean) {
            val binding = holder.getViewBinding(ChooseTeamItemBinding::bind)

            binding.tvTeamName.text = item.teamName
            binding.tvChooseVisible.setVisibleIf(item.isSelected == true)
            // Clearing the listener first stops the isChecked assignment on a recycled view from
            // firing the previous item's listener and overwriting that bean's selection.
            binding.chbTeam.setOnCheckedChangeListener(null)
            binding.chbTeam.isChecked = item.isSelected ?: false
            binding.chbTeam.setOnCheckedChangeListener { buttonView, isChecked ->
                item.apply {
                    this.isSelected = isChecked
                    binding.tvChooseVisible.setVisibleIf(this.isSelected == true)
                }
            }
        }
    }

    companion object {
        private val TAG = MultipleChooseTeamDialog::class.java.simpleName
        private const val TEAM_CHOOSE_BEAN_LIST = "team_choose_bean_list"

        /**
         * The list goes into the arguments bundle, which is where teamList reads it back.
         */
        fun newInstance(teamList: ArrayList<PerTeamChooseBean>) = MultipleChooseTeamDialog().apply {
            this.arguments = bundleOf(TEAM_CHOOSE_BEAN_LIST to teamList)
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    override fun onStart() {
        super.onStart()
        // Full width, two thirds of the screen height
        val window: Window? = dialog?.window
        // Integer arithmetic: a 2400-pixel screen height gives 1600.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            (ScreenUtils.getScreenHeight(context) * 2) / 3
        )
    }
}
