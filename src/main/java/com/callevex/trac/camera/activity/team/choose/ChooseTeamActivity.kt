/*
 * Shows a two-column team list that can be searched, lets the user pick one team and returns that
 * choice. There is also a history mode that limits the request to team ids stored in preferences.
 * initData reads the preselected team, sets up the title bar with a save action, builds the list
 * and sends the first request. Each search edit and each CreateTempTeamEvent sends the request
 * again. onViewModelState marks the preselected team, removes the current user's team, fills the
 * adapter and rewrites the hint text. setupList must run before any state arrives, because it
 * assigns tvEmptyTitle.
 */
package com.callevex.trac.camera.activity.team.choose

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.ActivityChooseTeamBinding
import com.callevex.trac.camera.databinding.ChooseTeamEmptyLayoutBinding
import com.callevex.trac.camera.http.request.GetTeamListRequest
import com.callevex.trac.camera.util.SpanUtils
import app.event.ChooseTeamEvent
import app.event.CreateTempTeamEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/team/choose_team_activity")
class ChooseTeamActivity : BaseViewModelActivity<ActivityChooseTeamBinding, ChooseTeamViewModel,
        ChooseTeamViewModel.ChooseTeamState>() {

    /**
     * Assigned in setupList; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var tvEmptyTitle: TextView

    /**
     * Stays null until the first edit; each request sends it as typed.
     */
    private var searchKeyword: String? = null

    /**
     * Starts as the "team_bean" extra and is then replaced by each adapter selection; it is only
     * used to pre-mark the team with the same teamId in each incoming list.
     */
    private var selectedTeam: TeamBean? = null

    private var adapter: ChooseTeamAdapter = ChooseTeamAdapter()

    /**
     * A missing or non-Boolean extra gives null; callers compare with == true, so null behaves as
     * false.
     */
    private val historyModeExtra: Boolean? by lazy {
        intent.extras?.get("bool_key") as? Boolean
    }

    private val isHomeTeamExtra: Boolean? by lazy {
        intent.extras?.get("is_home_team") as? Boolean
    }

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        requireBinding().edtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) requireBinding().viewLine.setBackgroundColor(getColorRes(R.color.common_color_2E3244))
            else requireBinding().viewLine.setBackgroundColor(getColorRes(R.color.common_color_cacedc))
        }

        requireBinding().root.setDebouncedClickListener {
            adapter.selectTeam()
        }

        requireBinding().edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every keystroke sends a new request, because this listener has no debounce or length
            // check.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchKeyword = s.toString()
                requestTeamList()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        adapter.teamSelectedListener = {
            selectedTeam = it
        }
    }

    override fun initData() {
        selectedTeam = intent.getParcelableExtra("team_bean")
        getTitleView()?.let { titleView ->
            titleView.setTitleRes(if (isHistoryMode() == true) R.string.choose_team_history_activity_title else R.string.choose_team_activity_title)
            titleView.setRightTitleRes(R.string.common_save)
            titleView.setRightOnClickListener {
                // The adapter's chosen team and the home flag go out together, and the screen
                // closes right after posting.
                EventBus.getDefault()
                    .post(ChooseTeamEvent(adapter.getChosenTeam(), isHomeTeam() == true))
                finish()
            }
        }
        setupList()
        requestTeamList()
    }


    private fun setupList() {
        adapter.setEmptyView(
            ChooseTeamEmptyLayoutBinding.inflate(layoutInflater).apply {
                tvEmptyTitle = root
            }.root
        )
        requireBinding().rvLeagueList.adapter = adapter
        requireBinding().rvLeagueList.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                // Two columns: gap on the right of even items, on the left of odd ones
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Position 0 gets dp6 on its right and position 1 gets dp6 on its left, so the
                    // gap between columns is twice dp6 and the outer edges get none.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = this@ChooseTeamActivity.getDimensionOffset(R.dimen.dp6)
                    } else {
                        outRect.left = this@ChooseTeamActivity.getDimensionOffset(R.dimen.dp6)
                    }

                }
            }
        )
    }

    private fun isHistoryMode() = historyModeExtra

    private fun isHomeTeam() = isHomeTeamExtra

    override fun onViewModelState(state: ChooseTeamViewModel.ChooseTeamState) {
        if (state is ChooseTeamViewModel.ChooseTeamState.GetTeamList) {
            val teamBeanList = state.teamBeanList
            // Flags are set on the incoming beans before filtering, so each refresh restores the
            // preselection; if selectedTeam is null, nothing is marked.
            selectedTeam?.let { selectedTeam ->
                teamBeanList?.forEach {
                    if (it.teamId == selectedTeam.teamId) {
                        it.isChoose = true
                    }
                }
            }
            // Leave out the user's own team
            (teamBeanList?.filter { it.teamId != UserManager.getCurrentTeam()?.teamId }?.toMutableList()).also {
                adapter.setList(it)
            }
            // Emptiness is judged after filtering, so a list that held only the user's own team
            // counts as empty.
            if (adapter.data.isNotEmpty()) updateEmptyHint(false) else updateEmptyHint(true)
            tvEmptyTitle.setVisible()
        }
    }

    /**
     * In history mode the stored string is split on commas, so "12,34" becomes ["12","34"] and a
     * missing value becomes null; outside history mode only the keyword is sent.
     */
    private fun requestTeamList() {
        viewModel.sendIntentEvent(
            this, ChooseTeamViewModel.ChooseTeamIntent.GetTeamList(
                isHistoryMode() == true, GetTeamListRequest(
                    if (isHistoryMode() == true) SpUtils.getString("choose_team_history_team_id")?.split(
                        ","
                    )?.toMutableList() else null, searchKeyword
                )
            )
        )
    }

    /**
     * isEmpty picks between the "nothing at all" and "nothing found" wording; only outside history
     * mode does the text end in a link to the create-temp-team screen.
     */
    private fun updateEmptyHint(isEmpty: Boolean) {
        if (isHistoryMode() == true) {
            tvEmptyTitle.setText(
                if (isEmpty) R.string.choose_team_no_history_team else R.string.choose_team_no_find_team
            )
        } else {
            // LinkMovementMethod lets the click span receive touches, and the transparent
            // highlight hides the press tint.
            tvEmptyTitle.movementMethod = LinkMovementMethod.getInstance()
            tvEmptyTitle.highlightColor = getColorRes(android.R.color.transparent)
            SpanUtils.with(tvEmptyTitle).append(
                    if (isEmpty) getString(R.string.choose_team_no_team_click) else getString(
                        R.string.choose_team_no_find_team_click
                    )
                ).append(getString(R.string.choose_team_create_temp_team)).setClickSpan(
                    getColorRes(R.color.common_color_388bff), false
                ) {
                    navigateTo(
                        "/team/create_temp_team_activity", "bool_key"
                    )
                }.create()
        }
    }


    /**
     * Runs on the main thread because it starts a new request from this activity, so the list is
     * fetched again once a temporary team is created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateTempTeamSuccess(event: CreateTempTeamEvent) {
        requestTeamList()
    }

    override fun useEventBus(): Boolean = true
}
