/*
 * Shows the per-member result of a batch add as a list and lets the user reopen the batch add
 * dialog with only the failed members. `newInstance` stores the member list in the arguments under
 * "choose_member_bean_list", and the lazy `memberList` reads it back. `initView` builds the
 * adapter from a copy of that list. In `initData`, tapping `ivBack` or the root view only
 * dismisses the dialog. The back button gathers the failed members into one string, dismisses this
 * dialog and then shows `BatchAddMemberDialog` with that string.
 */
package com.callevex.trac.camera.dialog

import android.text.TextUtils
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.databinding.BatchAddMemberFailItemBinding
import com.callevex.trac.camera.databinding.DialogBatchAddMemberFailBinding

class BatchAddMemberFailDialog : BaseDialogFragment<DialogBatchAddMemberFailBinding>() {

    /**
     * Read once, on first access. The value is null when there are no arguments or the stored
     * value is not a list; then no adapter is set and the back button passes an empty string.
     */
    private val memberList by lazy {
        arguments?.get("choose_member_bean_list") as? List<TempTeamMemberBean>
    }

    override fun initData() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.root.setDebouncedClickListener {
            dismiss()
        }

        mViewBinding.btnBack.setDebouncedClickListener {

            // Re-open the batch add dialog prefilled with the members that failed
            val buffer = StringBuffer()
            // Only entries with a non-empty `errorMsg` count as failed. For example, A with squad
            // 7 failing and B succeeding gives "A,7;". A null `squadNumber` goes into the template
            // as "null".
            memberList?.filter { !it.errorMsg.isNullOrEmpty() }?.forEach {
                buffer.append("${it.userName},${it.squadNumber};")
            }
            dismiss()
            // The new dialog is shown through the same `parentFragmentManager` that hosts this
            // one.
            BatchAddMemberDialog.newInstance(buffer.toString()).showDialog(parentFragmentManager)
        }
    }

    override fun initView() {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The list is copied because the adapter needs a `MutableList`. A null list gives a null
        // adapter, so the `RecyclerView` stays empty.
        val adapter = memberList?.toMutableList()?.let { BatchAddMemberResultAdapter(datas = it) }
        mViewBinding.rvBatchResult.setAdapter(adapter)
    }

    fun show(manager: FragmentManager) {
        showAsDialog(manager, "DialogBatchAddMember")
    }


    inner class BatchAddMemberResultAdapter(datas: MutableList<TempTeamMemberBean>) :
        BaseQuickAdapter<TempTeamMemberBean, BaseViewHolder>(
            layoutResId = R.layout.batch_add_member_fail_item,
            data = datas
        ) {
        /**
         * An empty or null `errorMsg` means success, shown with the fixed success string in green.
         * Otherwise the error message itself is shown in red.
         */
        override fun convert(holder: BaseViewHolder, item: TempTeamMemberBean) {
            val binding = holder.getViewBinding(BatchAddMemberFailItemBinding::bind)
            binding.tvMemberName.setText(item.userName)
            // When squadNumber is null the number text is cleared here.
            if (item.squadNumber != null) {
                // The string resource is used as a format pattern, with `squadNumber` as its only
                // argument.
                binding.tvSquadNumber.text =
                    String.format(getString(R.string.batch_fail_dialog_squadnumber_placeholder),item.squadNumber)
            } else {
                binding.tvSquadNumber.text = ""
            }

            if (TextUtils.isEmpty(item.errorMsg)) {
                //批量添加成功
                binding.tvResult.setText(R.string.batch_add_dialog_batch_success)
                binding.tvResult.setTextColor(
                    context.getColorRes(
                        R.color.common_color_2abb7f
                    )
                )
            } else {
                //添加失败
                binding.tvResult.setText(item.errorMsg)
                binding.tvResult.setTextColor(
                    context.getColorRes(
                        R.color.common_color_e34935
                    )
                )
            }

        }
    }


    companion object {
        fun newInstance(memberList: List<TempTeamMemberBean>?) =
            BatchAddMemberFailDialog()
                .apply {
                    arguments = bundleOf("choose_member_bean_list" to memberList)
                }
    }
}
