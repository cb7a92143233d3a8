/*
 * Subscription payment screen that turns a chosen package into an order and launches a third-party
 * payment. On start it sends the package ids from the extras to the ViewModel, which answers with
 * a LookServerInfo state. That state is stored in subscribeResponse and shown as organisation
 * name, service list and a total. Pressing pay builds a CreateOrderRequest from subscribeResponse
 * and the Alipay/WeChat choice. The CreateOrder state then adds orderNo and payTime to
 * subscribeResponse and hands payData to PayManager. Later steps arrive over EventBus: a pay
 * result opens the result screen, a finish event closes this one, and a rewrite event creates a
 * fresh order.
 */
package com.callevex.trac.camera.activity.pay.launch

import android.view.Gravity
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import app.event.RewritePaymentEvent
import app.event.FinishPayLaunchEvent
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.navigateTo
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.adapter.PayPackageAdapter
import com.callevex.trac.camera.bean.SubscribeNowPackageInfoBean
import com.callevex.trac.camera.databinding.ActivityPayLaunchBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.http.request.CreateOrderRequest
import com.callevex.trac.camera.http.request.LookPackageServerRequest
import com.callevex.trac.camera.http.response.SubscribePackageResponse
import com.callevex.trac.camera.manager.PayManager
import com.callevex.trac.camera.wifi.utils.WifiAutoConnectManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/pay/pay_launch_activity")
class PayLaunchActivity :
    BaseViewModelActivity<ActivityPayLaunchBinding, PayLaunchViewModel, PayLaunchViewModel.State>() {

    override fun isTitleBarEnabled(): Boolean = false


    /**
     * Null when the extra is missing or has another type; then requestServerPackages sends nothing
     * and the screen stays unfilled.
     */
    private val packageInfoBean: SubscribeNowPackageInfoBean? by lazy {
        intent.extras?.get("package_info_bean") as? SubscribeNowPackageInfoBean
    }

    /**
     * Shared state: set by LookServerInfo, given orderNo and payTime by CreateOrder, and
     * serialised to JSON in startPay. createOrder does nothing while it is still null.
     */
    private var subscribeResponse: SubscribePackageResponse? = null



    /**
     * Alipay is the default. createOrder and startPay each read this flag separately when they
     * run.
     */
    private var alipaySelected:Boolean = true

    override fun initView() {

        // The close icon and the back key both go through the retention dialog instead of
        // finishing directly.
        mViewBinding.ivClose.setDebouncedClickListener {
           showRetentionDialog()
        }

        mViewBinding.llAlipayPay.setDebouncedClickListener {
            alipaySelected = true
            refreshPayIcons()
        }


        mViewBinding.llWechatPay.setDebouncedClickListener {
            alipaySelected = false
            refreshPayIcons()
        }

        mViewBinding.btnPay.setDebouncedClickListener {
            createOrder()
        }

    }

    override fun initData() {
       requestServerPackages()
    }

    override fun useEventBus(): Boolean = true


    override fun onViewModelState(viewState: PayLaunchViewModel.State) {

        when (viewState) {

            is PayLaunchViewModel.State.LookServerInfo -> {
                // A null payInfoBean leaves the previous content and subscribeResponse unchanged.
                viewState.payInfoBean?.let {
                    subscribeResponse = it
                    mViewBinding.tvOrganizeInfo.text = String.format(
                        getString(R.string.pay_launch_pay_organize_info_placeholder), it.orgName
                    )

                    // If services is null the adapter is set to null and the list shows nothing.
                    mViewBinding.rvPackageInfo.adapter = it.services?.let { services -> PayPackageAdapter(services) }
                    // The displayed total sums rmbPrice, while createOrder sends a sum of price.
                    // For example, services with rmbPrice 10 and 20 show 30.
                    var totalPrice: Int = 0

                    it.services?.forEach {
                        totalPrice += it.rmbPrice

                    }
                    mViewBinding.tvPayMoney.text = String.format(
                        getString(R.string.pay_launch_pay_total_money_placeholder), totalPrice.toString()
                    )

                }

            }

            is PayLaunchViewModel.State.CreateOrder -> {

                viewState.payInfoBean?.let {
                    // Safe calls: the order data is only kept if a LookServerInfo response was
                    // stored earlier.
                    subscribeResponse?.orderNo = it.orderNo
                    subscribeResponse?.payTime = it.payTime


                    // Without payData no payment is started.
                    it.payData?.let {
                        startPay(it)
                    }
                }


            }



            else -> {}
        }
    }




    private fun requestServerPackages() {
       packageInfoBean?.let {

           val lookPackageServerRequest = LookPackageServerRequest(it.serviceIds, it.basicPackageId)

           viewModel.sendIntentEvent(
               this@PayLaunchActivity, PayLaunchViewModel.Intent2.LookServerInfo(
                   lookPackageServerRequest
               )
           )
       }
    }

    private fun showRetentionDialog() {
        val payBackNormalDialog =
            NormalDisplayDialog.Builder().setContent(getString(R.string.pay_launch_pay_back_dialog_content))
                .setLeftContent(getString(R.string.common_back))
                .setRightContent(getString(R.string.pay_launch_pay_back_continue_pay))
                .setCloseIcon(true).setContentTextSize(getDimension(R.dimen.sp18))
                .setContentTextBold(true).setGravity(Gravity.CENTER_HORIZONTAL).builder()
        // The left button "back" leaves the screen; the right button "continue pay" only closes
        // the dialog.
        payBackNormalDialog.setLeftCallback {
            finish()
        }


        payBackNormalDialog.setRightCallback {
            payBackNormalDialog.dismissDialog()
        }

        payBackNormalDialog.show(supportFragmentManager)
    }


    private fun createOrder(){

        subscribeResponse?.let {

            // Services with a null price add 0 and those without a serviceId are left out of ids.
            // For example, prices 100, null and 50 give a total of 150.
            var ids = ArrayList<Int>()


            // 1 = Alipay, 0 = WeChat Pay
            val payType:Int = if(alipaySelected) 1 else 0

             var totalPrice = 0

            it.services?.forEach {
                totalPrice += it.price ?: 0

                it.serviceId?.let {
                    ids.add(it.toInt())
                }
            }


           val createOrderRequest = CreateOrderRequest(totalPrice, WifiAutoConnectManager.getLocalIpAddress(), payType, ids)
            viewModel.sendIntentEvent(
                this@PayLaunchActivity,
                PayLaunchViewModel.Intent2.CreateOrder(createOrderRequest)
            )

        }

    }

    private fun startPay(payExtraInfo: String) {
        // Runs on the IO dispatcher within lifecycleScope, so it is cancelled when the activity is
        // destroyed. The JSON passed includes the orderNo and payTime stored by the CreateOrder
        // state.
        lifecycleScope.launch(Dispatchers.IO) {




            // Read again at launch, so it reflects the selection at this moment, not when the
            // order was created.
            val payType  = if (alipaySelected) 1 else 0
            PayManager.pay(this@PayLaunchActivity, payType, payExtraInfo, JsonUtils.toJson(subscribeResponse))

        }
    }






    private fun refreshPayIcons() {
        // Exactly one of the two icons shows as selected, matching alipaySelected.
        mViewBinding.ivAlipay.setImageResource(if(alipaySelected) R.drawable.normal_circle_checkbox_select_icon else  R.drawable.normal_circle_checkbox_unselect_icon)
        mViewBinding.ivWechat.setImageResource(if(alipaySelected) R.drawable.normal_circle_checkbox_unselect_icon else  R.drawable.normal_circle_checkbox_select_icon)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishPayLaunchEvent(finishPayLaunchEvent: FinishPayLaunchEvent){
       finish()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the activity only closes through the dialog's
        // left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetentionDialog()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: ThirdPayResultEvent){


        // Success closes this screen before showing the result. On failure it stays open
        // underneath, so a later RewritePaymentEvent can retry through createOrder.
        if(payResultEvent.paySuccess){
            finish()
        }

        // The result screen opens on both success and failure, with the whole event passed under
        // "pay_result_bean".
        navigateTo("/pay/pay_result_activity", "pay_result_bean", payResultEvent)




    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewritePaymentEvent(rewritePaymentEvent: RewritePaymentEvent){
       // Sends a new order request from the stored subscribeResponse and the current payment
       // choice.
       createOrder()
    }


    override fun createImmersionBar(): ImmersionBar {
        val immersionBar = super.createImmersionBar()
        // Starts from the base class's bar setup and only changes the status bar colour.
        immersionBar.statusBarColor(R.color.common_color_alpha_80_000000)

        return immersionBar
    }
}
