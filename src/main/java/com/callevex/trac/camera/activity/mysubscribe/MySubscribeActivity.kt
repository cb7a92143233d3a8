/*
 * Shows the organization's subscriptions in a pull-to-refresh list, or an empty panel whose button
 * opens another page. Every load goes through requestSubList. With an organization, it hides the
 * panel and sends LoadSubscribeList to the view model. Without one, it shows the
 * create-organization prompt and sends no request. onViewModelState receives the view model's
 * answer and switches between the list and the panel.
 */
package com.callevex.trac.camera.activity.mysubscribe

import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityMySubscribeBinding
import app.event.SubscriptionChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/user/my_subscribe_activity")
class MySubscribeActivity : BaseViewModelActivity<ActivityMySubscribeBinding, MySubscribeViewModel,MySubscribeViewModel.MySubscribeState>() {
    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // The organization flag is read again on every pull, so an organization created since the
        // page opened is picked up.
        mViewBinding.refreshLayout.setOnRefreshListener {
            requestSubList(UserManager.hasCreatedOrganize())
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.my_subscribe_activity_title)
        requestSubList(UserManager.hasCreatedOrganize())
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onViewModelState(state: MySubscribeViewModel.MySubscribeState) {
        // This is cleared for every state, including SubscribeFailed, so a failed load does not
        // leave the spinner running.
        mViewBinding.refreshLayout.isRefreshing = false
        when (state) {
          is  MySubscribeViewModel.MySubscribeState.GetSubscribeServiceList -> {
            state.subscribeServiceList?.let {
                if (it.isNotEmpty()) {
                    // A fresh adapter is attached on each result. The view model puts at most one
                    // bean into the list.
                    val adapter = SubscribeAdapter(it)
                    mViewBinding.rvSub.adapter = adapter
                    mViewBinding.rvSub.setVisible()
                    mViewBinding.llNoCreateOrganizeRoot.setGone()
                } else {
                    // No subscription yet: offer the subscription page instead
                    mViewBinding.rvSub.setGone()
                    mViewBinding.llNoCreateOrganizeRoot.setVisible()
                    mViewBinding.tvEmptyContent.setText(R.string.my_subscribe_no_sub_display)
                    mViewBinding.btnCreate.setText(R.string.my_subscribe_go_know)
                    mViewBinding.btnCreate.setDebouncedClickListener {
                        navigateTo(
                            "/webview/subscribe_webview_activity"
                        )
                    }
                }
            }
        }

            is MySubscribeViewModel.MySubscribeState.SubscribeFailed -> {

            }
        }
    }

    fun requestSubList(isCreateOrganize: Boolean) {
        // Subscriptions belong to an organization; without one, prompt to create it
        if (isCreateOrganize) {
            mViewBinding.llNoCreateOrganizeRoot.setGone()
            viewModel.sendIntentEvent(this, MySubscribeViewModel.MySubscribeIntent.LoadSubscribeList)
        } else {
            // No request is sent on this branch, so no state arrives to stop a spinner started by
            // a pull. It is stopped here instead.
            mViewBinding.refreshLayout.isRefreshing = false
            mViewBinding.rvSub.setGone()
            mViewBinding.llNoCreateOrganizeRoot.setVisible()
            mViewBinding.tvEmptyContent.setText(R.string.my_subscribe_you_no_create_organize)
            mViewBinding.btnCreate.setText(R.string.main_team_create_organize)
            mViewBinding.btnCreate.setDebouncedClickListener {
                navigateTo(
                    "/create/create_organize_activity"
                )
            }
        }
    }

    /**
     * This runs on the main thread because requestSubList changes views. Passing true skips the
     * UserManager organization check and always sends a load request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeChangeEvent(event: SubscriptionChangeEvent) {
        requestSubList(true)
    }
}
