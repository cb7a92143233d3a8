/*
 * Lets the user pick one league from a paged, searchable list and hand it back to whoever listens
 * on the event bus. Pages of 10 are requested through the view model on refresh, load-more, each
 * search-text change, a league-list change event and screen start. Replies arrive in
 * onViewModelState, which empties the adapter on page 1, marks entries whose id matches the
 * previously chosen league and appends the rest. The page counter is shared between loadLeagues
 * and onViewModelState: it moves before each request and is stepped back on error. Saving posts
 * the adapter's chosen item and closes the screen.
 */
package com.callevex.trac.camera.activity.league.choose

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import app.event.ChooseLeagueEvent
import app.event.LeagueListChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.league.choose.ChooseLeagueViewModel.ChooseLeagueIntent
import com.callevex.trac.camera.activity.league.choose.ChooseLeagueViewModel.ChooseLeagueState
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.ActivityChooseLeagueBinding
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.callevex.trac.camera.util.SpanUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/league/choose_league_activity")
class ChooseLeagueActivity : BaseViewModelActivity<ActivityChooseLeagueBinding,
        ChooseLeagueViewModel, ChooseLeagueState>() {

    /**
     * 1-based page number; loadLeagues sets it before sending, and onViewModelState reads it later
     * to decide whether to clear the list first.
     */
    private var page = 1

    //当前已经选择的比赛
    private var chosenLeague: LeagueBean? = null

    /**
     * Null until the first keystroke, then an empty string once the field is cleared;
     * updateEmptyView treats both alike through isNullOrEmpty.
     */
    private var searchKeyword: String? = null

    /**
     * Owns the loaded rows and their isChoose flags, which onSaveClick reads through
     * getChosenItem.
     */
    private var adapter = ChooseLeagueAdapter()

    override fun isTitleBarEnabled() = true

    override fun initView() {
        mViewBinding.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            onSearchFocusChange(hasFocus)
        }

        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(layout: RefreshLayout) {
                    loadLeagues(true)
                }

                override fun onLoadMore(layout: RefreshLayout) {
                    loadLeagues(false)
                }

            }
        )

        // Tapping the root view removes every row's highlight.
        mViewBinding.root.setDebouncedClickListener {
            //清除所有的选中状态
            adapter.clearChooseState()
        }

        //设置输入框文本变化监听
        mViewBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //查找符合条件的球赛
                searchKeyword = "$s"
                // Every text change restarts at page 1, so typing two letters sends two requests.
                loadLeagues(true)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        //设置老球赛item点击事件
        adapter.onChooseListener = {
            chosenLeague = it
        }
    }

    override fun initData() {
        //获取当前已经选择的球赛对象
        chosenLeague = intent.getParcelableExtra("league_bean")
        getTitleView()?.run {
            setTitleRes(R.string.league_choose_activity_title)
            setRightTitleRes(R.string.common_save)
            setRightOnClickListener { onSaveClick(it) }
        }

        mViewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mViewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        mViewBinding.rvLeagueList.adapter = adapter


        //加载所有球赛
        loadLeagues(true)
    }

    /**
     * Registers this screen for onLeagueListChangeEvent, which reloads from page 1 on the main
     * thread.
     */
    override fun useEventBus() = true

    private fun finishLoading(success: Boolean) {
        mViewBinding.refreshLayout.finishRefresh(success)
        mViewBinding.refreshLayout.finishLoadMore(success)
    }

    override fun onViewModelState(state: ChooseLeagueState) {
        when(state) {
            is ChooseLeagueState.ErrorState -> {
                // Undoes the increment made in loadLeagues so the next load-more asks for the same
                // page again: a failed page 3 leaves page at 2, and the retry requests 3; page 1
                // stays 1.
                if (page > 1) page--
                finishLoading(false)
            }

            is ChooseLeagueState.GetLeagueList -> {

                //如果是第一页的话，先清空之前的所有数据
                if (page == 1) {
                    // Drops rows from the previous search or refresh before the new first page is
                    // appended.
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }

                state.leagueBeans?.forEach {
                    // Restores the earlier selection by id, so it survives refreshes and new
                    // searches.
                    if (it.leagueGameId == chosenLeague?.leagueGameId) {
                        it.isChoose = true
                    }
                }

                //加入当前的数据到表格里面
                state.leagueBeans?.let {
                    // A page shorter than the requested 10 ends load-more: 7 items stop it, while
                    // exactly 10 leave it on even if the next page turns out empty.
                    adapter.addData(it)

                    //如果数量小于10个item，说明已经完全加载了，可以终止加载更多事件了
                    if (it.size < 10) {
                        //没有更多了
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        mViewBinding.tvEmpty.setVisible()
                    }
                }

                // The empty view is rebuilt on every reply: with rows it shows the not-found text,
                // and with none it chooses between the no-match and no-leagues text by whether a
                // keyword is set.
                if (adapter.data.isNotEmpty()) {
                    updateEmptyView(false)
                } else {
                    updateEmptyView(true)
                    mViewBinding.tvEmpty.setVisible()
                }

                // Ends both indicators, since either a refresh or a load-more may have started
                // this request.
                finishLoading(true)
            }
        }
    }

    private fun loadLeagues(refresh: Boolean) {
        // Users who are not logged in send nothing, and page stays unchanged.
        if (!UserManager.isLogin()) return

        // After a refresh page is 1, so two load-mores then request pages 2 and 3.
        if (refresh) page = 1 else page++
        val request = GetLeaguePageRequest(
            pageNum = page,
            pageSize = 10,
            leagueGameName = searchKeyword
        )
        viewModel.sendIntentEvent(
            this,
            ChooseLeagueIntent.GetLeagueList(request)
        )
    }

    /**
     * 更新空白占位view
     */
    private fun updateEmptyView(isCreate: Boolean) {
        // The link movement method lets the click span respond to taps, and the transparent
        // highlight hides the press colour.
        mViewBinding.tvEmpty.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvEmpty.highlightColor = getColorRes(android.R.color.transparent)
        // The text is the message followed by the create-league title, and the click span set
        // after the second append opens the create screen.
        val spanBuilder = SpanUtils.with(mViewBinding.tvEmpty)
            .append(
                if (isCreate) {
                    if (!searchKeyword.isNullOrEmpty()) {
                        //没有查到对应的比赛信息
                        getString(R.string.league_choose_no_find_league)
                    } else {
                        //目前还没有比赛信息
                        getString(R.string.league_choose_empty_league)
                    }
                } else {
                    //没有查到对应的比赛信息，可以创建一下
                    getString(R.string.league_choose_no_find_league)
                }
            )
            .append(getString(R.string.league_create_league_activity_title))
            .setClickSpan(getColorRes(R.color.common_color_388bff), false) {
                onCreateClick(it)
            }
        // create() applies the built text to tvEmpty, the view given to SpanUtils.with.
        spanBuilder.create()
    }

    private
    fun onSearchFocusChange(focus: Boolean) {
        if (focus) {
            // The underline is darker while the search box has focus and lighter otherwise.
            mViewBinding.viewLine.setBackgroundColor(getColorRes(R.color.common_color_2E3244))
        } else {
            mViewBinding.viewLine.setBackgroundColor(getColorRes(R.color.common_color_cacedc))
        }
    }

    /**
     * 保存-点击事件
     */
    private fun onSaveClick(view: View) {
        // Posts null when no row is chosen.
        EventBus.getDefault().post(ChooseLeagueEvent(adapter.getChosenItem()))
        finish()
    }

    /**
     * 创建球赛-点击事件
     */
    fun onCreateClick(view: View) {
       // Opens the create-league screen.
       navigateTo("/league/create_league_activity")
    }

    /**
     * 比赛列表发生变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueListChangeEvent(event: LeagueListChangeEvent) {
        //收到比赛列表变化事件，此时重新拉取数据
        loadLeagues(true)
    }

    companion object
}
