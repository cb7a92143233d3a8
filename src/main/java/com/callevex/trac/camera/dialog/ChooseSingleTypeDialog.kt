/*
 * Shows a dialog that lists CopyWriteTypeBean entries, marks one of them, and passes the tapped
 * entry to onItemSelected before dismissing. newInstance packs the title, the list, two flags and
 * an optional right-menu bean into the arguments bundle, and lazy properties read them back on
 * first use. initData fills the title, list adapter, padding and optional right menu. The inner
 * adapter reads the dialog's isMenu, chooseFirst and selectedId to choose each row's marker.
 * Callers set selectedId and the callbacks before calling show.
 */
package com.callevex.trac.camera.dialog

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.databinding.DialogChooseSingleTypeBinding
import com.callevex.trac.camera.databinding.SingleTypeItemBinding
import kotlinx.parcelize.Parcelize

class ChooseSingleTypeDialog : BaseDialogFragment<DialogChooseSingleTypeBinding>() {
    /**
     * These lazy values read arguments only on first use. A dialog built with the plain
     * constructor rather than newInstance gets null for each of them.
     */
    private val title by lazy { arguments?.get("string_key") as? String }
    var onItemSelected: ((CopyWriteTypeBean) -> Unit)? = null
    var onRightMenuClick: (() -> Unit)? = null
    /**
     * Compared with == true below, so a null value counts as false.
     */
    private val isMenu by lazy { arguments?.get("bool_key") as? Boolean }
    private val chooseFirst by lazy { arguments?.get("isChooseFirst") as? Boolean }
    private val typeList by lazy { arguments?.getParcelableArrayList<CopyWriteTypeBean>("copy_write_type_list") }
    private val rightMenuBean by lazy { arguments?.get("right_menu_bean") as? RightMenuBean }
    /**
     * Matched against item.type to mark a row. The caller may set it before show, and a row click
     * overwrites it.
     */
    var selectedId: Int? = null

    companion object {
        private val TAG = ChooseSingleTypeDialog::class.java.simpleName
        /**
         * Because isChooseFirst defaults to true, the first row is marked whenever selectedId is
         * still null.
         */
        fun newInstance(
            title: String,
            typeList: ArrayList<CopyWriteTypeBean>,
            isMenu: Boolean = false,
            isChooseFirst:Boolean = true,
            rightMenuBean: RightMenuBean? = null
        ): ChooseSingleTypeDialog {
            return ChooseSingleTypeDialog().apply {
                arguments = bundleOf(
                    "string_key" to title,
                    "copy_write_type_list" to typeList,
                    "bool_key" to isMenu,
                    "isChooseFirst" to isChooseFirst,
                    "right_menu_bean" to rightMenuBean
                )
            }
        }
    }

    /**
     * Tapping the root view or the back icon only dismisses. Neither path invokes onItemSelected.
     */
    override fun initBind() {
        mViewBinding.root.setDebouncedClickListener { this.dismiss() }
        mViewBinding.ivBack.setDebouncedClickListener { this.dismiss() }
    }

    override fun initData() {
        mViewBinding.tvTitle.text = title
        // A null typeList leaves the list without an adapter, so it shows no rows.
        mViewBinding.rvChooseList.adapter = typeList?.let { ChooseSingleAdapter(it) }
        typeList?.let { list ->
            // A single entry gets extra start and bottom padding
            if (list.size == 1) {
                mViewBinding.clContent.setPadding(
                    requireContext().getDimensionOffset(R.dimen.dp10), 0,
                    0, requireContext().getDimensionOffset(R.dimen.dp10)
                )
            }
        }
        rightMenuBean?.let { menu ->
            mViewBinding.tvRightMenu.run {
                setVisible()
                setText(menu.menuTitle)
                run {
                    // A null menuIcon still calls setDrawable, passing null.
                    menu.menuIcon?.let { setDrawable(AppCompatResources.getDrawable(requireContext(), it)) } ?: setDrawable(null)
                }
                setDebouncedClickListener {
                    // The callback runs before dismiss(), so it fires before the dialog's own handling.
                    onRightMenuClick?.invoke()
                    this@ChooseSingleTypeDialog.dismiss()
                }
            }
        }
    }

    /**
     * Parcelable so it can travel in the arguments bundle. menuIcon is optional.
     */
    @Parcelize
    data class RightMenuBean(
        @StringRes val menuTitle: Int,
        @DrawableRes val menuIcon: Int?
    ) : Parcelable

    /**
     * The class's simple name, TAG, serves as the fragment tag.
     */
    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    /**
     * Declared inner so it can read the dialog's isMenu, chooseFirst and selectedId.
     */
    inner class ChooseSingleAdapter(dataList: ArrayList<CopyWriteTypeBean>) :
        BaseQuickAdapter<CopyWriteTypeBean, BaseViewHolder>(R.layout.single_type_item, dataList) {
        override fun convert(holder: BaseViewHolder, item: CopyWriteTypeBean) {
            holder.getViewBinding(SingleTypeItemBinding::bind).run {
                tvTitle.setText(item.titleId)
                item.subTitleId?.let { subId ->
                    tvSubTitle.setVisible()
                    tvSubTitle.setText(subId)
                } ?: tvSubTitle.setGone()
                // Order decides the marker. In menu mode every row gets the arrow image whatever
                // the selection. Otherwise, with selectedId 3, only the row whose type is 3 is
                // marked, including when chooseFirst is true.
                when {
                    isMenu == true -> ivChooseNew.setImageResource(R.drawable.ic_horn_right_black_s)
                    // Without a selection, the first entry is marked when requested
                    selectedId == null && chooseFirst == true -> ivChooseNew.setVisibleIf(holder.adapterPosition == 0)
                    else -> ivChooseNew.setVisibleIf(selectedId == item.type)
                }
                // selectedId is stored before the callback, so a listener reading it sees the new
                // type.
                root.setDebouncedClickListener {
                    this@ChooseSingleTypeDialog.selectedId = item.type
                    onItemSelected?.invoke(item)
                    this@ChooseSingleTypeDialog.dismiss()
                }
            }
        }
    }
}
