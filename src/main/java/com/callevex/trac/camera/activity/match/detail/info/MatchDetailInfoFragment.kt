/*
 * Turns the match detail held by the activity-scoped MatchDetailViewModel into four label/value
 * rows (type, date, place, remarks) and shows them through MatchDetailInfoAdapter. The ViewModel
 * is shared with the hosting activity, so every new detail it emits rebuilds the whole list.
 */
package com.callevex.trac.camera.activity.match.detail.info

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel
import com.callevex.trac.camera.bean.MatchDetailInfoBean
import com.callevex.trac.camera.databinding.FragmentMatchDetailInfoBinding

@Route(path = "/match/detail_info_fragment")
class MatchDetailInfoFragment : BaseFragment<FragmentMatchDetailInfoBinding>() {
    /**
     * Created with the fragment and attached to the list in initView; initData only replaces its
     * contents.
     */
    private val adapter = MatchDetailInfoAdapter()
    private val viewModel by activityViewModels<MatchDetailViewModel>()

    override fun initView() {
        // The layout's root view is itself the RecyclerView, so it is set up directly without a
        // wrapper.
        mViewBinding.root.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@MatchDetailInfoFragment.adapter
        }
    }

    override fun initData() {
        // Scoped to viewLifecycleOwner, so updates stop when the fragment's view is destroyed and
        // resume with the latest value when it is recreated.
        viewModel.detailLiveData.observe(viewLifecycleOwner) {
            // A null detail is skipped, and the rows already shown stay as they are.
            if (null == it) {
                return@observe
            }
            // 0: league, 1: friendly, 2: practice
            val gameType = when (it.gameType) {
                0 -> getString(R.string.member_statistic_sort_league_match)
                1 -> getString(R.string.member_statistic_sort_friendly_match)
                2 -> getString(R.string.member_statistic_sort_practice_match)
                else -> ""
            }
            // Example: gameType 0 with leagueGameName "Cup" gives the league label followed by "/
            // Cup". A null or empty name adds no separator, so only the type label is shown.
            val gameName = buildString {
                append(gameType)
                if (!it.leagueGameName.isNullOrEmpty()) {
                    append("/ ").append(it.leagueGameName ?: "")
                }
            }
            val place = it.gamePlace
            val remarks = it.remarks
            // setList replaces all rows on each emission, so the list always has exactly these
            // four rows in this order.
            adapter.setList(
                arrayListOf(
                    MatchDetailInfoBean(getString(R.string.match_detail_info_tab_type), gameName),
                    MatchDetailInfoBean(
                        getString(R.string.match_detail_info_tab_date),
                        DateUtil.formatSlashDateTime(it.gameTime ?: 0)
                    ),
                    MatchDetailInfoBean(
                        getString(R.string.match_detail_info_tab_place),
                        if (place.isNullOrEmpty()) getString(R.string.match_detail_info_tab_place_no_data) else place
                    ),
                    MatchDetailInfoBean(
                        getString(R.string.match_detail_info_remarks),
                        if (remarks.isNullOrEmpty()) getString(R.string.match_detail_info_tab_place_no_data) else remarks
                    ),
                )
            )
        }
    }
}
