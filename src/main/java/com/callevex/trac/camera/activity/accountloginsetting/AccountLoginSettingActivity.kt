/*
 * Lets the signed-in user bind or unbind a third-party account of type 0. The status label is
 * built from the user info held by UserManager. Tapping the row opens an unbind confirmation
 * dialog if the account is bound, or asks WechatManager to start an auth request if it is not. The
 * auth result arrives as a LoginInfoEvent and becomes a BindWechat intent for the view model,
 * whose result comes back through onViewModelState. A LoginStateChangeEvent rebuilds the label and
 * the click handler, so the row stays in step with the stored user info.
 */
package com.callevex.trac.camera.activity.accountloginsetting

import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.showToastResource
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityAccountLoginSettingBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.BindThirdAccountRequest
import com.callevex.trac.camera.http.request.UnBindThirdAccountRequest
import com.callevex.trac.camera.manager.WechatManager
import app.event.LoginInfoEvent
import app.event.LoginStateChangeEvent
import app.event.RefreshUserInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/setting/account_login_setting_activity")
class AccountLoginSettingActivity: BaseViewModelActivity<ActivityAccountLoginSettingBinding,
        AccountLoginSettingViewModel,
        AccountLoginSettingViewModel.ViewState>() {


    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {

    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.main_mine_account_setting)

        //更新绑定状态
        updateBindStateView()
    }


    override fun useEventBus(): Boolean = true

    /**
     * On a successful bind, the returned user info replaces the stored copy. An unbind posts
     * RefreshUserInfoEvent: the user info is fetched again and its save redraws this screen.
     */
    override fun onViewModelState(state: AccountLoginSettingViewModel.ViewState) {
        when (state) {
            is AccountLoginSettingViewModel.ViewState.BindWechat -> {
                //本地进行保存
                UserManager.saveUserInfo(state.userInfoBean)

                showToastResource(R.string.account_login_setting_activity_bind_success)
            }
            AccountLoginSettingViewModel.ViewState.UnboundState -> {
                //发送本地事件
                EventBus.getDefault().post(RefreshUserInfoEvent)

                showToastResource(R.string.account_login_setting_activity_unbind_success)
            }
        }
    }

    /*********************Wechat*************************/
    /**
     * 解绑确认弹窗
     */
    private fun showBindSureDialog() {
        // Both buttons dismiss the dialog first. Only the left button (confirm) sends
        // UnBindWechat, with a request built by its no-argument constructor. The right button only
        // cancels.
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.account_login_setting_activity_bind_title))
            .setLeftContent(getString(R.string.common_sure))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setGravity(1)
            .builder().also { dialog ->
                dialog.setLeftCallback {
                    dialog.dismiss()

                    //进行解绑
                    viewModel.sendIntentEvent(this@AccountLoginSettingActivity,
                        AccountLoginSettingViewModel.ViewIntent
                        .UnBindWechat(UnBindThirdAccountRequest())
                    )
                }
                dialog.setRightCallback {
                    dialog.dismiss()
                }
                dialog.show(supportFragmentManager)
            }

    }

    private fun updateBindStateView() {
        //根据是否已经绑定账号显示状态
        val bindInfoBean = UserManager.getUserInfo()?.outAccList?.find { it.outAccType == 0 }
        val isBindWechat = bindInfoBean != null
        // For example, a bound entry with a null name and id "abc" shows the bound string followed
        // by "(abc)". A non-null name is shown instead of the id.
        requireBinding().tvBindState.text = if (isBindWechat) {
            getString(R.string.common_binded) + "(" +
                    (bindInfoBean?.outAccName ?: bindInfoBean?.outAccId) +")"
        } else {
            getString(R.string.common_bind)
        }


        // The listener captures isBindWechat as it was when this method ran. Every call registers
        // a fresh listener, so each state change must go through updateBindStateView again.
        requireBinding().llArrowRight.setDebouncedClickListener {
            // If WechatManager.getWechatManager() returns null, the click does nothing.
            if (isBindWechat) {
                //进行解绑操作
                showBindSureDialog()
            } else {
                //进行绑定操作
                WechatManager.getWechatManager()?.sendAuthRequest()
            }
        }
    }

    /*****************Wechat Result********************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(event: LoginStateChangeEvent) {
        // This rebuilds both the label and the click listener, so the captured bind flag matches
        // the current user info.
        updateBindStateView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdGetLoginToken(event: LoginInfoEvent) {
        val userInfos = event.loginInfo
        // The unionid is sent as outAccId and the nickname as outAccName, with type 0, so that
        // updateBindStateView can later find the entry.
        val openid = userInfos.unionid
        val name = userInfos.nickname

        //绑定微信账号
        viewModel.sendIntentEvent(
            this,
            AccountLoginSettingViewModel.ViewIntent.BindWechat(
                BindThirdAccountRequest(
                    outAccName = name,
                    outAccId = openid,
                    outAccType = 0
                )
            )
        )
    }

    /********************Wechat Result*******************/
}
