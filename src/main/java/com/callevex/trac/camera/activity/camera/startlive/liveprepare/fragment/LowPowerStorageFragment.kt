/*
 * Shows why the camera does not meet the requirements to record or stream, and lets the user
 * continue anyway. initData picks power or storage wording from CameraInfoManager and names the
 * session "record" for videoType 1 or "live" otherwise. Next then routes through the shared
 * LivePrepareViewModel, inserting the camera-SIM notice only when the camera is on SIM and the
 * stored flag reads false.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment

import androidx.fragment.app.activityViewModels
import com.callevex.trac.camera.manager.CameraInfoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.LivePrepareViewModel
import com.callevex.trac.camera.databinding.FragmentLowPowerStorageBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.common.extension.setDebouncedClickListener

@Route(path = "/live/fragment_low_power_storage")
class LowPowerStorageFragment : BaseFragment<FragmentLowPowerStorageBinding>() {

    /**
     * Activity-scoped, so the routing calls below switch pages in the same host that owns
     * startLiveRequest.
     */
    private val livePrepareViewModel by activityViewModels<LivePrepareViewModel>()

    override fun initView() {

        mViewBinding.btnNext.setDebouncedClickListener {

            // The SIM notice appears only when the stored flag reads false and the network status
            // reports "sim". A null network status fails the second test and goes straight to the
            // resolution page.
            if (SpUtils.getBooleanValue("use_sim_start_live_key", false) == false
                && CameraInfoManager.getNetworkStatus()?.using == "sim"
            ) {

                livePrepareViewModel.showFragmentByPath(
                    "/live/fragment_use_camera_sim_display"
                )

            } else {

                livePrepareViewModel.showFragmentByPath("/live/resolution_ratio_set_fragment")

            }

        }

    }

    override fun initData() {

        // videoType 1 means recording; every other value, including push-stream 2, uses the live
        // wording.
        val liveNameRes = livePrepareViewModel.startLiveRequest.videoType.let { videoType ->

            if (videoType == 1 /* 录制 */) {

                R.string.common_record

            } else {

                R.string.common_live

            }
        }

        val stateDisplay: String

        val cameraInfoManager = CameraInfoManager

        // When isLowPowerOrStorage is false, the power message is shown; otherwise the storage
        // message is shown.
        if (!cameraInfoManager.isLowPowerOrStorage) {

            val cameraInfoBean = cameraInfoManager.config

            val seconds = cameraInfoBean.recordPreparePower

            // The prepare-power value fills the first placeholder, and the same session name fills
            // the next two.
            stateDisplay = String.format(
                getString(R.string.live_low_power_display_placeholder),
                seconds.toString(), getString(liveNameRes), getString(liveNameRes)
            )

        } else {

            val cameraInfoBean = cameraInfoManager.config

            val storageBytes = cameraInfoBean.recordPrepareStorage

            // recordPrepareStorage is passed through formatKbToMb before it fills the first
            // placeholder.
            stateDisplay = String.format(
                getString(R.string.live_storage_low_display_placeholder),
                FormatUtils.formatKbToMb(storageBytes), getString(liveNameRes), getString(liveNameRes)
            )

        }

        mViewBinding.tvCameraStateDisplay.text = stateDisplay

        // The title also embeds the session name, so it reads as either the record or the live
        // variant.
        mViewBinding.titleView.setTitleText(
            String.format(
                getString(R.string.live_device_not_meeting_standards), getString(liveNameRes)
            ), requireContext().getColorRes(
                R.color.common_1c1f2a
            )
        )

    }

    override fun isStatusBarEnabled(): Boolean {

        return false
    }

}
