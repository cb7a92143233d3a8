/*
 * Lets the user pick a court type and a half-court side before site identification, writes the
 * choices into the shared activity view model's startLiveRequest, and then opens the
 * identification activity with that request as JSON. initData decides whether the court-type group
 * is shown and whether Start begins disabled. The radio-group listeners then keep
 * halfCourtSelection and the Start button in step through updateStartButton. The camera view flag
 * is off while this screen's view exists and is turned back on in onDestroyView.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment

import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.LivePrepareViewModel
import com.callevex.trac.camera.databinding.FragmentSiteIdentificationBinding
import com.callevex.trac.camera.util.CameraVersionUtil
import com.callevex.common.extension.setDebouncedClickListener

@Route(path = "/live/fragment_site_identification")
class SiteIdentificationFragment : BaseFragment<FragmentSiteIdentificationBinding>() {
    private val viewModel by activityViewModels<LivePrepareViewModel>()

    override fun initView() {
        mViewBinding.btnStart.setDebouncedClickListener {
            // A tap does nothing while matchDetailBean is null; a null JSON result is sent as an
            // empty string.
            viewModel.matchDetailBean?.let {
                navigate(
                    "/camera/start_site_identification_activity",
                    "single_object_key", JsonUtils.toJson(viewModel.startLiveRequest) ?: "", "match_detail_bean", it
                )
            }
        }

        mViewBinding.ivBack.setDebouncedClickListener { parentFragmentManager.popBackStack() }

        mViewBinding.rgChooseScreen.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_big_court -> {
                    viewModel.startLiveRequest.siteAnnotation.courtType = 1
                }

                R.id.rb_small_court -> {
                    viewModel.startLiveRequest.siteAnnotation.courtType = 2
                }

                else -> {
                }
            }
            // The half-court groups are only shown or hidden when canSelectSite holds; otherwise
            // their visibility is left unchanged.
            if (canSelectSite()) {
                mViewBinding.rgChooseBigCourt.setVisibleIf(i == R.id.rb_big_court)
                mViewBinding.rgChooseSmallCourt.setVisibleIf(i == R.id.rb_small_court)
            }

            // Changing court type drops any side picked under the previous type. Where half-court
            // selection applies, Start stays disabled until a new side is chosen.
            mViewBinding.rgChooseBigCourt.clearCheck()
            mViewBinding.rgChooseSmallCourt.clearCheck()
            viewModel.startLiveRequest.halfCourtSelection = null
            updateStartButton()
        }

        // Left maps to 2 and right to 3 in both court groups, so only courtType tells which court
        // the side belongs to.
        mViewBinding.rgChooseBigCourt.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_big_left -> {
                    viewModel.startLiveRequest.halfCourtSelection = 2
                }

                R.id.rb_big_right -> {
                    viewModel.startLiveRequest.halfCourtSelection = 3
                }

                else -> {
                }
            }
            updateStartButton()
        }

        mViewBinding.rgChooseSmallCourt.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_small_left -> {
                    viewModel.startLiveRequest.halfCourtSelection = 2
                }

                R.id.rb_small_right -> {
                    viewModel.startLiveRequest.halfCourtSelection = 3
                }

                else -> {
                }
            }
            updateStartButton()
        }
        if (viewModel.matchDetailBean?.gameSportType == 1) {
            mViewBinding.ivImage.setImageResource(R.drawable.site_identificaiton_guide_image_football)
            mViewBinding.tvSiteSecondDisplay.setText(R.string.live_preview_orange_football_display)
        }
    }

    override fun initData() {
        viewModel.showCameraViewLiveData.value = false
        val gameSportType = viewModel.matchDetailBean?.gameSportType
        // Only gameSportType 2 on firmware passing isFirmwareAbove5105 shows the court-type
        // choice, and there Start stays disabled until the listeners enable it.
        val isBasketball = viewModel.matchDetailBean?.gameSportType == 2
        mViewBinding.run {
            if (isBasketball && CameraVersionUtil.isFirmwareAbove5105()) {
                tvChooseScreen.setVisible()
                rgChooseScreen.setVisible()
                btnStart.isEnabled = false
            } else {
                tvChooseScreen.setGone()
                rgChooseScreen.setGone()
                btnStart.isEnabled = true
            }
        }

        // For gameSportType 1 no court-type group is shown, so courtType is fixed at 3.
        if (gameSportType == 1) {
            viewModel.startLiveRequest.siteAnnotation.courtType = 3
        }
    }

    /**
     * 是否可以选择落点
     */
    fun canSelectSite(): Boolean {
        // Half-court selection depends on trainingType being 0 plus camera support, separate from
        // the gameSportType test that shows the court-type group.
        val isBasketballMatch = viewModel.matchDetailBean?.trainingType == 0
        val preCondition = isBasketballMatch && CameraVersionUtil.supportsBasketballHalfCourt()

        return preCondition
    }

    override fun useDarkStatusBarFont() = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Shows the camera view again, which initData hid.
        viewModel.showCameraViewLiveData.value = true
    }

    fun updateStartButton() {
        if (canSelectSite()) {
            // For example, with trainingType 0, support present and no side picked yet, Start is
            // disabled.
            mViewBinding.btnStart.isEnabled = viewModel.startLiveRequest.halfCourtSelection != null
        } else {
            mViewBinding.btnStart.isEnabled = true
        }
    }

    companion object
}
