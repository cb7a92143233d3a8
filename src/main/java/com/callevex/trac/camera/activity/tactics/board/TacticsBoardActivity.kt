/*
 * Runs a tactics board screen where home and guest members are placed on a board view, one member
 * can be picked as ball holder, paths are drawn and actions undone. Two adapters share one
 * horizontal member list, and tapping a team tab swaps which adapter the list shows or hides it.
 * The ball panel and the member list never stay open together, and they share one cover image that
 * is moved under the active tab. Member taps add or remove players on viewBoardContainer and flip
 * each bean's inGround flag, while the board reports back to refresh the undo button and to close
 * panels on touch.
 */
package com.callevex.trac.camera.activity.tactics.board

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.tactics.formation.TacticsMemberAdapter
import com.callevex.trac.camera.bean.TacticsMemberBean
import com.callevex.trac.camera.databinding.ActivityTacticsBoardBinding
import com.callevex.trac.camera.dialog.NormalDisplayPTDialog
import com.callevex.trac.camera.extension.scaleView
import com.callevex.trac.camera.util.TacticsStepUtils
import com.callevex.trac.camera.util.adaptHeight
import com.callevex.trac.camera.manager.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/tactics/board")
class TacticsBoardActivity : BaseActivity<ActivityTacticsBoardBinding>() {

    /**
     * Each team has its own adapter instance, so switching teams only reassigns
     * rvNavMember.adapter and keeps each team's list and flags intact.
     */
    private val homeAdapter = TacticsMemberAdapter()
    private val guestAdapter = TacticsMemberAdapter()

    /**
     * True only when the current team exists and its gameSportType is 1; a missing team gives
     * false. This chooses the member set and is passed to both the ball panel and the board.
     */
    private var footBall: Boolean = false
    private var selectedMember: TacticsMemberBean? = null

    /**
     * Read once when the activity is constructed.
     */
    init {
        footBall = UserManager.getCurrentTeam()?.gameSportType == 1
    }

    override fun isTitleBarEnabled() = false

    override fun initView() {
        mViewBinding.apply {
            ivBack.setDebouncedClickListener(500L) {
                finish()
            }
            // Three cases: list hidden shows it with home; list showing guest switches to home;
            // list already showing home hides it. The ball panel always closes, and the cover
            // follows the tab only while the list stays open.
            tvHomeTeam.setDebouncedClickListener {
                if (llMemberNav.isVisible()) {
                    if (rvNavMember.adapter == guestAdapter) {
                        rvNavMember.adapter = homeAdapter
                    } else {
                        llMemberNav.setGone()
                    }
                } else {
                    llMemberNav.setVisible()
                    rvNavMember.adapter = homeAdapter
                }
                clMemberBallPanel.setGone()
                if (llMemberNav.isVisible()) {
                    setTopCoverX(tvHomeTeam.x)
                } else {
                    ivTopMemberPanelCover.setGone()
                }
                viewBoardContainer.invalidate()
            }
            // Same three-way toggle as the home tab, with the team roles swapped.
            tvGuestTeam.setDebouncedClickListener {
                if (llMemberNav.isVisible()) {
                    if (rvNavMember.adapter == homeAdapter) {
                        rvNavMember.adapter = guestAdapter
                    } else {
                        llMemberNav.setGone()
                    }
                } else {
                    llMemberNav.setVisible()
                    rvNavMember.adapter = guestAdapter
                }
                clMemberBallPanel.setGone()
                if (llMemberNav.isVisible()) {
                    setTopCoverX(tvGuestTeam.x)
                } else {
                    ivTopMemberPanelCover.setGone()
                }
                viewBoardContainer.invalidate()
            }
            // The member list is hidden first, so opening the ball panel never leaves both
            // visible. The panel's adapters are refreshed on every open, and closing it also hides
            // the cover.
            tvChooseBall.setDebouncedClickListener {
                llMemberNav.setGone()
                if (clMemberBallPanel.isVisible()) {
                    clMemberBallPanel.setGone()
                    ivTopMemberPanelCover.setGone()
                } else {
                    clMemberBallPanel.setVisible()
                    clMemberBallPanel.refreshAdapters()
                    setTopCoverX(tvChooseBall.x)
                }
                viewBoardContainer.invalidate()
            }

            ivEdit.setDebouncedClickListener {
                // The tint is picked from the state before the toggle below. Drawing on means it
                // is about to turn off, so the dark colour is used; otherwise blue is used. Blue
                // therefore marks drawing as enabled.
                mViewBinding.ivEdit.imageTintList = ColorStateList.valueOf(
                    getColor(
                        if (viewBoardContainer.canDrawPath) R.color.common_1c1f2a
                        else R.color.common_color_1d7afc
                    )
                )
                viewBoardContainer.canDrawPath = !viewBoardContainer.canDrawPath
                viewBoardContainer.invalidate()
            }

            // Undo only; the button's enabled state is refreshed through onPathDrawUpdateListener,
            // not here.
            ivTurnStep.setDebouncedClickListener(500L) {
                viewBoardContainer.undoLastAction()
            }

            //member
            rvNavMember.setHasFixedSize(true)
            rvNavMember.layoutManager = LinearLayoutManager(this@TacticsBoardActivity, RecyclerView.HORIZONTAL, false)
            rvNavMember.adapter = homeAdapter

            //lock
            llLockMember.setDebouncedClickListener {
                // llLockMember.isSelected holds the lock state, with selected meaning locked. A
                // tap while locked re-enables dragging and relabels the control to offer locking
                // again. The flag is flipped only after the branch.
                if (llLockMember.isSelected) {
                    ivLockMember.setImageResource(R.drawable.vector_un_lock)
                    tvLockMember.setText(R.string.tactics_board_lock_member)
                    viewBoardContainer.enableDrag()
                } else {
                    ivLockMember.setImageResource(R.drawable.vector_lock)
                    tvLockMember.setText(R.string.tactics_board_un_lock_member)
                    viewBoardContainer.disableDrag()
                }
                llLockMember.isSelected = !llLockMember.isSelected
                viewBoardContainer.invalidate()
            }

            // The clicked bean is read from this adapter by position, and that adapter is passed
            // on so only its list gets refreshed.
            homeAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
                toggleMemberOnGround(homeAdapter.getItem(position), baseQuickAdapter)
            }
            guestAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
                toggleMemberOnGround(guestAdapter.getItem(position), baseQuickAdapter)
            }

            clMemberBallPanel.setTeamStatus(true)
            clMemberBallPanel.setFootBall(footBall)

            //board
            viewBoardContainer.canDrawPath = true
            viewBoardContainer.enableDrag()
            viewBoardContainer.footBall = footBall
            // After each path change, undo is enabled exactly when the board reports remaining
            // actions.
            viewBoardContainer.onPathDrawUpdateListener = {
                setTurnStepEnabled(viewBoardContainer.hasActions())
            }
            // Any touch on the board closes the member list, the ball panel and the cover before
            // the board handles it.
            viewBoardContainer.onDispatchTouchEventStart = {
                llMemberNav.setGone()
                clMemberBallPanel.setGone()
                ivTopMemberPanelCover.setGone()
            }
        }
    }

    override fun initData() {
        window.setBackgroundDrawableResource(R.color.common_color_ffffff)
        ImmersionBar.setTitleBarMarginTop(this, mViewBinding.clBar)

        homeAdapter.setList(getMemberList(false))
        guestAdapter.setList(getMemberList(true))
        // The panel receives the list objects currently held by each adapter.
        mViewBinding.clMemberBallPanel.setHomeTeamList(homeAdapter.data)
        mViewBinding.clMemberBallPanel.setGuestTeamList(guestAdapter.data)
        // selectedMember mirrors the panel choice: the bean when chosen, null when cleared. The
        // board gets the same memberId and flag.
        mViewBinding.clMemberBallPanel.onChooseBallChangeListener = { bean, choose ->
            selectedMember = if (choose) bean else null
            mViewBinding.viewBoardContainer.updateChooseBall(bean.memberId, choose)
            mViewBinding.viewBoardContainer.invalidate()
        }
        // The board starts without actions, so undo starts dimmed and disabled.
        setTurnStepEnabled(false)
    }

    override fun onSetupComplete() {
        super.onSetupComplete()
        mViewBinding.apply {
            tvHomeTeam.scaleView(1.200f)
            tvGuestTeam.scaleView(1.200f)
            tvChooseBall.scaleView(1.200f)
        }
    }

    /**
     * The guest flag picks the side. Football builds members with createTeamMembers, and any other
     * sport uses createStarterMembers.
     */
    private fun getMemberList(guest: Boolean): List<TacticsMemberBean> {
        return if (footBall)
            TacticsStepUtils.createTeamMembers(guest)
        else
            TacticsStepUtils.createStarterMembers(guest)
    }

    /**
     * Removing the current ball holder also clears selectedMember, the panel selection and the
     * board's ball, so no view keeps a ball on an absent member. inGround is flipped after the
     * board call, so the branch sees the old state. The whole list is redrawn because no position
     * is passed in.
     */
    private fun toggleMemberOnGround(item: TacticsMemberBean, baseQuickAdapter: BaseQuickAdapter<*, *>) {
        if (item.inGround) {
            mViewBinding.viewBoardContainer.removeMember(item.memberId)
            selectedMember?.let {
                if (item.memberId == it.memberId) {
                    selectedMember = null
                    mViewBinding.clMemberBallPanel.clearSelection()
                    mViewBinding.viewBoardContainer.updateChooseBall(null, false)
                }
            }
        } else {
            mViewBinding.viewBoardContainer.addMember(item)
        }
        item.inGround = !item.inGround
        baseQuickAdapter.notifyDataSetChanged()
        mViewBinding.viewBoardContainer.invalidate()
    }

    /**
     * The same flag drives both the tint (full or faint colour) and isEnabled, so a dimmed button
     * also ignores taps.
     */
    private fun setTurnStepEnabled(enabled: Boolean) {
        mViewBinding.ivTurnStep.imageTintList = ColorStateList.valueOf(
            getColor(
                if (enabled) R.color.common_color_3f465f
                else R.color.common_alpha14_3F465F
            )
        )
        mViewBinding.ivTurnStep.isEnabled = enabled
    }

    private fun setTopCoverX(viewX: Float) {
        mViewBinding.ivTopMemberPanelCover.setVisible()
        // Position is applied in a posted runnable, after the cover has been shown
        mViewBinding.ivTopMemberPanelCover.post {
            mViewBinding.ivTopMemberPanelCover.x = viewX
        }
    }

    override fun finish() {
        // With no members and no actions on the board, the screen closes at once. Otherwise a
        // dialog asks first, and only the right button calls the activity's own super.finish().
        // The back icon also routes through here.
        if (!mViewBinding.viewBoardContainer.hasMembers() && !mViewBinding.viewBoardContainer.hasActions()) {
            super.finish()
            return
        }
        NormalDisplayPTDialog.Builder()
            .setCloseIcon(true)
            .setTitle(getString(R.string.tactics_board_close_title))
            .setContent(getString(R.string.tactics_board_close_tip))
            .setLeftContent(getString(R.string.common_i_think))
            .setRightContent(getString(R.string.common_ok))
            .setGravity(0)
            .builder()
            .apply {
                leftCallback = {
                    dismiss()
                }
                rightCallback = {
                    dismiss()
                    super.finish()
                }
            }.show(supportFragmentManager)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Any system font scale other than 1 (for example 1.3) is reset by applying a default
        // Configuration, so text size stays fixed on this screen.
        if (resources.configuration.fontScale != 1f) {
            val configuration = Configuration()
            configuration.setToDefaults()
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        // Resources are fetched again so the reset configuration is used, then passed through
        // adaptHeight with 1024.
        return adaptHeight(super.getResources(), 1024)
    }

    /**
     * The status bar is made transparent with dark icons, drawn over the white window background
     * set in initData.
     */
    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar()
            .transparentStatusBar()
            .statusBarDarkFont(true)
    }

}
