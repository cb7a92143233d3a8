/*
 * Fills each row of the not-subscribed list: the organisation name, a state text, and either the
 * real validity range or a fixed validity text. Only expired == true takes the expired branch;
 * false and null both show the no-subscription state. The subscribe button opens the same help
 * route for every row.
 */
package com.callevex.trac.camera.activity.mysubscribe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.SubscribeServiceBean
import com.callevex.trac.camera.databinding.ItemNoSubscribeBinding
import com.callevex.common.extension.binding
import com.callevex.common.utils.ArouterHelper
import com.callevex.common.utils.DateUtils

class NoSubScribeAdapter(dataList: MutableList<SubscribeServiceBean>) :
    BaseQuickAdapter<SubscribeServiceBean, BaseViewHolder>(R.layout.item_no_subscribe, dataList) {


    override fun convert(holder: BaseViewHolder, item: SubscribeServiceBean) {

        val vb = holder.binding<ItemNoSubscribeBinding> { ItemNoSubscribeBinding.bind(it) }

        vb.tvSubOrgName.text = item.orgName
        if (item.expired == true) {
            vb.tvSubState.setText(R.string.sub_state_fail)

            // This branch does not check the timestamps, so a null gmtCreate or expiryDate is
            // formatted as epoch 0.
            val gmtCreate = DateUtils.formatDate(item.gmtCreate ?: 0L)
            val expiryDate = DateUtils.formatDate(item.expiryDate ?: 0L)

            vb.tvTermValidityTime.text =
                String.format(context.getString(R.string.subscribe_validity_time_placeholder), gmtCreate, expiryDate)

        } else {
            vb.tvSubState.setText(R.string.sub_state_no)
            // The text comes from a resource and replaces any dates a reused row was showing.
            vb.tvTermValidityTime.setText(R.string.period_of_validity_normal)
        }

        vb.btnSubServer.setDebouncedClickListener {
            ArouterHelper.navigate("/subscription/subscription_server_help_activity")
        }
    }
}
