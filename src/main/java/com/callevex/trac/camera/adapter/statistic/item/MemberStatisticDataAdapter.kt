/*
 * Shows one member's row of statistic values in a table. The adapter-wide flag picks the basic or
 * advanced value list for every row, and that list goes to the row's statistic view together with
 * the column widths.
 */
package com.callevex.trac.camera.adapter.statistic.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.databinding.MemberStatisticDataItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class MemberStatisticDataAdapter constructor(
    private val isFoundationData: Boolean?,
    dataList: ArrayList<MemberStatisticBean>,
    private val titleWidthArrayList: ArrayList<Int>
) : BaseQuickAdapter<MemberStatisticBean, BaseViewHolder>(
    R.layout.member_statistic_data_item,
    dataList
) {

    override fun convert(holder: BaseViewHolder, item: MemberStatisticBean) {
        val binding = holder.getViewBinding(MemberStatisticDataItemBinding::bind)
        // Only a flag of exactly true selects the basic statistics; false or null both select the
        // advanced ones. The chosen list may itself be null.
        val dataArr: ArrayList<String>? = when {
            isFoundationData == true -> {
                // 基础数据
                item.basicStatistics
            }

            else -> {
                // 高级数据
                item.advancedStatistics
            }
        }
        // Every row receives the same width list instance that the adapter was built with.
        binding.tvStatisticData.setStatisticData(dataArr, titleWidthArrayList)
    }

}
