/*
 * Hosts the main video tab: an organization and team header, a preview of at most two camera
 * videos and a two-page pager of cloud video lists. initView wires the camera grid, header padding
 * and pager, sends the user-info intent and builds the header from UserManager; initBind attaches
 * click, scroll and refresh handlers. Camera video data reaches the grid in two ways:
 * CameraVideoListState from the view model replaces the list, and EventBus camera events either
 * request a reload (only while the websocket is connected) or merge new lists in with DiffUtil.
 * Team changes arrive through a UserManager listener keyed by this fragment's toString(), which is
 * removed on logout and in onDestroy.
 */
package com.callevex.trac.camera.activity.main.fragment.video

import com.callevex.trac.camera.manager.UserManager
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.view.MyScrollView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.BaseMainFragment
import com.callevex.trac.camera.activity.main.fragment.video.VideoViewModel.VideoIntent.FetchUserInfoIntent
import com.callevex.trac.camera.activity.main.fragment.video.VideoViewModel.VideoIntent.LoadLocalVideosIntent
import com.callevex.trac.camera.activity.main.fragment.video.VideoViewModel.VideoState
import com.callevex.trac.camera.activity.main.fragment.video.VideoViewModel.VideoState.CameraVideoListState
import com.callevex.trac.camera.activity.main.fragment.video.fragment.CloudVideoFragment
import com.callevex.trac.camera.activity.match.detail.video.MatchCameraVideoAdapter
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.FragmentVideoBinding
import com.callevex.trac.camera.manager.CameraConnectManager
import com.callevex.trac.camera.manager.OrganizeTeamManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.TabLayoutHelper
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.CancelUploadVideoRequest
import com.callevex.common.extension.showLoading
import diff.VideoDiffCallback
import app.event.CameraConnectedEvent
import app.event.CameraDisconnectedEvent
import app.event.CameraEvent
import app.event.CameraRecordEvent
import app.event.CameraRecordStopEvent
import app.event.CameraStatusEvent
import app.event.CameraUploadEvent
import app.event.CameraVideoDeletedEvent
import app.event.CameraVideoListEvent
import app.event.CameraVideoStateEvent
import app.event.CameraVideoSyncEvent
import app.event.CloudVideoContentChangeEvent
import app.event.RefreshUserInfoEvent
import app.event.ScrollToCloudVideoTopEvent
import app.event.ShowCloudVideoEvent
import com.callevex.common.utils.ArouterHelper
import com.callevex.common.extension.dimenToPx
import com.callevex.common.extension.hide
import com.callevex.common.extension.loadImageRes
import com.callevex.common.extension.loadImageUrl
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.show
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.fragments.MemberStatisticPagerAdapter
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.StatusBarUtils

@Route(path = "/main/fragment_video")
class VideoFragment : BaseMainFragment<FragmentVideoBinding, VideoViewModel, VideoState>() {

    /**
     * Shared by both cloud lists: opens the cloud video detail screen with the tapped video's id
     * and the show_video_tab flag set to false.
     */
    private val mOnVideoItemClickListener: (CloudVideoInfoBean) -> Unit = {
        RouteNavigator.navigate(
            "/cloud/cloud_video_detail_activity",
            "id_key",
            it.videoId,
            "show_video_tab",
            false
        )
    }

    /**
     * Both child pages are built when the fragment is constructed, and their order here is their
     * pager position: index 0 is the non-newest list and index 1 the newest. onScrollEnd picks a
     * child by the pager's currentItem, so this order and the pager order must stay the same.
     */
    private var cloudVideoFragments: List<CloudVideoFragment> = listOf(
        CloudVideoFragment.create(0, isNewestList = false).apply {
            setOnItemClickListener(
                mOnVideoItemClickListener
            )
        },
        CloudVideoFragment.create(1, isNewestList = true).apply {
            setOnItemClickListener(
                mOnVideoItemClickListener
            )
        }
    )

    override fun isRegisterEventBus(): Boolean {
        return true
    }
    private fun initCloudVideoViewPager() {
        // Registered before the adapter is set so that child page views created by the adapter are
        // reported. Each view is handed to the pager under its position, and resetHeight uses it
        // when tabs change. The false argument limits the callback to direct children of
        // childFragmentManager.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                // A child without arguments or without "int_key" yields -1 and is skipped, so only
                // children that carry their position are registered with the pager.
                val index = f.arguments?.getInt("int_key", -1) ?: -1
                if (index != -1) {
                    mViewBinding.viewPager.setViewForPosition(v, index)
                }
            }
        }, false)

        mViewBinding.apply {
            viewPager.setAdapter(MemberStatisticPagerAdapter(
                childFragmentManager,
                cloudVideoFragments
            ))

            /*TabLayout*/
            tabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
                viewPager.resetHeight(toIndex)
                // The pager height is reset to the chosen page before the smooth switch, so a
                // short page does not keep the height of a taller one. reselect and fromUser are
                // ignored, so tapping the current tab repeats both steps.
                viewPager.setCurrentPage(toIndex, true)
            }

            TabLayoutHelper.bind(viewPager, tabLayout)
        }
    }

    override fun initBind() {
        // Loading starts here and ends in the CameraVideoSyncEvent handler, which calls
        // hideLoading. The request is only sent over the websocket, and no reply is awaited in
        // this method.
        cameraVideoAdapter.setOnCancelUploadListener { videoId ->
            this@VideoFragment.showLoading()

            /*取消上传*/
            val request = CancelUploadVideoRequest(videoId)
            WebSocketManager.sendMessage(request.tDataEncryptToJsonString())
        }
        mViewBinding.llCameraVideoAll.setDebouncedClickListener {
            ArouterHelper.navigate(
                this@VideoFragment,
                "/camera/camera_video_list_activity"
            )
        }
        mViewBinding.svRoot.setOnScrollChanged(object : MyScrollView.OnScrollChangedListener {
            override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                // Pull-to-refresh is enabled only while the scroll view is at its top, so a
                // downward drag in the middle of the page scrolls instead of refreshing.
                mViewBinding.refreshLayout.isEnabled = mViewBinding.svRoot.scrollY == 0
            }

            override fun onScrollEnd() {
                // Reaching the end of the scroll asks the visible cloud page for more videos; the
                // index comes from the pager's currentItem.
                cloudVideoFragments[mViewBinding.viewPager.currentItem].loadVideos(false)
            }
        })
        // Only the sections that are visible are reloaded. The spinner is stopped at once, without
        // waiting for any of those loads to finish.
        mViewBinding.refreshLayout.setOnRefreshListener {
            if (mViewBinding.clCloudVideo.isVisible) {
                showCloudVideo()
            }
            if (mViewBinding.clCameraVideoRoot.isVisible) {
                refreshCameraVideos()
            }
            mViewBinding.refreshLayout.isRefreshing = false
        }

        mViewBinding.btnConnect.setDebouncedClickListener {
            // Connecting needs the DEVICE_MANAGE power, and the check runs in lifecycleScope. This
            // block only supplies the action taken when the power is present.
            UserPowersManager.checkPower(
                OrgSubscription.DEVICE_MANAGE,
                lifecycleScope,
                onHasAuthority = {
                    CameraConnectManager.startConnectDevice(requireActivity())
                }
            )
        }
    }

    override fun initView() {
        mViewBinding.apply {
            rvCameraVideo.setAdapter(cameraVideoAdapter)
            rvCameraVideo.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Even adapter positions get a dp4 right gap and odd ones a dp4 left gap, so two
                    // cells side by side are dp8 apart.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = dimenToPx(requireContext(), R.dimen.dp4)
                    } else {
                        outRect.left = dimenToPx(requireContext(), R.dimen.dp4)
                    }
                }
            })

            // Padding is set up first, but its measurements run later in a posted block, after the
            // header has been laid out.
            initTopBarPadding()

            /*加载相机录像*/
            loadCameraVideos()
            /*显示组织信息*/
            initViewData()

            /*viewpager*/
            initCloudVideoViewPager()
        }
    }

    /**
     * Created as the fragment is constructed, so both initBind and initView work with the same
     * adapter instance.
     */
    private val cameraVideoAdapter = MatchCameraVideoAdapter()

    /**
     * Called from initView and again on each RefreshUserInfoEvent. The logged-in path registers
     * the team listener under this fragment's toString() key, and the logged-out path removes it
     * under the same key.
     */
    private fun initViewData() {
        if (UserManager.isLogin()) {
            resetTeamState()
            mViewBinding.clTopOrganizeInfo.show()
            UserManager.addTeamInfoChangeListener(this@VideoFragment.toString(),
                object : UserManager.TeamInfoChangeListener {
                    override fun onTeamInfoChange() {
                        // The callback switches to lifecycleScope, which runs on the main thread,
                        // so the views below are updated on the UI thread.
                        lifecycleScope.launch {
                            refreshBottomButton()

                            val currentOrg = UserManager.getCurrentOrganize()
                            val currentTeam = UserManager.getCurrentTeam()

                            resetTeamState()

                            // There are three outcomes. With no organization, the tip leads to
                            // creating one and the icon, cloud section and name are hidden. With
                            // an organization but no team, the tip opens team management and the
                            // cloud section is hidden. With both, the cloud section is shown.
                            if (currentOrg == null) {
                                showEmptyTip(
                                    mViewBinding.clContentRoot,
                                    R.string.main_live_no_organize_display,
                                    R.string.main_team_create_organize_or_team
                                ) {
                                    ArouterHelper.navigate(
                                        this@VideoFragment,
                                        "/create/create_organize_activity"
                                    )
                                }
                                mViewBinding.ivOrganizeIcon.hide()
                                mViewBinding.clCloudVideo.hide()
                                mViewBinding.tvOrganizeName.hide()
                            } else if (currentTeam == null) {
                                showEmptyTip(
                                    mViewBinding.clContentRoot,
                                    R.string.main_team_current_organize_no_team_display,
                                    R.string.main_team_create_team
                                ) {
                                    OrganizeTeamManager.openOrganizeTeam(requireActivity())
                                }
                                mViewBinding.clCloudVideo.hide()
                            } else {
                                showCloudVideo()
                            }
                            // Runs in all three cases. With no organization it takes
                            // bindTeamInfo's last branch, which hides the name and icon again.
                            bindTeamInfo(
                                mViewBinding.ivOrganizeIcon,
                                mViewBinding.tvOrganizeName,
                                organizeInfo = currentOrg,
                                teamInfo = currentTeam
                            )
                        }
                    }
                })
        } else {
            // When logged out there is no team to show, so the listener is dropped before the
            // header and cloud section are hidden.
            UserManager.removeTeamInfoChangeListener(this@VideoFragment.toString())
            mViewBinding.clCloudVideo.hide()
            mViewBinding.clTopOrganizeInfo.hide()
            showEmptyTip(
                mViewBinding.clContentRoot,
                R.string.main_team_no_login_info,
                R.string.main_team_go_login
            ) {
                ArouterHelper.navigate(this@VideoFragment, "/login/login_sms_activity")
            }
        }
    }

    /**
     * Only CameraVideoListState is handled, and other states are ignored. The camera section is
     * shown even when the websocket is disconnected; updateCameraVideoVisibility is the method
     * that hides it again.
     */
    override fun onViewStateChanged(state: VideoState) {
        if (state is CameraVideoListState) {
            mViewBinding.clCameraVideoRoot.show()
            val videos = state.cameraVideoList
            if (videos.isNullOrEmpty()) {
                mViewBinding.rvCameraVideo.hide()
                mViewBinding.tvCameraNoVideo.show()
            } else {
                // A new two-column GridLayoutManager is set on every non-empty update.
                mViewBinding.rvCameraVideo.setLayoutManager(GridLayoutManager(context, 2))

                // At most two videos are previewed. For example, with 5 videos only indexes 0 and
                // 1 are shown, and with 1 video that one is shown. subList is a view over the
                // state's list, and the map below builds a separate list from it for the adapter.
                val currentVideos = if (videos.size > 2) videos.subList(0, 2) else videos
                // 保存原始对象，然后使用copy方法创建新实例
                val deepCopyVideos = currentVideos.map { it.copy() }
                cameraVideoAdapter.setVideos(deepCopyVideos)
                mViewBinding.rvCameraVideo.show()
                mViewBinding.tvCameraNoVideo.hide()
            }
        }
    }

    private fun showCloudVideo() {
        mViewBinding.clCloudVideo.show()
        // The section is made visible first and then ShowCloudVideoEvent(true) is posted on the
        // default bus. Every caller here re-shows the section through this method.
        EventBus.getDefault().post(ShowCloudVideoEvent(true))
    }

    private fun refreshCameraVideos() {
        // Does nothing while the websocket is disconnected. So on CameraDisconnectedEvent, no
        // reload is sent if the socket already reports disconnected.
        if (WebSocketManager.isConnected())
            viewModel.sendIntentEvent(this@VideoFragment, LoadLocalVideosIntent)
    }

    private fun loadCameraVideos() {
        // Sends the user-info intent, not the local video intent, even though the method is called
        // loadCameraVideos.
        viewModel.sendIntentEvent(this@VideoFragment, FetchUserInfoIntent)
    }

    private fun bindTeamInfo(
        ivTeamInfo: ImageView, tvOrganizeInfo: TextView, organizeInfo: OrganizeBean?, teamInfo: TeamBean?
    ) {
        // Only an organization: its name is shown and the icon is hidden. Both present: the text
        // becomes "orgName | teamName", for example "A | B", and the icon loads teamAvatarUrl,
        // falling back to the default avatar when it is null or empty. Anything else hides both
        // views.
        if (organizeInfo != null && teamInfo == null) {
            tvOrganizeInfo.text = organizeInfo.orgName
            tvOrganizeInfo.show()
            ivTeamInfo.hide()
        } else if (organizeInfo != null && teamInfo != null) {
            tvOrganizeInfo.text = "${organizeInfo.orgName} | ${teamInfo.teamName}"
            tvOrganizeInfo.show()
            ivTeamInfo.show()
            ivTeamInfo.show()
            if (!TextUtils.isEmpty(teamInfo.teamAvatarUrl))
                teamInfo.teamAvatarUrl?.let {
                    ivTeamInfo.loadImageUrl(it)
                }
            else {
                ivTeamInfo.loadImageRes(R.drawable.vector_default_avatar)
            }

        } else {
            tvOrganizeInfo.hide()
            ivTeamInfo.hide()
        }
    }

    private fun initTopBarPadding() {
        setupLogo(mViewBinding.clMainTopBg.ivLogo)

        val root = mViewBinding.clMainTopBg.root
        // Posted so that root.height has been measured. Example: status bar 24px and dp12 = 36px
        // give topBarPadding 60. With a root height of 300 and dp17 = 51, topContentHeight is 300
        // − 51 − 60 = 189. Content then gets top padding 189 and top margin 60.
        root.post {
            // Guards against the view having lost its context by the time the posted block runs.
            if (root.context == null) return@post
            //状态栏的高度
            val statusHeight = StatusBarUtils.getStatusBarHeight(this)
            //topBar的padding顶部值
            val topBarPadding = statusHeight + dimenToPx(
                root.context, R.dimen.dp12
            )
            //topBar中内容的实际高度
            val topContentHeight =
                root.height - dimenToPx(root.context, R.dimen.dp17) - topBarPadding
            mViewBinding.clAllContent.setPadding(0, topContentHeight, 0, 0)
            (mViewBinding.clAllContent.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topBarPadding
        }
    }

    /*=====数据适配=====*/
    fun updateCameraVideoVisibility(isFirstInit: Boolean = false) {
        // Visibility follows the websocket connection. A reload is requested only when isFirstInit
        // is true, and the calls in this class use the default false.
        if (WebSocketManager.isConnected()) {
            mViewBinding.clCameraVideoRoot.show()
            if (isFirstInit) refreshCameraVideos()
        } else mViewBinding.clCameraVideoRoot.hide()
    }

    private fun refreshBottomButton() {
        // The bottom connect button is hidden while no team or organization is selected. Otherwise
        // it is shown only while the websocket is disconnected.
        if (UserManager.getCurrentTeam() == null || UserManager.getCurrentOrganize() == null) {
            mViewBinding.flBottomBtn.hide()
        } else {
            mViewBinding.flBottomBtn.setVisible(!WebSocketManager.isConnected())
        }
    }

    /*=====evet=====*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudVideoContentChangeEvent(cloudVideoContentChangeEvent: CloudVideoContentChangeEvent) {
        // Any change to cloud content re-shows the section and posts ShowCloudVideoEvent(true)
        // again.
        showCloudVideo()
    }

    override
    fun onDestroy() {
        super.onDestroy()
        // Uses the same toString() key that initViewData registered, so UserManager stops calling
        // back into this destroyed fragment.
        UserManager.removeTeamInfoChangeListener(this@VideoFragment.toString())
    }

    /**
     * 处理相机的事件
     * @param event CameraEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverCameraEvent(event: CameraEvent) {
        // CameraDisconnectedEvent and CameraRecordStopEvent are matched by equality as single
        // instances, while the other branches are matched by type.
        when (event) {
            CameraDisconnectedEvent -> {
                refreshCameraVideos()
                updateCameraVideoVisibility()
                refreshBottomButton()
            }

            is CameraConnectedEvent -> {
                updateCameraVideoVisibility()
                refreshBottomButton()
            }

            is CameraVideoDeletedEvent -> {
                refreshCameraVideos()
            }

            CameraRecordStopEvent -> {
                refreshCameraVideos()
            }

            is CameraRecordEvent -> {
                refreshCameraVideos()
            }

            is CameraUploadEvent -> {
                // success is compared with true, so a null value counts as failure and no reload
                // is sent.
                if (event.success == true) {
                    refreshCameraVideos()
                }
            }

            is CameraStatusEvent -> {
                if (event.success) {
                    refreshCameraVideos()
                    showCloudVideo()
                }
            }

            is CameraVideoStateEvent -> {
                if (event.success) {
                    refreshCameraVideos()
                }
            }

            is CameraVideoListEvent -> {
                val videos = event.videos
                // The lambda reloads camera videos and re-shows the cloud section; mergeAddList
                // decides whether it runs.
                val newList = VideoDiffCallback.VideoDiffHelper.mergeAddList(videos, cameraVideoAdapter.currentVideos()) {
                    refreshCameraVideos()
                    showCloudVideo()
                }
                //刷新数据
                //更新adapter
                val diffCallback = VideoDiffCallback(cameraVideoAdapter.currentVideos().toList(), newList)
                // The diff compares a toList() snapshot of the adapter's current videos with the
                // merged list, with move detection on. The updates are dispatched to the adapter,
                // and only then is the new list submitted.
                val diffResult = DiffUtil.calculateDiff(diffCallback, true)
                diffResult.dispatchUpdatesTo(cameraVideoAdapter)

                cameraVideoAdapter.submitVideos(newList)
            }

            is CameraVideoSyncEvent -> {
                // Ends the loading started when an upload was cancelled.
                hideLoading()
                val videos = event.videos
                // removeUpload builds the new list from the event's videos and the adapter's
                // current ones. It is then applied with the same diff, dispatch, then submit order
                // used for CameraVideoListEvent.
                val currentVideos = VideoDiffCallback.VideoDiffHelper.removeUpload(videos, cameraVideoAdapter.currentVideos())
                //刷新数据
                //更新adapter
                val diffCallback = VideoDiffCallback(cameraVideoAdapter.currentVideos().toList(), currentVideos)
                val diffResult = DiffUtil.calculateDiff(diffCallback, true)
                diffResult.dispatchUpdatesTo(cameraVideoAdapter)

                cameraVideoAdapter.submitVideos(currentVideos)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(refreshUserInfoEvent: RefreshUserInfoEvent) {
        // Rebuilds the header and the listener for the current login state.
        initViewData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollToCloudVideoTopEvent(scrollToCloudVideoTopEvent: ScrollToCloudVideoTopEvent) {
        // Switches to the first cloud page, then scrolls so the cloud section's top edge is at the
        // top of the scroll view.
        mViewBinding.viewPager.setCurrentItem(0)
        mViewBinding.svRoot.smoothScrollTo(0, mViewBinding.clCloudVideo.top)
    }
}
