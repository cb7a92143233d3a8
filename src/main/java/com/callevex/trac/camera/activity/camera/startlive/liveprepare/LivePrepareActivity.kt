/*
 * Runs the steps before a live stream starts, showing one page at a time in a single container. On
 * data init it first copies the intent's play type and match details into the view model's shared
 * start-live request, then picks the first page. Low power or storage takes priority, then the SIM
 * notice, otherwise the resolution page. Later pages are switched by posting a route path to the
 * view model's chooseIndexFragment, which this activity observes. A StartLiveResultEvent closes
 * the activity.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare

import com.callevex.trac.camera.manager.CameraInfoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.createFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.databinding.ActivityLivePrepareBinding
import com.callevex.trac.camera.manager.LeaguePermissions
import app.event.StartLiveResultEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/camera/live_prepare_activity")
class LivePrepareActivity :
    BaseViewModelActivity<ActivityLivePrepareBinding, LivePrepareViewModel, LivePrepareViewModel.ViewState>() {

    override fun isTitleBarEnabled(): Boolean = false

    private val playType by lazy {
        intent.extras?.get("play_type") as? Int
    }

    private val matchDetailBean by lazy {
        intent.extras?.get("match_detail_bean") as? MathDetailBean?
    }

    private var currentRoute: String? = null

    override fun initView() {
        viewModel.chooseIndexFragment.observe(this, ::onChooseIndexFragmentChanged)
        // A null value counts as hidden, so the camera info view stays invisible on the darker
        // background until true is posted.
        viewModel.showCameraViewLiveData.observe(this) { show ->
            if (show == true) {
                mViewBinding.root.setBackgroundColor(getColorRes(R.color.common_color_3f465f))
                mViewBinding.cameraDeviceInfoView.setVisible()
            } else {
                mViewBinding.root.setBackgroundColor(getColorRes(R.color.common_1c1f2a))
                mViewBinding.cameraDeviceInfoView.setInvisible()
            }
        }
    }

    override fun initData() {
        // Runs before any page is chosen so that every fragment, including the early-return ones,
        // sees a filled request.
        fillStartLiveRequest()
        ImmersionBar.setTitleBar(this, mViewBinding.cameraDeviceInfoView)
        val cameraInfoManager = CameraInfoManager
        // Either check failing shows the low power/storage page and returns, skipping the SIM and
        // resolution checks.
        if (!cameraInfoManager.hasEnoughPower() || !cameraInfoManager.hasEnoughStorage()) {
            showFragment("/live/fragment_low_power_storage")
            return
        }

        val cameraSharePlayEnabled = SpUtils.get("use_sim_start_live_key", false)
        val playType = playType
        // The SIM notice appears only when all three hold: play type is 2, the stored flag is
        // false, and the camera reports using "sim". Example: play type 2, flag false, using
        // "wifi" falls through to the resolution page.
        if (playType != null && playType == 2 && cameraSharePlayEnabled == false) {
            val status = cameraInfoManager.getNetworkStatus()
            if (status?.using == "sim") {
                showFragment("/live/fragment_use_camera_sim_display")
                return
            }
        }

        showFragment("/live/resolution_ratio_set_fragment")
    }

    private fun onChooseIndexFragmentChanged(id: String) {
        showFragment(id)
    }

    private fun showFragment(path: String) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.setCustomAnimations(
            R.anim.slide_right_in,
            R.anim.slide_left_out,
            R.anim.slide_left_in,
            R.anim.slide_right_out
        )
        ft.replace(R.id.fl_container, createFragment(path))
        ft.commit()
        // currentRoute is set once, by the first page shown, and never cleared, so every later
        // call takes the else branch.
        if (currentRoute == null) {
            currentRoute = path
        } else {
            ft.addToBackStack(null)
        }
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartLiveRequestSuccess(event: StartLiveResultEvent) {
        // Received on the main thread, so finishing the activity here is done on the UI thread.
        finish()
    }

    private fun fillStartLiveRequest() {
        viewModel.matchDetailBean = matchDetailBean
        val request = viewModel.startLiveRequest
        request.videoType = playType
        matchDetailBean?.let { matchDetail ->
            val teamId =
                if (LeaguePermissions.hasCurrentLeague()) 0L else UserManager.getCurrentTeam()?.teamId
            request.apply {
                gameId = matchDetail.gameId
                ourOrgId = matchDetail.orgId
                ourTeamId = teamId
                ourOrgName = matchDetail.getMyOrgName()
                ourTeamName = matchDetail.getMyTeamName()
                otherOrgName = matchDetail.getOtherOrgName()
                otherTeamName = matchDetail.getOtherTeamName()
            }
        }
        // When no user info is available, the recording user fields are left unset.
        UserManager.getUserInfo()?.let { userInfo ->
            request.apply {
                recordUserId = userInfo.userId?.toLong()
                recordUserName = userInfo.userName
            }
        }
    }

    override fun onViewModelState(state: LivePrepareViewModel.ViewState) {
    }
}
