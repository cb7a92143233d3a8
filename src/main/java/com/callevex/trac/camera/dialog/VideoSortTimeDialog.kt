/*
 * Lets the user pick newest-first or oldest-first order for videos, or for collected videos when
 * the collect flag is set. newInstance stores the current sort type and the flag in the arguments.
 * initView swaps the labels for the collect case and marks the current choice. Each row tap turns
 * its view tag into a sort type, reports it through sortChangeListener only when it differs from
 * the stored type, and then closes the dialog.
 */
package com.callevex.trac.camera.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogVideoSortMenuBinding

/**
 * 选择视频的排序弹窗，和选择收藏视频的排序弹窗
 */

class VideoSortTimeDialog : BaseDialogFragment<DialogVideoSortMenuBinding>() {
    var sortChangeListener:((Int)->Unit)? = null

    /**
     * This is null when there are no arguments or the value is not an Int. onSortChosen treats
     * null as having no prior choice, so any pick is reported.
     */
    private val sortTypeArgument by lazy { arguments?.get("int_key") as? Int }
    private val isCollectArgument by lazy { arguments?.get("bool_key") as? Boolean }
    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener { dismissAllowingStateLoss() }

        mViewBinding.llChooseNewToOld.setDebouncedClickListener {
            onSortChosen(it)
        }
        mViewBinding.llChooseOldToNew.setDebouncedClickListener {
            onSortChosen(it)
        }
    }

    override fun initView() {
        if(isCollectArgument == true){ //收藏文案
            mViewBinding.tvNewDesc.setText(R.string.userinfo_center_collect_time_new_to_old)
            mViewBinding.tvOldDesc.setText(R.string.userinfo_center_collect_time_old_to_new)
        }
        updateChecks()
    }

    private fun onSortChosen(v: View) {

        // The row's tag must be a String holding an integer. Any other tag makes the cast or toInt
        // throw.
        val tag = v.tag as String
        val sortType = tag.toInt()
        //与之前排序选中的不一样，才需要做更改
        if(sortTypeArgument == null || sortType != sortTypeArgument){
            // For example, a stored type of 1 with a tapped tag of "0" reports 0, while tapping
            // the row tagged "1" reports nothing.
            sortChangeListener?.invoke(sortType)
        }
        dismissAllowingStateLoss()
    }

    private fun updateChecks() {
        // Only type 1 shows the ivChooseNew check. Every other value, including null, shows
        // ivChooseOld instead.
        if (sortTypeArgument != 1) {
            mViewBinding.ivChooseNew.setGone()
            mViewBinding.ivChooseOld.setVisible()
        } else {
            mViewBinding.ivChooseNew.setVisible()
            mViewBinding.ivChooseOld.setGone()
        }
    }


    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager,TAG)
    }

    companion object {
        private val TAG = VideoSortTimeDialog::class.java.simpleName
        fun newInstance(sortType:Int,isCollect:Boolean = false): VideoSortTimeDialog {
            return VideoSortTimeDialog().apply {
                arguments = bundleOf(
                    "int_key" to sortType,
                    "bool_key" to isCollect
                )
            }
        }
    }
}
