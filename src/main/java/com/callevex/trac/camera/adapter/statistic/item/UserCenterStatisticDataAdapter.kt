/*
 * Binds each title/value string pair to one row of the user center statistics list, with the first
 * string as the title and the second as the value.
 */
package com.callevex.trac.camera.adapter.statistic.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.CenterStatisticDataItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class UserCenterStatisticDataAdapter(dataList: ArrayList<Pair<String, String>>) : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
    R.layout.center_statistic_data_item, dataList) {


    /**
     * No formatting happens here; each pair's strings are shown exactly as given.
     */
    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        val binding = holder.getViewBinding(CenterStatisticDataItemBinding::bind)
        binding.tvStatisticTitle.text = item.first
        binding.tvStatisticValue.text = item.second
    }
}
