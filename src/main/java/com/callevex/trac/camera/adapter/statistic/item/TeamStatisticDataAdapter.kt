/*
 * Binds each member row of a team statistics list, handing one set of statistic values and the
 * column widths to the row's tvStatisticData view. The flag given at construction decides whether
 * the basic or the advanced values are shown.
 */
package com.callevex.trac.camera.adapter.statistic.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.databinding.TeamStatisticDataItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class TeamStatisticDataAdapter(val isFoundationData: Boolean?, dataList: ArrayList<MemberStatisticBean>, val titleWidthArrayList: ArrayList<Int>) : BaseQuickAdapter<MemberStatisticBean, BaseViewHolder>(
    R.layout.team_statistic_data_item, dataList) {


    override fun convert(holder: BaseViewHolder, item: MemberStatisticBean) {
        val binding = holder.getViewBinding(TeamStatisticDataItemBinding::bind)
        // Only isFoundationData == true selects basicStatistics, so false and null both select
        // advancedStatistics. Index 0 is dropped, so ["Tom","3","5"] becomes ["3","5"]. A null
        // list is passed on as null.
        binding.tvStatisticData.setStatisticData(if (isFoundationData == true) item.basicStatistics?.filterIndexed { index, _ ->
            index != 0
        } else item.advancedStatistics?.filterIndexed { index, _ ->
            index != 0
        }, titleWidthArrayList)
    }
}
