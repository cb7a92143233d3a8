/*
 * Builds the phone-side screen where the user picks the video quality before a live session and,
 * in push-stream mode, enters and checks a stream address. initData reads the shared
 * LivePrepareViewModel to decide the mode, label the quality options and set the default
 * videoQuality. The listeners set in initView write the chosen address and quality back into
 * startLiveRequest. In push mode, Next sends a check request over the WebSocket and waits for the
 * answer, which arrives as a CheckLiveUrlEffectiveEvent and either moves on to site identification
 * or shows an error toast.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.BitmapSaveHelper
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.LivePrepareViewModel
import com.callevex.trac.camera.databinding.FragmentResolutionRatioSetBinding
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.CheckLiveUrlEffectiveRequest
import app.event.CheckLiveUrlEffectiveEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * 分辨率、码率、画质 手机端设置页面
 */

@Route(path = "/live/resolution_ratio_set_fragment")
class CameraResolutionRatioSetFragment :
    BaseFragment<FragmentResolutionRatioSetBinding>() {

    /**
     * Scoped to the activity, so startLiveRequest and matchDetailBean are the same objects the
     * other preparation fragments read and fill in.
     */
    private val livePrepareViewModel by activityViewModels<LivePrepareViewModel>()

    /**
     * 是否为推流模式
     */
    private var isPushStreamMode: Boolean = false

    override fun initView() {

        mViewBinding.btnCopy.setDebouncedClickListener {

            // Replaces whatever is in the address field with the clipboard text.
            mViewBinding.edtPullStreamAddress.setText(BitmapSaveHelper.getFromClipboard(requireContext()))

        }

        // 推流 则绑定输入信息
        if (isPushStreamMode) {

            // Keeps Next enabled only while the address is non-empty. The watcher is added only if
            // isPushStreamMode is already true when initView runs, and that flag is assigned in
            // initData.
            mViewBinding.edtPullStreamAddress.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    mViewBinding.btnNext.isEnabled = !TextUtils.isEmpty(s)

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

        }

        mViewBinding.btnNext.setDebouncedClickListener {

            val address = mViewBinding.edtPullStreamAddress.text.toString()

            // The address is stored in both modes, even when its input block is hidden and the
            // field is empty.
            livePrepareViewModel.startLiveRequest.streamingAddressUrl = address

            // 推流时候, 检查 直播地址是否 有效，否则在跳转至 验证配置界面
            if (isPushStreamMode) {

                // The loading indicator stays up until onCheckLiveUrlEffectiveEvent dismisses it
                // when the check result comes back.
                showLoading(false)

                WebSocketManager.sendMessage(
                    CheckLiveUrlEffectiveRequest(address).tDataEncryptToJsonString()
                )

            } else {

                showSiteIdentificationFragment()
            }

        }

        mViewBinding.rgResolutionRate.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {

                // Standard maps to highDefinitionCodeRates and HD to superDefinitionCodeRates. The
                // whole indexed value is assigned, not one of its elements.
                R.id.rb_standard -> livePrepareViewModel.startLiveRequest.videoQuality =
                    AppConfigManager.highDefinitionCodeRates
                R.id.rb_hd -> livePrepareViewModel.startLiveRequest.videoQuality =
                    AppConfigManager.superDefinitionCodeRates

            }

        }

        mViewBinding.tvScoreSetting.setDebouncedClickListener {

            navigate("/setting/live_setting_activity")
        }

    }

    private fun showSiteIdentificationFragment(){

        livePrepareViewModel.showFragmentByPath("/live/fragment_site_identification")

    }

    override fun initData() {

        // Only videoType 2 counts as push-stream; any other value gets the plain settings layout.
        isPushStreamMode = livePrepareViewModel.startLiveRequest.videoType == 2

        // Each label appends a suggested rate derived from element 1 of its rate list, so both
        // lists need at least two entries.
        if (isPushStreamMode) {

            // 高清码率
            mViewBinding.rbHd.text = getString(R.string.live_video_hdtv_title) +
                    String.format(getString(R.string.live_video_advice_code_rate),
                        calcAdviceCodeRate(AppConfigManager.superDefinitionCodeRates[1]))

            // 标清码率
            mViewBinding.rbStandard.text = getString(R.string.live_video_standard_tv_title) +
                    String.format(getString(R.string.live_video_advice_code_rate),
                        calcAdviceCodeRate( AppConfigManager.highDefinitionCodeRates[1]))

            mViewBinding.titleView.setTitleRes(
                R.string.live_resolution_ratio_stream_set_title,
                requireContext().getColorRes(R.color.common_1c1f2a)
            )

            // Outside Chinese locales, the right title text size is set to the sp14 dimension in
            // pixels.
            if (LanguageUtil.isNotChineseLocale()) {

                mViewBinding.titleView.rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().getDimension(R.dimen.sp14))

            }

        } else {

            // Hides the address input block, so Next goes straight to site identification without
            // a URL check.
            mViewBinding.clSetStreamAddress.setGone()

            mViewBinding.titleView.setTitleRes(
                R.string.live_resolution_ratio_set_title,
                requireContext().getColorRes(R.color.common_1c1f2a)
            )

        }

        val detailBean = livePrepareViewModel.matchDetailBean

        // A null matchDetailBean also makes this true, so missing details are treated as training.
        val isTrained = detailBean?.gameMode != 0

        if (isTrained) {

            // 训练
            mViewBinding.tvEndGameDisplay.setText(R.string.live_video_end_train_please_connect_device_display)

        } else {

            // 比赛
            mViewBinding.tvEndGameDisplay.setText(R.string.live_video_end_game_please_connect_device_display)

        }
        // The score-setting link shows only for gameSportType 2, and it opens the live settings
        // screen.
        mViewBinding.tvScoreSetting.setVisibleIf(
            detailBean?.gameSportType != null &&
                    detailBean.gameSportType == 2
        )

        // This runs after the labels are set and before any radio change, so the HD rates stay the
        // default until the user picks Standard.
        livePrepareViewModel.startLiveRequest.videoQuality = AppConfigManager.superDefinitionCodeRates

    }

    /**
     * Divides by 1024, scales by 1.5 and rounds. For example, 2048 gives 3, and 3000 gives 2.93 ×
     * 1.5 = 4.39, which rounds to 4.
     */
    private fun calcAdviceCodeRate(codeRate: Int): Int {

        return ((codeRate / 1024f) * 1.5f).roundToInt()

    }

    override fun isStatusBarEnabled(): Boolean {

        return false
    }

    /**
     * Opts this fragment into event-bus handling, which onCheckLiveUrlEffectiveEvent relies on to
     * receive the URL check result.
     */
    override fun isEventBusEnabled(): Boolean {

        return true
    }

    /**
     * Delivered on the main thread, so UI calls here are allowed. A valid URL moves on to site
     * identification; otherwise an error toast leaves the user on this page to edit the address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckLiveUrlEffectiveEvent(event: CheckLiveUrlEffectiveEvent) {

        dismissLoadingDialog()

        if (event.valid) {

            showSiteIdentificationFragment()

        } else {

            showTypedToastRes(R.string.live_resolution_live_url_is_invalid, CustomToastUtil.Type.ERROR)
        }

    }

}
