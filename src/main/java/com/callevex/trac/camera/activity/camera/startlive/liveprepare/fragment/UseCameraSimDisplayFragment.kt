/*
 * Shows a notice about going live over the camera's SIM network. Next asks the shared view model
 * to show the resolution-ratio fragment and then saves the checkbox state to preferences.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment

import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.LivePrepareViewModel
import com.callevex.trac.camera.databinding.FragmentUseCameraSimDisplayBinding
import com.callevex.common.extension.setDebouncedClickListener

@Route(path = "/live/fragment_use_camera_sim_display")
class UseCameraSimDisplayFragment : BaseFragment<FragmentUseCameraSimDisplayBinding>() {
    private val viewModel by activityViewModels<LivePrepareViewModel>()
    override fun initView() {
        mViewBinding.btnNext.setDebouncedClickListener {
            viewModel.showFragmentByPath("/live/resolution_ratio_set_fragment")
            saveSimCheckState()
        }
    }

    override fun initData() {
        mViewBinding.titleView.setTitleRes(
            R.string.live_prepare_network_display,
            requireContext().getColorRes(R.color.common_1c1f2a)
        )
    }

    override fun useDarkStatusBarFont(): Boolean {
        return false
    }

    private fun saveSimCheckState() {
        // Saves the checkbox's current value, checked or not, under use_sim_start_live_key.
        SpUtils.putBoolean("use_sim_start_live_key", mViewBinding.chbCheck.isChecked)
    }
}
