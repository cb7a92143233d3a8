package com.callevex.trac.camera.activity.match.detail.score.fragment

import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EmptyEventC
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

    val viewModel: MatchDetailViewModel by activityViewModels()

    val scoreRecordAdapter = ScoreRecordAdapter()

    override fun initView() {
        viewBinding.apply {
            rv.setHasFixedSize(true)
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = scoreRecordAdapter

            tabLayout.s { fromIndex, toIndex, fromUser, fromDoubleTap ->
                if (fromIndex != -1) {
                    reloadRecords()
                }
            }
            refreshLayout.Q(ClassicsHeader(context))
            refreshLayout.M {
                EventBus.getDefault().post(EmptyEventC)
            }
        }

        viewModel.recordTypeListLiveData.g(viewLifecycleOwner) {
            onRecordTypesChanged(it)
        }

        viewModel.recordListLiveData.g(viewLifecycleOwner) {
            onRecordsChanged(it)
        }
    }

    override fun initData() {

    }

    private fun onRecordsChanged(records: List<MatchScoreRecordBean>?) {
        reloadRecords()
        viewBinding.refreshLayout.B()
    }

    private fun onRecordTypesChanged(typeList: List<MatchScoreRecordTypeBean>?) {
        viewBinding.tabLayout.removeAllViews()
        typeList?.forEach {
            viewBinding.tabLayout.addView(TextView(context).apply {
                text = it.name
                gravity = Gravity.CENTER
                context.getDimensionOffset(R.dimen.dp12).let { sOffset ->
                    setPadding(sOffset, 0, sOffset, 0)
                }
            })
        }
        reloadRecords()
        viewBinding.refreshLayout.B()
    }

    fun reloadRecords() {
        val allRecords = viewModel.recordListLiveData.e()
        val matchDetail = viewModel.detailLiveData.e()
        val filteredRecords = allRecords?.filter {
            val type = Math.max(viewBinding.tabLayout.currentItemIndex, 0)
            val recordType = viewModel.recordTypeListLiveData.e()?.getOrNull(type)
            return@filter recordType != null && (recordType.type == it.type || recordType.type == 0)
        }
        scoreRecordAdapter.updateRecords(filteredRecords, matchDetail?.gameSportType)
        if (filteredRecords.isNullOrEmpty()) {
            viewBinding.rv.setGone()
            viewBinding.tvNoDataRoot.setVisible()
            val detail = viewModel.detailLiveData.e()
            if (detail?.scoringState == 2) {
                viewBinding.tvNoData.setText(R.string.match_detail_score_no_data)
            } else {
                viewBinding.tvNoData.setText(R.string.match_detail_score_no_data_can_choose_scoring)
            }
        } else {
            viewBinding.rv.setVisible()
            viewBinding.tvNoDataRoot.setGone()
        }
    }
}
