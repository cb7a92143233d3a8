/*
 * Shows the outcome of a payment whose ThirdPayResultEvent arrives in the launch intent under
 * "pay_result_bean", and routes the user on from there. initData binds either the success or the
 * failure layout, then fills order details parsed from the event's JSON payload. The close icon,
 * the cancel button, the right button and the back key all read the same lazily loaded event. On
 * success they go to the main route. Otherwise they open a retention dialog whose two buttons both
 * close the page but post different EventBus events.
 */
package com.callevex.trac.camera.activity.pay.result

import android.view.Gravity
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.adapter.PayPackageAdapter
import com.callevex.trac.camera.databinding.ActivityPayResultBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.http.response.SubscribePackageResponse
import app.event.RewritePaymentEvent
import app.event.FinishPayLaunchEvent
import org.greenrobot.eventbus.EventBus

/**
 * 支付结果页，根据传入的[ThirdPayResultEvent]显示支付成功或失败
 */
@Route(path = "/pay/pay_result_activity")
class PayResultActivity :
    BaseViewModelActivity<ActivityPayResultBinding, PayResultViewModel, PayResultViewModel.PayResultIntent>() {

    /**
     * Read once on first use. The as? cast turns a missing extra, or one of another type, into
     * null, and every caller treats null the same as a failed payment.
     */
    private val payResultEvent by lazy {
        intent.extras?.get("pay_result_bean") as? ThirdPayResultEvent
    }

    override fun isTitleBarEnabled(): Boolean = false

    override fun initView() {
        requireBinding().ivClose.setDebouncedClickListener {
            showRetentionDialog()
        }
        requireBinding().btnCancel.setDebouncedClickListener {
            showRetentionDialog()
        }
        requireBinding().btnRight.setDebouncedClickListener {
            val payEvent = payResultEvent
            // Success goes to the main screen. Failure or a missing event closes this page and
            // posts RewritePaymentEvent.
            if (payEvent != null && payEvent.paySuccess) {
                navigateToMain()
            } else {
                finishWithEvent()
            }
        }
    }

    override fun initData() {
        bindPayResultView()
    }

    //跳转到首页
    private fun navigateToMain() {
        navigateTo("/main/main_activity")
    }

    //结束
    private fun finishWithEvent() {
        // Posts RewritePaymentEvent after finishing. The dialog's back button posts FinishPayLaunchEvent instead, so
        // subscribers can tell the two exits apart.
        finish()
        EventBus.getDefault().post(RewritePaymentEvent)
    }

    private fun bindPayResultView() {
        val payEvent = payResultEvent
        // On success the close icon and cancel button are hidden, so the right button, relabelled
        // to go to use, is the only on-screen exit. On failure the cancel button is made visible
        // and the right button keeps its layout text.
        if (payEvent != null && payEvent.paySuccess) {
            requireBinding().ivClose.setGone()
            requireBinding().tvTitle.setText(R.string.pay_result_pay_success)
            requireBinding().ivPayStatus.setImageResource(R.drawable.subscribe_pay_success_icon)
            requireBinding().tvSubTitle.setText(R.string.pay_result_you_pay_success)
            requireBinding().btnCancel.setGone()
            requireBinding().btnRight.setText(R.string.pay_result_go_use)
        } else {
            requireBinding().btnCancel.setVisible()
            requireBinding().tvTitle.setText(R.string.pay_result_pay_fail)
            requireBinding().ivPayStatus.setImageResource(R.drawable.subscribe_pay_fail_icon)
            requireBinding().tvSubTitle.setText(R.string.pay_result_you_pay_fail)
        }
        // Order details are filled only when the event carries a payResultInfo string that
        // JsonUtils parses to a non-null response. Otherwise these views keep whatever the layout
        // gives them.
        payResultEvent?.payResultInfo?.let {
            val subscribeResponse = JsonUtils.fromJson(it, SubscribePackageResponse::class.java)
            if (subscribeResponse != null) {
                requireBinding().tvOrganizeInfo.setText(subscribeResponse.orgName)
                requireBinding().tvOrderNumber.setText(subscribeResponse.orderNo)
                requireBinding().tvOrderTime.setText(subscribeResponse?.payTime?.let {
                    DateUtil.formatSlashDateTime(
                        it
                    )
                })
                // If services is null the adapter is null too, so the list shows nothing.
                val adapter = subscribeResponse?.services?.let { PayPackageAdapter(it) }
                requireBinding().rvPackageInfo.adapter = adapter
                // The total is the sum of each service's rmbPrice, or 0 when there are no
                // services. For example, services priced 30 and 68 give "98", which is formatted
                // into the money placeholder string.
                val sum = subscribeResponse?.services?.sumOf { it.rmbPrice } ?: 0
                requireBinding().tvPayMoney.text =
                    getString(R.string.pay_launch_pay_money_placeholder)
                        .format(sum.toString())
            }
        }
    }

    /**
     * Left empty, so this screen reacts to nothing the ViewModel sends.
     */
    override fun onViewModelState(state: PayResultViewModel.PayResultIntent) {

    }

    //显示挽留弹窗
    private fun showRetentionDialog() {
        NormalDisplayDialog.Builder()
            .setContent(getString(R.string.pay_launch_pay_back_dialog_content))
            .setLeftContent(getString(R.string.common_back))
            .setRightContent(getString(R.string.common_retry))
            .setCloseIcon(true)
            .setContentTextSize(
                getDimension(
                    R.dimen.sp18
                )
            )
            .setContentTextBold(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
            .apply {
                // Back closes this page and posts FinishPayLaunchEvent. Retry goes through finishWithEvent.
                setLeftCallback {
                    finish()
                    EventBus.getDefault().post(FinishPayLaunchEvent)
                }
                setRightCallback {
                    finishWithEvent()
                }
                show(supportFragmentManager)
            }
    }

    /**
     * The back key is always consumed. On success it navigates to main, the same as the right
     * button; otherwise it shows the retention dialog. Only other keys reach super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val payEvent = payResultEvent
            if (payEvent != null && payEvent.paySuccess) {
                navigateToMain()
                return true
            } else {
                //弹窗确认是否返回
                showRetentionDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Keeps the base immersion bar settings and only overrides the status bar colour.
     */
    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar()
            .statusBarColor(R.color.common_color_alpha_80_000000)
    }

}
