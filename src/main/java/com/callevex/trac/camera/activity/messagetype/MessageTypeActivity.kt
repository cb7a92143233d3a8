package com.callevex.trac.camera.activity.messagetype

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigateTo
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.constant.CommonConstant
import com.callevex.trac.camera.databinding.ActivityTeamCheckBinding
import com.callevex.trac.camera.http.request.GetMessageListRequest
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.callevex.trac.camera.manager.UserManager
import org.json.JSONObject

@Route(path = "/message/message_type_activity")
class MessageTypeActivity : BaseViewModelActivity<ActivityTeamCheckBinding, MessageTypeViewModel, MessageTypeViewModel.State>() {

    /**
     * Read once from the launching intent. It is null when the extra is missing or is not a
     * MessageBean, and then loadMessages never sends a request.
     */
    private val messageBeanLazy: MessageBean? by lazy {
        intent.extras?.get("message_bean") as? MessageBean
    }

    fun getMessageBean() = messageBeanLazy

    private var page: Int = 1

    private lateinit var adapter: MessageTypeAdapter

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        requireBinding().refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            onRefreshEvent(refreshLayout)
        }
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemClickEvent(adapter, view, position)
        }
        // Refresh resets to page 1 so the next loaded result replaces the list. Load more advances
        // the page before requesting.
        requireBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadMessages()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadMessages()
            }
        })
    }

    override fun initData() {
        getTitleView()?.setTitleText(getMessageBean()?.title ?: "")
        requireBinding().refreshLayout.setRefreshHeader(ClassicsHeader(this))
        requireBinding().refreshLayout.setRefreshFooter(ClassicsFooter(this))
        adapter = MessageTypeAdapter(getMessageBean())
        requireBinding().rvCheck.adapter = adapter

        loadMessages()
    }

    private fun onRefreshEvent(refreshLayout: RefreshLayout) {
        loadMessages()
    }

    override fun onViewModelState(state: MessageTypeViewModel.State) {
        when (state) {
            is MessageTypeViewModel.State.MessageListLoaded -> {
                // Only a first-page result replaces the existing rows; later pages append.
                if (page == 1) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
                val dataList = state.list
                if (!dataList.isNullOrEmpty()) {
                    //如果消息是未读的状态，其筛选出未读的消息，然后将其 id 颁发给 api 服务端
                    sendUnreadIds(dataList)
                    adapter.addData(dataList)
                    //每页请求 20 条数据，所以小于20条的话就表示数据全部请求完毕
                    if (dataList.size < 20) {
                        // A page shorter than the pageSize of 20 sent in loadMessages, for example
                        // 13 rows, is treated as the last one.
                        requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // An empty page also ends paging, even though page was already advanced for
                    // it.
                    requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // The empty-state text is only shown for the first page; an empty later page keeps
                // the rows already loaded.
                if (page == 1) {
                    if (adapter.data.size == 0) {
                        showStateText(getString(R.string.message_center_no_data))
                    } else {
                        showContentState()
                    }
                } else {
                    showContentState()
                }
                // Stops both the header and footer animations, whichever one started this load.
                finishRefresh(true)
            }

            is MessageTypeViewModel.State.VideoInfoLoaded -> {
                state.videoInfo?.let {
                    navigateTo("/cloud/cloud_video_detail_activity", "video_info_bean", it)
                }
            }

            is MessageTypeViewModel.State.MessageHandled -> {
                //重新获取消息列表数据，便于刷新界面
                loadMessages()
            }

            else -> {
            }
        }
    }

    fun finishRefresh(isSuccess: Boolean) {
        requireBinding().refreshLayout.finishRefresh(isSuccess)
        requireBinding().refreshLayout.finishLoadMore(isSuccess)
    }

    fun sendUnreadIds(dataList: ArrayList<MessageBean>) {
        val unreadList = ArrayList<MessageBean>()
        for (message in dataList) {
            // Only messages with the normal link type that are still unread are reported here.
            if (message.linkType == CommonConstant.LinkType.NORMAL.type && message.state == CommonConstant.MessageState.NO_READ.type) {
                unreadList.add(message)
            }
        }
        // Ids are joined with a trailing comma: ids 5 and 9 give "5,9,".
        var unreadIds = StringBuilder()
        for (message in unreadList) {
            unreadIds.append("${message.messageId},")
        }
        // No request is sent when nothing on this page is unread.
        if (unreadList.isNotEmpty()) {
            viewModel.sendIntentEvent(this, MessageTypeViewModel.MessageTypeIntent.HandleMessageIntent(unreadIds.toString()))
        }
    }

    fun loadMessages() {
        getMessageBean()?.let {
            // This pageSize is the same 20 that onViewModelState uses to detect the last page.
            val request = GetMessageListRequest(it.type, pageNum = page, pageSize = 20)
            viewModel.sendIntentEvent(this, MessageTypeViewModel.MessageTypeIntent.GetMessageListIntent(request))
        }
    }

    private fun onItemClickEvent(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val messageBean = adapter.data[position] as MessageBean
        //先将未读状态改为已读状态
        if (messageBean.state == CommonConstant.MessageState.NO_READ.type) {
            // A single id is sent, without the trailing comma that sendUnreadIds produces.
            viewModel.sendIntentEvent(this, MessageTypeViewModel.MessageTypeIntent.HandleMessageIntent(messageBean.messageId.toString()))
        }
        //如果是证明是团队成员互动的消息，就直接获取 videoId 便于获取视频信息并跳转到视频详情
        if (messageBean.type == CommonConstant.MessageCenterType.INTERACT.type) {
            if (!TextUtils.isEmpty(messageBean.feature)) {
                // JSONObject throws JSONException if feature is not valid JSON, and getLong throws
                // if the value is not numeric.
                val feature = JSONObject(messageBean.feature)
                // Both ids are required. A message missing either one does nothing on click beyond
                // the read marking above.
                if (feature.has("videoId") && feature.has("teamId")) {
                    val videoId = feature.getLong("videoId")
                    val teamId = feature.getLong("teamId")
                    // The toast uses an empty team name when teamName is absent.
                    var name = ""
                    if (feature.has("teamName")) {
                        name = feature.getString("teamName")
                    }
                    val currentTeam = UserManager.getCurrentTeam()
                    // Video details only open for the currently selected team; otherwise the user
                    // is asked to switch teams.
                    if (currentTeam != null && teamId == currentTeam.teamId) {
                        viewModel.sendIntentEvent(this, MessageTypeViewModel.MessageTypeIntent.GetVideoInfoIntent(videoId))
                    } else {
                        showToast(String.format(getString(R.string.message_center_please_switch_same_team), name), CustomToastUtil.Type.ERROR)
                    }
                }
            }
        } else if (messageBean.type == CommonConstant.MessageCenterType.TEAM.type) {
            if (!TextUtils.isEmpty(messageBean.feature)) {
                val feature = JSONObject(messageBean.feature)
                if (feature.has("teamId")) {
                    val teamId = feature.getLong("teamId")
                    var name = ""
                    if (feature.has("teamName")) {
                        name = feature.getString("teamName")
                    }
                    val currentTeam = UserManager.getCurrentTeam()
                    // This is the same team check as for interaction messages, here opening the
                    // team check screen with the team id.
                    if (currentTeam != null && teamId == currentTeam.teamId) {
                        navigateTo("/message/team_check_activity", "id_key", teamId)
                    } else {
                        showToast(String.format(getString(R.string.message_center_please_switch_same_team), name), CustomToastUtil.Type.ERROR)
                    }
                }
            }
        }
    }
}
