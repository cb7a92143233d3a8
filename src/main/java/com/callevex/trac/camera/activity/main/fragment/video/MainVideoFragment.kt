/*
 * Hosts the main video tab, which combines a header showing the current organize and team, a pager
 * of cloud-video child fragments, a two-item preview of videos on the connected camera, and a
 * connect-camera button. `initData` and `initView` wire the views, and later updates arrive on two
 * paths. Camera video lists come from the view model as `CameraVideoListState` through
 * `onViewModelStateChanged`, but a request is sent only while the WebSocket is connected. EventBus
 * events, all delivered on the main thread, decide when lists are reloaded, diffed in place, or
 * when the header and empty view are rebuilt. The visibility of `clCloudVideo` and
 * `clCameraVideoRoot` is the shared state that `refreshAll` reads to decide which sections to
 * reload.
 */
package com.callevex.trac.camera.activity.main.fragment.video

import app.fragments.FragmentTitlePagerAdapter
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.view.MyScrollView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.BaseMainFragment
import com.callevex.trac.camera.activity.main.fragment.video.fragment.CloudVideoFragment
import com.callevex.trac.camera.activity.main.fragment.video.fragment.ParentCloudVideoFragment
import com.callevex.trac.camera.activity.match.detail.video.MatchCameraVideoAdapter
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.FragmentVideoBinding
import com.callevex.trac.camera.manager.CameraConnectManager
import com.callevex.trac.camera.manager.LoginNavigator
import com.callevex.trac.camera.manager.OrganizeTeamManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.TabLayoutHelper
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.CancelUploadVideoRequest
import diff.VideoDiffCallback
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraRegisteredEvent
import app.event.CameraVideoRefreshEvent
import app.event.CameraVideoUpdateEvent
import app.event.CameraVideoUploadResultEvent
import app.event.CancelUploadSuccessEvent
import app.event.CloudVideoContentChangeEvent
import app.event.DeleteTvResultEvent
import app.event.FormatResultEvent
import app.event.LoginStateChangeEvent
import app.event.RefreshUserInfoEvent
import app.event.ScrollToCloudVideoTopEvent
import app.event.SubscriptionChangeEvent
import app.event.VideoListChangedEvent
import app.event.VideoListRefreshEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager
import com.callevex.common.utils.StatusBarUtils

/**
 * Registered under an ARouter path so it can be created by route rather than by class reference.
 */
@Route(path = "/main/fragment_main_video")
class MainVideoFragment :
    BaseMainFragment<FragmentVideoBinding, MainVideoViewModel, MainVideoViewModel.MainVideoState>() {

    /**
     * Single adapter for the camera preview, filled by `setList` from view-model state and
     * replaced by diff results from camera events; its current `data` is the old side of every
     * diff.
     */
    private val cameraVideoAdapter = MatchCameraVideoAdapter()

    /**
     * Reloads only the sections that are currently visible. It stops the refresh spinner straight
     * away instead of waiting for either load to finish.
     */
    private fun refreshAll() {
        if (getBinding().clCloudVideo.visibility == View.VISIBLE) {
            showCloudVideo()
        }
        if (getBinding().clCameraVideoRoot.visibility == View.VISIBLE) {
            requestCameraVideos()
        }
        getBinding().refreshLayout.isRefreshing = false
    }

    private fun initCloudVideoViewPager() {
        // Registered before the adapter is set, so views of child pages created by the adapter are
        // caught. Each page view is handed to the pager under the index stored in its "int_key"
        // argument, and pages without that argument (-1) are skipped. Passing false limits this to
        // direct children of `childFragmentManager`.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                val index = f.arguments?.getInt("int_key", -1) ?: -1
                if (index != -1) {
                    getBinding().viewPager.putPageView(v, index)
                }
            }
        }, false)
        // Pages come from the view model's `cloudVideoFragments`, the same collection
        // `refreshCloudVideoFor` indexes by the pager's current item.
        getBinding().viewPager.adapter =
            FragmentTitlePagerAdapter(
                childFragmentManager,
                getViewModel().cloudVideoFragments
            )
        // A tab index change drives the pager through both calls, the second with smooth
        // scrolling.
        getBinding().tabLayout.observeIndexChange { _, index, _, _ ->
            getBinding().viewPager.setCurrentPage(index)
            getBinding().viewPager.setCurrentItem(index, true)
        }
        TabLayoutHelper.installViewPager(getBinding().viewPager, getBinding().tabLayout)
    }

    /**
     * When logged out, the cloud section and header are hidden and an empty view with a login
     * button is shown. When logged in, it only removes the empty view and shows the header;
     * `clCloudVideo` becomes visible again only in `onPowerChangeEvent` once both an organize and
     * a team exist.
     */
    private fun updateLoginState() {
        if (UserManager.isLogin()) {
            removeEmptyView()
            getBinding().clTopOrganizeInfo.setVisible()
        } else {
            getBinding().clCloudVideo.setGone()
            getBinding().clTopOrganizeInfo.setGone()
            addEmptyView(
                getBinding().clContentRoot,
                R.string.main_team_no_login_info,
                R.string.main_team_go_login
            ) {
                LoginNavigator.navigateToLogin()
            }
        }
    }

    /**
     * Only `CameraVideoListState` is handled and any other state is ignored. Receiving this state
     * always reveals the camera section, and a null or empty list shows the no-video text instead
     * of the grid.
     */
    override fun onViewModelStateChanged(state: MainVideoViewModel.MainVideoState) {
        if (state is MainVideoViewModel.MainVideoState.CameraVideoListState) {
            getBinding().clCameraVideoRoot.setVisible()
            val cameraVideos = state.cameraVideoList
            if (cameraVideos.isNullOrEmpty()) {
                getBinding().rvCameraVideo.setGone()
                getBinding().tvCameraNoVideo.setVisible()
            } else {
                // The two-column grid matches the even/odd spacing set in `initData`'s item
                // decoration. It is reassigned on every non-empty state.
                getBinding().rvCameraVideo.layoutManager = GridLayoutManager(context, 2)
                // Only the first two camera videos are previewed here
                var newCameraVideos: List<CameraVideoInfoBean> = cameraVideos
                if (cameraVideos.size > 2) {
                    newCameraVideos = newCameraVideos.subList(0, 2)
                }
                // Each previewed item is replaced by the instance `copy()` returns, so the adapter
                // does not hold the same objects as the state. For example, with five videos, only
                // items 0 and 1 are copied and shown.
                val copyCameraVideos = mutableListOf<CameraVideoInfoBean>()
                newCameraVideos.forEach {
                    copyCameraVideos += it.copy()
                }
                cameraVideoAdapter.setList(copyCameraVideos)
                getBinding().rvCameraVideo.setVisible()
                getBinding().tvCameraNoVideo.setGone()
            }
        }
    }

    /**
     * Makes the section visible first, then forces a refresh-mode load of the current page.
     */
    private fun showCloudVideo() {
        getBinding().clCloudVideo.setVisible()
        refreshCloudVideoFor(true)
    }

    /**
     * Looks up the child fragment at the pager's current index. A `CloudVideoFragment` loads
     * itself, a `ParentCloudVideoFragment` passes the call to its own current child, and any other
     * type does nothing. `isRefresh` is true from refresh and show paths and false when the scroll
     * view reports scroll end.
     */
    private fun refreshCloudVideoFor(isRefresh: Boolean) {
        val fragment =
            getViewModel().cloudVideoFragments[getBinding().viewPager.currentItem]
        if (fragment != null) {
            when (fragment) {
                is CloudVideoFragment -> {
                    fragment.loadCloudVideos(isRefresh)
                }

                is ParentCloudVideoFragment -> {
                    fragment.refreshCurrentFragment(isRefresh)
                }
            }
        }
    }

    /**
     * While disconnected, the request is dropped silently and the preview keeps whatever it last
     * showed.
     */
    private fun requestCameraVideos() {
        if (WebSocketManager.isConnect()) {
            getViewModel().sendIntentEvent(this,
                MainVideoViewModel.MainVideoIntent.LoadLocalCameraVideoIntent)
        }
    }

    private fun requestOrganizeInfo() {
        getViewModel().sendIntentEvent(this,
            MainVideoViewModel.MainVideoIntent.LoadUserInfoIntent)
    }

    /**
     * There are three cases. An organize without a team shows the organize name alone with the
     * icon hidden. An organize with a team shows, for example, orgName "A" and teamName "B" as "A
     * | B" with the team avatar, falling back to the default drawable when the URL is empty. Any
     * other combination, including a team without an organize, hides both views.
     */
    private fun updateOrganizeInfo(
        ivTeamInfo: ImageView,
        tvOrganizeInfo: TextView,
        organizeInfo: OrganizeBean?,
        teamInfo: TeamBean?
    ) {
        if (organizeInfo != null && teamInfo == null) {
            tvOrganizeInfo.text = organizeInfo.orgName
            tvOrganizeInfo.setVisible()
            ivTeamInfo.setGone()
        } else if (organizeInfo != null && teamInfo != null) {
            tvOrganizeInfo.text = organizeInfo.orgName + " | " + teamInfo.teamName
            tvOrganizeInfo.setVisible()
            ivTeamInfo.setVisible()
            ivTeamInfo.setVisible()
            if (!TextUtils.isEmpty(teamInfo.teamAvatarUrl)) {
                teamInfo.teamAvatarUrl?.let { ivTeamInfo.loadAvatar(it) }
            } else {
                ivTeamInfo.loadResImage(R.drawable.vector_default_avatar)
            }
        } else {
            tvOrganizeInfo.setGone()
            ivTeamInfo.setGone()
        }
    }

    /**
     * Applies the title bar to the logo and rounds the content card's corners by dp20 before
     * positioning the card over the top background.
     */
    private fun setupScrollTop() {
        val ivLogo = getBinding().clMainTopBg.ivLogo
        setTitleBar(ivLogo)
        getBinding().clAllContent.setRoundCornerOutlineFit(requireContext().getDimension(R.dimen.dp20))
        val root = getBinding().clMainTopBg.root
        lifecycleScope.launch {
            // Place the content card below the top background once it has been laid out
            root.post {
                root.context?.let {
                    val statusHeight = StatusBarUtils.getStatusBarHeight(this@MainVideoFragment)
                    val topHeight = statusHeight + root.context.getDimensionOffset(R.dimen.dp12)
                    val allContentTopHeight =
                        root.height - root.context.getDimensionOffset(R.dimen.dp17) - topHeight
                    val lp =
                        getBinding().clAllContent.layoutParams as ViewGroup.MarginLayoutParams
                    // `topHeight` cancels out, so the margin equals `root.height` minus dp17. For
                    // example, with statusHeight 24px, dp12 36px, `root.height` 300px and dp17
                    // 51px: topHeight is 60, allContentTopHeight is 300 - 51 - 60 = 189, and the
                    // margin is 249. The card therefore overlaps the bottom dp17 of the
                    // background.
                    lp.topMargin = topHeight + allContentTopHeight
                    getBinding().clAllContent.layoutParams = lp
                }
            }
        }
    }

    /**
     * The camera section follows the connection state. Only when `isFirstInit` is true does it
     * also request the list.
     */
    private fun updateCameraVideoVisibility(isFirstInit: Boolean = false) {
        if (WebSocketManager.isConnect()) {
            getBinding().clCameraVideoRoot.setVisible()
            if (isFirstInit) {
                requestCameraVideos()
            }
        } else {
            getBinding().clCameraVideoRoot.setGone()
        }
    }

    /**
     * The connect button needs a team and an organize, an organize not marked `isChooseLeagueOrg`
     * (null counts as not marked), and no current camera connection; otherwise the button is gone.
     */
    private fun updateBottomButtonVisibility() {
        val canShowConnect = UserManager.getCurrentTeam() != null
                && UserManager.getCurrentOrganize() != null
                && UserManager.getCurrentOrganize()?.isChooseLeagueOrg != true
        if (canShowConnect) {
            getBinding().flBottomBtn.setVisibleIf(!WebSocketManager.isConnect())
        } else {
            getBinding().flBottomBtn.setGone()
        }
    }

    override fun initView() {
        // Pull-to-refresh is enabled only while the scroll view sits at the top, so dragging down
        // mid-page scrolls instead of refreshing. Each scroll end asks the current cloud page for
        // a non-refresh load.
        getBinding().svRoot.setOnScrollChanged(object : MyScrollView.OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                getBinding().refreshLayout.isEnabled = getBinding().svRoot.scrollY == 0
            }

            override fun onScrollEnd() {
                refreshCloudVideoFor(false)
            }
        })
        getBinding().refreshLayout.setOnRefreshListener {
            refreshAll()
        }
        // Receives the id of the video whose upload is cancelled. The loading indicator shown here
        // is dismissed in the `CancelUploadSuccessEvent` branch of `onReceiverCameraEvent`.
        cameraVideoAdapter.cancelListener = {
            showLoading(true)
            val cancelUploadVideoRequest = CancelUploadVideoRequest(id = it)
            WebSocketManager.sendMessage(cancelUploadVideoRequest.tDataEncryptToJsonString())
        }
        getBinding().llCameraVideoAll.setDebouncedClickListener {
            navigate("/camera/camera_video_list_activity")
        }
        // Connecting starts only if the `DEVICE_MANAGE` subscription check calls `onNext`.
        getBinding().btnConnect.setDebouncedClickListener {
            UserPowersManager.checkNewSubscribeStatus(
                OrgSubscription.DEVICE_MANAGE,
                lifecycleScope,
                onNext = {
                    CameraConnectManager.startConnectDevice(requireActivity())
                })
        }
    }

    override fun initData() {
        getBinding().rvCameraVideo.adapter = cameraVideoAdapter
        // Even adapter positions get a dp4 right inset and odd ones a dp4 left inset, so positions
        // 0 and 1 are separated by a dp8 gap. A view with no adapter position (-1) gives -1 % 2 ==
        // -1, so it takes the left-inset branch.
        getBinding().rvCameraVideo.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                if (pos % 2 == 0) {
                    outRect.right = requireContext().getDimensionOffset(R.dimen.dp4)
                } else {
                    outRect.left = requireContext().getDimensionOffset(R.dimen.dp4)
                }
            }
        })
        // The header layout is set up first, then the user-info request and the login state run
        // before the pager is built.
        setupScrollTop()
        requestOrganizeInfo()
        updateLoginState()
        initCloudVideoViewPager()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // `getDimension` returns pixels, so the size is applied in `COMPLEX_UNIT_PX` to avoid
        // scaling the sp value twice.
        getBinding().tvCameraVideoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            requireContext().getDimension(R.dimen.sp18))
    }

    /**
     * The fragment handles the status bar height itself in `setupScrollTop`.
     */
    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollToCloudVideoTopEvent(event: ScrollToCloudVideoTopEvent) {
        // Switches to the first cloud page, then scrolls so the cloud section's top reaches the
        // top of the scroll view.
        getBinding().viewPager.setCurrentItem(0)
        getBinding().svRoot.smoothScrollTo(0, getBinding().clCloudVideo.top)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(event: LoginStateChangeEvent) {
        // Login changes flagged as user-info updates are ignored here.
        if (!event.isUpdateUserInfo) {
            updateLoginState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfoEvent(event: RefreshUserInfoEvent) {
        requestOrganizeInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPowerChangeEvent(event: SubscriptionChangeEvent) {
        updateBottomButtonVisibility()
        val userInfo = UserManager.getCurrentOrganize()
        val myTeamInfo = UserManager.getCurrentTeam()
        removeEmptyView()
        when {
            userInfo == null -> {
                addEmptyView(getBinding().clContentRoot,
                    R.string.main_live_no_organize_display,
                    R.string.main_team_create_organize_or_team) {
                    navigate("/create/create_organize_activity")
                }
                getBinding().ivOrganizeIcon.setGone()
                getBinding().clCloudVideo.setGone()
                getBinding().tvOrganizeName.setGone()
            }
            userInfo.isChooseLeagueOrg == true -> {
                addEmptyView(getBinding().clContentRoot, R.string.main_live_no_video_click_left_create)
                getBinding().ivOrganizeIcon.setGone()
                getBinding().clCloudVideo.setGone()
                getBinding().tvOrganizeName.setGone()
            }
            myTeamInfo == null -> {
                addEmptyView(getBinding().clContentRoot,
                    R.string.main_team_current_organize_no_team_display,
                    R.string.main_team_create_team) {
                    OrganizeTeamManager.createTeam(requireActivity())
                }
                getBinding().clCloudVideo.setGone()
            }
            else -> {
                getBinding().clCloudVideo.setVisible()
            }
        }
        updateOrganizeInfo(getBinding().ivOrganizeIcon,
            getBinding().tvOrganizeName,
            userInfo,
            myTeamInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverCameraEvent(event: CameraEvent) {
        // CameraRegisteredEvent and CameraVideoUpdateEvent are matched by equality, the rest by type. A
        // failed delete, format or upload leaves the list untouched.
        if (event == CameraRegisteredEvent) {
            requestCameraVideos()
            updateCameraVideoVisibility()
            updateBottomButtonVisibility()
        } else if (event is CameraConnectedEvent) {
            updateCameraVideoVisibility()
            updateBottomButtonVisibility()
        } else if (event is CameraVideoRefreshEvent) {
            requestCameraVideos()
        } else if (event == CameraVideoUpdateEvent) {
            requestCameraVideos()
        } else if (event is VideoListRefreshEvent) {
            requestCameraVideos()
        } else if (event is DeleteTvResultEvent) {
            if (event.result) {
                requestCameraVideos()
            }
        } else if (event is CameraVideoUploadResultEvent) {
            // A successful upload reloads both the camera preview and the current cloud page,
            // while a failed one changes nothing.
            if (event.result) {
                requestCameraVideos()
                showCloudVideo()
                return
            }
        } else if (event is FormatResultEvent) {
            if (event.result) {
                requestCameraVideos()
                return
            }
        } else if (event is VideoListChangedEvent) {
            val addList = event.addList
            // Merges the event's additions into the adapter's current items. The lambda, when
            // `mergeAddList` invokes it, reloads the camera list and the cloud page.
            val differList = VideoDiffCallback.VideoDiffHelper.mergeAddList(addList,
                cameraVideoAdapter.data, event.bean) {
                requestCameraVideos()
                showCloudVideo()
            }
            // `toList()` snapshots the old items so the old side of the diff stays fixed. Moves
            // are detected, updates are dispatched, and only then does the merged list become the
            // adapter's data.
            val callback = VideoDiffCallback(cameraVideoAdapter.data.toList(), differList)
            val diffResult = DiffUtil.calculateDiff(callback, true)
            diffResult.dispatchUpdatesTo(cameraVideoAdapter)
            cameraVideoAdapter.setNewInstance(differList)
        } else if (event is CancelUploadSuccessEvent) {
            // Closes the loading indicator opened by `cancelListener`, then removes the cancelled
            // upload by id through the same snapshot-diff-replace sequence.
            dismissLoadingDialog()
            val differList =
                VideoDiffCallback.VideoDiffHelper.removeUpload(event.id,
                    cameraVideoAdapter.data)
            val callback = VideoDiffCallback(cameraVideoAdapter.data.toList(), differList)
            val diffResult = DiffUtil.calculateDiff(callback, true)
            diffResult.dispatchUpdatesTo(cameraVideoAdapter)
            cameraVideoAdapter.setNewInstance(differList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudVideoContentChangeEvent(event: CloudVideoContentChangeEvent) {
        showCloudVideo()
    }
}
