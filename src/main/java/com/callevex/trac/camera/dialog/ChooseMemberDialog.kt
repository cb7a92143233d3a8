/*
 * A bottom-level picker that shows a list of members and reports the one the user taps. The caller
 * builds it with newInstance, which packs the list into the fragment arguments, then registers a
 * callback with setOnMemberSelected and shows it with show. When initView runs, the list is read
 * lazily from the arguments and handed to an inner adapter. Each row shows the member's name and a
 * check mark for the already selected member. Tapping a row fires the callback and closes the
 * dialog.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ChooseMemberBean
import com.callevex.trac.camera.databinding.DialogChooseMemberBinding
import com.callevex.trac.camera.databinding.SingleTypeItemBinding

class ChooseMemberDialog : BaseDialogFragment<DialogChooseMemberBinding>() {
    companion object ChooseMemberFactory {
        private val TAG = ChooseMemberDialog::class.java.simpleName

        fun newInstance(
            chooseMemberBeanList: ArrayList<ChooseMemberBean>,
        ): ChooseMemberDialog {
            val dialogFragment = ChooseMemberDialog()
            // The key must match the one read back in the lazy property below, or the dialog opens
            // with no rows.
            dialogFragment.arguments =
                bundleOf("choose_member_bean_list" to chooseMemberBeanList)
            return dialogFragment
        }
    }

    /**
     * Lazy, so the arguments are read on first use during view setup rather than at construction;
     * yields null when no arguments or no list were stored.
     */
    private val chooseMemberBeanList: ArrayList<ChooseMemberBean>? by lazy {
        arguments?.getParcelableArrayList("choose_member_bean_list")
    }

    /**
     * When no callback is registered, a row tap still dismisses the dialog but reports nothing.
     */
    private var onMemberSelected: ((chooseMemberBean: ChooseMemberBean) -> Unit)? = null

    fun setOnMemberSelected(onMemberSelected: ((chooseMemberBean: ChooseMemberBean) -> Unit)?) {
        this.onMemberSelected = onMemberSelected
    }

    inner class ChooseMemberAdapter(dataList: ArrayList<ChooseMemberBean>) :
        BaseQuickAdapter<ChooseMemberBean, BaseViewHolder>(
            R.layout.single_type_item, dataList
        ) {
        override fun convert(holder: BaseViewHolder, item: ChooseMemberBean) {
            val binding = holder.getViewBinding(SingleTypeItemBinding::bind)
            binding.tvTitle.text = item.userName
            // selected is nullable, so both null and false hide the check mark.
            binding.ivChooseNew.setVisibleIf(item.selected == true)
            binding.root.setDebouncedClickListener {
                // The label reaches the dialog's field from inside the inner adapter; the callback
                // runs before dismiss, while the dialog is still attached.
                this@ChooseMemberDialog.onMemberSelected?.invoke(item)
                dismiss()
            }
        }
    }

    override fun initData() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        // A tap anywhere on the root view also closes the dialog without reporting a selection.
        mViewBinding.root.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun initView() {
        setupAdapter()
    }

    @JvmName("chooseMemberBeanListArg")
    fun getChooseMemberBeanList(): ArrayList<ChooseMemberBean>? {
        return chooseMemberBeanList
    }

    fun setupAdapter() {
        // With no list in the arguments, the adapter is set to null and the list stays empty.
        mViewBinding.rvChooseList.adapter = getChooseMemberBeanList()?.let {
            ChooseMemberAdapter(it)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }
}
