/*
 * Shows a "more" menu with share, collect and delete rows. The caller passes the starting collect
 * state and whether delete is shown through newInstance's arguments bundle, and receives taps
 * through three nullable callback fields. Share and delete run their callback and then close the
 * dialog. Collect runs its callback and leaves the dialog open, so the host can call
 * updateCollectState to refresh the star and label.
 */
package com.callevex.trac.camera.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setScaleClickArea
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogTacticsDisplayMoreBinding

/**
 * @FileName TacticsDisplayMoreDialog
 * @Description 更多弹窗
 */
class TacticsDisplayMoreDialog :
    BaseDialogFragment<DialogTacticsDisplayMoreBinding>() {

    /**
     * Read once, on first access. A missing or non-Boolean value falls back to false, so the star
     * starts unlit.
     */
    val currentCollectArg: Boolean by lazy {
        arguments?.get("currentCollect") as? Boolean ?: false
    }

    /**
     * Unlike the collect flag, a missing value defaults to true, so the delete row shows unless
     * newInstance was given false.
     */
    val showDeleteArg: Boolean by lazy {
        arguments?.get("showDelete") as? Boolean ?: true
    }

    /**
     * These are plain fields, not arguments, so they belong to this instance only. A callback left
     * null makes its tap do nothing beyond any dismiss.
     */
    var onShareCallback: (() -> Unit)? = null
    var onCollectCallback: (() -> Unit)? = null
    var onDeleteCallback: (() -> Unit)? = null

    override fun initView() {
        // 根据当前收藏状态更新按钮
        updateCollectState(currentCollectArg)

        // 控制删除按钮显示
        mViewBinding.llDelete.visibility = if (showDeleteArg) View.VISIBLE else View.GONE
    }

    override fun initBind() {
        mViewBinding.ivClose.setScaleClickArea()
        mViewBinding.ivClose.setDebouncedClickListener {
            dismiss()
        }

        mViewBinding.llShare.setDebouncedClickListener {
            onShareCallback?.invoke()
            dismiss()
        }

        // There is no dismiss here, and nothing in this class calls updateCollectState again, so
        // the star and label keep their initial state unless the host refreshes them.
        mViewBinding.llCollect.setDebouncedClickListener {
            onCollectCallback?.invoke()
        }

        mViewBinding.llDelete.setDebouncedClickListener {
            onDeleteCallback?.invoke()
            dismiss()
        }
    }

    /**
     * 更新收藏状态显示
     **/
    fun updateCollectState(isCollected: Boolean) {
        mViewBinding.ivCollect.setImageResource(
            if (isCollected) R.drawable.vector_star_light
            else R.drawable.vector_star
        )
        mViewBinding.tvCollect.text = getString(
            if (isCollected) R.string.tactics_click_un_collect
            else R.string.tactics_click_collect
        )
    }

    fun show(fragmentManager: FragmentManager) =
        super.showAsDialog(fragmentManager, TAG)

    companion object {
        val TAG = TacticsDisplayMoreDialog::class.java.simpleName

        fun newInstance(currentCollect: Boolean, showDelete: Boolean): TacticsDisplayMoreDialog {
            return TacticsDisplayMoreDialog().apply {
                // These keys must match the strings read by the two lazy properties above, or
                // those properties fall back to their defaults.
                arguments = bundleOf(
                    "currentCollect" to currentCollect,
                    "showDelete" to showDelete,
                )
            }
        }
    }
}
