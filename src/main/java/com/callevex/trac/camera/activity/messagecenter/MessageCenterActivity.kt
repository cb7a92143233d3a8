/*
 * Shows the signed-in user's messages, or a login prompt when nobody is signed in.
 * updateLoginState chooses the visible panel and, when logged in, calls loadMessages, which sends
 * LoadMessages to MessageCenterViewModel. Results return through onViewModelState, which fills
 * MessageCenterAdapter or shows an empty-state text. Loads start from initData, onResume,
 * pull-to-refresh and LoginStateChangeEvent, and each passes the login check in loadMessages.
 */
package com.callevex.trac.camera.activity.messagecenter

import app.event.LoginStateChangeEvent
import app.event.MessageCenterChangeEvent
import com.callevex.trac.camera.manager.UserManager
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.databinding.FragmentMessageCenterBinding
import com.callevex.trac.camera.manager.LoginNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/message/message_center_activity")
class MessageCenterActivity : BaseViewModelActivity<FragmentMessageCenterBinding, MessageCenterViewModel, MessageCenterViewModel.State>() {

    /**
     * One adapter lives as long as the activity; initData attaches it to rvCheck, and each
     * non-empty result replaces its list.
     */
    private val adapter = MessageCenterAdapter()


    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        mViewBinding.btnGoLogin.setDebouncedClickListener {
            LoginNavigator.navigateToLogin()
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            loadMessages()
        }
        // A tapped row's item is cast to MessageBean and handed to navigateTo under the key
        // message_bean.
        adapter.setOnItemClickListener { adapter, view, i ->
            val messageBean = adapter.data[i] as MessageBean
            navigateTo(
                "/message/message_type_activity",
                "message_bean",
                messageBean
            )
        }
    }

    override fun initData() {
        mViewBinding.rvCheck.adapter = adapter
        getTitleView()?.setTitleRes(R.string.message_center_activity_title)
        updateLoginState()
    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun onViewModelState(state: MessageCenterViewModel.State) {
        // The spinner is cleared before the branch because failures also arrive here, as
        // GetMessageCenter with a null list.
        mViewBinding.refreshLayout.isRefreshing = false
        when (state) {
            is MessageCenterViewModel.State.GetMessageCenter -> {
                // Posted before the empty check, so subscribers also receive null or empty lists.
                EventBus.getDefault().post(MessageCenterChangeEvent(state.list))
                if (state.list.isNullOrEmpty()) {
                    showStateText(getString(R.string.message_center_no_data))
                } else {
                    adapter.setList(state.list)
                    showContentState()
                }
            }
        }

    }


    private fun loadMessages() {
        // Does nothing while logged out, so refresh and resume send no request while the login
        // prompt shows.
        if (UserManager.isLogin()) {
            viewModel.sendIntentEvent(this, MessageCenterViewModel.MessageCenterIntent.LoadMessages)
        }
    }

    private fun updateLoginState() {
        if (UserManager.isLogin()) {
            mViewBinding.refreshLayout.isEnabled = true
            mViewBinding.llNoLogin.setGone()
            mViewBinding.rvCheck.setVisible()
            loadMessages()
        } else {
            // Pull-to-refresh is turned off while logged out, along with hiding the list.
            mViewBinding.refreshLayout.isEnabled = false
            mViewBinding.llNoLogin.setVisible()
            mViewBinding.rvCheck.setGone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //用户信息被改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(event: LoginStateChangeEvent) {
        // Runs on the main thread because it toggles views; after a login this also reloads the
        // messages.
        updateLoginState()
    }

    override fun onResume() {
        super.onResume()
        loadMessages()
    }


}
