/*
 * Shows the end-of-session choice dialog: one button ends the recording and the other ends the
 * game, with labels that depend on the arguments passed to newInstance. The arguments bundle is
 * read lazily through three properties. initData uses them to relabel the buttons and to show or
 * hide the subtitle. initBind sends button clicks to onClickMenuListener, which the caller must
 * set before the user taps. When playType is non-null, the end-record button first opens a
 * NormalDisplayDialog to confirm. Only that dialog's left button reaches onConfirm.
 */
package com.callevex.trac.camera.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.utils.ViewClickUtil
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogRecordEndChooseBinding

/**
 * 录制结束弹窗
 * - 结束录制
 * - 结束游戏
 */
class RecordEndChooseDialog : BaseDialogFragment<DialogRecordEndChooseBinding>() {

    /**
     * Null when the argument is absent or is not an Int, and a null value makes the end-record
     * button skip the confirmation step. A value of 2 selects the live-stream wording.
     */
    private val playType by lazy {
        arguments?.get("int_key") as? Int// 类型
    }
    /**
     * Only an explicit true counts, so both null and false fall into the else branch of initData.
     */
    private val isRecordScoring by lazy {
        arguments?.get("bool_key") as? Boolean// 记分录制
    }

    //是否是训练模式
    private val isTrainingType by lazy {
        (arguments?.get("is_train_type") as? Boolean) ?: false
    }

    //事件回调:
    var onClickMenuListener: OnClickMenuListener? = null

    /**
     * Each callback fires only from its own button in initBind, and the dialog does not check
     * whether a listener is set.
     */
    interface OnClickMenuListener {
        ///结束录制
        fun onEndRecord()

        ///结束游戏
        fun onEndGame()

        ///确定
        fun onConfirm()
    }


    override fun initBind() {
        //点击空白区域关闭弹窗
        mViewBinding.root.setDebouncedClickListener {
            // A tap anywhere on the root that no child button handles closes the dialog without
            // calling any callback.
            dismissDialog()
        }
        ////点击关闭按钮
        mViewBinding.ivClose.setDebouncedClickListener {
            dismissDialog()
        }
        ////点击结束录制
        mViewBinding.btnEndRecord.setDebouncedClickListener {
            dismissDialog()
            // For example, playType null calls onEndRecord right away. playType 2 builds the
            // confirmation texts with the live string, and any other non-null value such as 1 uses
            // the record string.
            if (playType == null) {
                onClickMenuListener?.onEndRecord()
            } else {
                //2 为直播
                val type = if (playType == 2) getString(R.string.common_live) else getString(R.string.common_record)
                //结束记分录制
                val title = String.format(
                    getString(R.string.live_recording_end_record_dialog_title),
                    type
                )

                //内容
                val content = String.format(
                    getString(R.string.live_recording_end_record_dialog_content),
                    type.lowercase()
                )

                //左按钮
                val leftContent = String.format(
                    getString(R.string.live_recording_end_record_dialog_left_btn),
                    type
                )
                // The confirmation is shown on parentFragmentManager even though this dialog has
                // just been dismissed.
                NormalDisplayDialog.Builder()
                    .setTitle(title)
                    .setContent(content)
                    .setLeftContent(leftContent)
                    .setRightContent(getString(R.string.common_think))
                    .setCloseIcon(true)
                    .setGravity(1)
                    .builder()
                    .apply {
                        // onConfirm is only reached through this left button, after the user
                        // confirms. Choosing the right button only closes the confirmation.
                        setLeftCallback {
                            //直接退出
                            dismissDialog()
                            onClickMenuListener?.onConfirm()
                        }
                        setRightCallback {
                            dismissDialog()
                        }
                    }
                    .show(parentFragmentManager)
            }
        }
        ////点击结束游戏
        mViewBinding.btnEndGame.setDebouncedClickListener {
            // Unlike end-record, the listener runs here before the dialog is dismissed.
            onClickMenuListener?.onEndGame()
            dismissDialog()
        }
    }

    override fun initData() {
        // The button row width is the sum of two dimension resources, dp360 and dp80.
        val params = mViewBinding.llButtonRoot.layoutParams as ConstraintLayout.LayoutParams
        params.width = requireContext().getDimensionOffset(R.dimen.dp360) + requireContext().getDimensionOffset(R.dimen.dp80)
        // For example, isRecordScoring true with playType 2 labels the button with live_end_live,
        // and the subtitle uses that text lowercased. In that case btnEndGame keeps its layout
        // text. In every other case the subtitle is hidden and btnEndGame shows either the
        // end-train or the end-game label.
        if (isRecordScoring == true) {
            val buttonText = getString(
                when {
                    //直播
                    playType == 2 -> {
                        R.string.live_end_live
                    }//记录
                    else -> {
                        R.string.live_end_record
                    }
                }
            )
            binding_setEndRecordText@ run {
                mViewBinding.btnEndRecord.text = buttonText
            }

            //副标题
            val title = String.format(
                getString(R.string.live_recording_end_record_dialog_sub_title),
                buttonText.lowercase()
            )
            mViewBinding.tvSubTitle.text = title
            mViewBinding.tvSubTitle.setVisible()
        } else {
            //退出
            mViewBinding.btnEndRecord.setText(R.string.common_logout)
            mViewBinding.tvSubTitle.setGone()
            //结束训练或结束游戏
            mViewBinding.btnEndGame.setText(
                if (isTrainingType)
                    R.string.train_detail_end_train
                else
                    R.string.live_start_recording_activity_end_game
            )
        }
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    companion object {
        /**
         * Used as the fragment tag in show.
         */
        private val TAG = RecordEndChooseDialog::class.java.simpleName

        /**
         * @param playType 类型，2 为直播
         * @param isRecordScoring 是否记分录制
         * @param isTrainingType 是否是训练
         */
        fun newInstance(playType: Int?, isRecordScoring: Boolean?, isTrainingType: Boolean?) =
            RecordEndChooseDialog().apply {
                // Null arguments are stored as null entries, so the lazy readers fall back to null
                // or false.
                arguments = bundleOf(
                    "int_key" to playType,
                    "bool_key" to isRecordScoring,
                    "is_train_type" to isTrainingType
                )
            }
    }
}
