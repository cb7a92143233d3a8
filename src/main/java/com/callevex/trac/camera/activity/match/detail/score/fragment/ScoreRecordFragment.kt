/*
 * Shows a match's score records, filtered by a tab row of record types, with pull-to-refresh and
 * an empty-state message. The type list, record list and match detail all come from the
 * activity-scoped MatchDetailViewModel. Tabs are rebuilt when the type list changes, and
 * reloadRecords reapplies the filter when types, records or the selected tab change. Refreshing
 * only posts RefreshMatchScoreEvent; the spinner stops when a new type or record list arrives.
 */
package com.callevex.trac.camera.activity.match.detail.score.fragment

import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.RefreshMatchScoreEvent
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel
import com.callevex.trac.camera.activity.match.detail.score.adapter.ScoreRecordAdapter
import com.callevex.trac.camera.bean.MatchScoreRecordBean
import com.callevex.trac.camera.bean.MatchScoreRecordTypeBean
import com.callevex.trac.camera.databinding.FragmentMatchDetailScoreTypeBinding
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlin.collections.getOrNull

@Route(path = "/match/detail_score_record_fragment")
class ScoreRecordFragment : BaseFragment<FragmentMatchDetailScoreTypeBinding>() {

    /**
     * Scoped to the hosting activity, so this fragment reads the same LiveData as the match detail
     * screen.
     */
    val viewModel: MatchDetailViewModel by activityViewModels()

    val scoreRecordAdapter = ScoreRecordAdapter()

    override fun initView() {
        mViewBinding.apply {
            rv.setHasFixedSize(true)
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = scoreRecordAdapter

            // Changes whose fromIndex is -1 do not reload; any other change refilters by the newly
            // selected type.
            tabLayout.observeIndexChange { fromIndex, toIndex, fromUser, fromDoubleTap ->
                if (fromIndex != -1) {
                    reloadRecords()
                }
            }
            refreshLayout.setRefreshHeader(ClassicsHeader(context))
            refreshLayout.setOnRefreshListener {
                EventBus.getDefault().post(RefreshMatchScoreEvent)
            }
        }

        viewModel.recordTypeListLiveData.observe(viewLifecycleOwner) {
            onRecordTypesChanged(it)
        }

        viewModel.recordListLiveData.observe(viewLifecycleOwner) {
            onRecordsChanged(it)
        }
    }

    override fun initData() {

    }

    private fun onRecordsChanged(records: List<MatchScoreRecordBean>?) {
        reloadRecords()
        mViewBinding.refreshLayout.finishRefresh()
    }

    /**
     * Replaces all tabs with one centred TextView per type, padded by dp12 on each side. A null
     * list leaves no tabs, and reloadRecords then keeps no rows.
     */
    private fun onRecordTypesChanged(typeList: List<MatchScoreRecordTypeBean>?) {
        mViewBinding.tabLayout.removeAllViews()
        typeList?.forEach {
            mViewBinding.tabLayout.addView(TextView(context).apply {
                text = it.name
                gravity = Gravity.CENTER
                context.getDimensionOffset(R.dimen.dp12).let { sOffset ->
                    setPadding(sOffset, 0, sOffset, 0)
                }
            })
        }
        reloadRecords()
        mViewBinding.refreshLayout.finishRefresh()
    }

    /**
     * Reads the latest values straight from the view model, not from observer arguments. The
     * selected index is clamped to at least 0 and looked up in the type list. A record passes if
     * its type equals that entry's type, and an entry of type 0 passes every record. For example,
     * with types [0, 3] and tab 1 selected, only type-3 records remain; with no entry at that
     * index, none remain.
     */
    fun reloadRecords() {
        val allRecords = viewModel.recordListLiveData.value
        val matchDetail = viewModel.detailLiveData.value
        val filteredRecords = allRecords?.filter {
            val type = Math.max(mViewBinding.tabLayout.currentItemIndex, 0)
            val recordType = viewModel.recordTypeListLiveData.value?.getOrNull(type)
            return@filter recordType != null && (recordType.type == it.type || recordType.type == 0)
        }
        scoreRecordAdapter.updateRecords(filteredRecords, matchDetail?.gameSportType)
        // An empty or null result hides the list, and the message shown depends on whether the
        // scoring state is 2.
        if (filteredRecords.isNullOrEmpty()) {
            mViewBinding.rv.setGone()
            mViewBinding.tvNoDataRoot.setVisible()
            val detail = viewModel.detailLiveData.value
            if (detail?.scoringState == 2) {
                mViewBinding.tvNoData.setText(R.string.match_detail_score_no_data)
            } else {
                mViewBinding.tvNoData.setText(R.string.match_detail_score_no_data_can_choose_scoring)
            }
        } else {
            mViewBinding.rv.setVisible()
            mViewBinding.tvNoDataRoot.setGone()
        }
    }
}
