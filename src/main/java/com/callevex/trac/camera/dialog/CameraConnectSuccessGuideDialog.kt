/*
 * Shows a full-screen guide after a camera connects, with the image chosen by the sport type
 * passed in the arguments. Tapping `tvKnow` saves the checkbox state through `SpUtils` under a key
 * built from that sport type, then dismisses. `onCreate` applies the full-screen style, and
 * `initView` sets the status bar color and the guide image.
 */
package com.callevex.trac.camera.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogConnectCameraSuccessGuideBinding

class CameraConnectSuccessGuideDialog :
    BaseDialogFragment<DialogConnectCameraSuccessGuideBinding>() {

    /**
     * The value is null when `newInstance` was given null, because no arguments are set in that
     * case.
     */
    private val gameSportType by lazy {
        arguments?.get("int_key") as? Int
    }

    override fun initData() {
        mViewBinding.tvKnow.setDebouncedClickListener {

            // The key ends with the sport type; for example, type 2 gives
            // "show_camera_success_game_sport_key2", and a null type gives
            // "show_camera_success_game_sport_keynull".
            SpUtils.put(
                "show_camera_success_game_sport_key" + gameSportType,
                mViewBinding.chbCheck.isChecked
            )

            dismiss()
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_alpha_94_color_1c1f2a)
            .init()

        // 1: football, 2: basketball
        when (gameSportType) {

            1 -> mViewBinding.ivGuide.setImageResource(R.drawable.football_guide_image)

            2 -> mViewBinding.ivGuide.setImageResource(R.drawable.basketball_guide_image)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    override fun hasBottomAnimation(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `setStyle` must run in `onCreate`, before the dialog is created, so that the style takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    companion object {
        private val TAG = CameraConnectSuccessGuideDialog::class.java.simpleName

        fun newInstance(gameSportType: Int?) = CameraConnectSuccessGuideDialog().apply {
            // With a null type no `Bundle` is attached, and `arguments` stays null.
            if (gameSportType != null) {
                arguments = bundleOf("int_key" to gameSportType)
            }
        }
    }
}
