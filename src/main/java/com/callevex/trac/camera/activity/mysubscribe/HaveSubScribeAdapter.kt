/*
 * Fills each row of the subscribed-services list from a SubscribeServiceBean: the organisation
 * name, a validity range with a near-expiry day count, a slash-joined service summary, remaining
 * cloud storage text, and the live and upgrade prompts. BaseQuickAdapter calls convert for each
 * row it binds. Every view whose text or visibility depends on the item is therefore set in both
 * branches, so a reused row never keeps the previous item's state. All four buttons navigate to
 * the same help route.
 */
package com.callevex.trac.camera.activity.mysubscribe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.SubscribeServiceBean
import com.callevex.trac.camera.databinding.ItemHaveSubscribeBinding
import com.callevex.common.extension.binding
import com.callevex.common.extension.hide
import com.callevex.common.extension.show
import com.callevex.common.utils.ArouterHelper
import com.callevex.common.utils.DateUtils
import com.callevex.common.utils.TimeUtils
import java.util.Date

class HaveSubScribeAdapter(dataList: MutableList<SubscribeServiceBean>) :
    BaseQuickAdapter<SubscribeServiceBean, BaseViewHolder>(R.layout.item_have_subscribe, dataList) {


    override fun convert(holder: BaseViewHolder, item: SubscribeServiceBean) {
        val vb = holder.binding<ItemHaveSubscribeBinding> { ItemHaveSubscribeBinding.bind(it) }
        vb.tvSubOrgName.text = item.orgName

        // With no expiry date, the validity text is cleared and the days-left label is hidden.
        if (item.expiryDate != null) {
            // Inside this branch expiryDate is non-null, so its fallback is never used, while a
            // null gmtCreate is formatted as epoch 0.
            val gmtCreate = DateUtils.formatDate(item.gmtCreate ?: 0L)
            val expiryDate = DateUtils.formatDate(item.expiryDate ?: 0L)

            vb.tvTermValidityTime.text =
                String.format(context.getString(R.string.subscribe_validity_time_placeholder), gmtCreate, expiryDate)

            // This counts the days from the current time to the expiry date. With the threshold
            // below, a count of 29 shows the label and 30 or more hides it.
            var leftDay =
                DateUtils.daysBetween(Date(TimeUtils.now()), Date(item.expiryDate ?: 0L))

            if(leftDay < 30){
                vb.tvLeftTime.text = String.format(context.getString(R.string.subscribe_sub_left_time_placeholder),leftDay)
                vb.tvLeftTime.show()
            }else{
                vb.tvLeftTime.hide()
            }

        } else {
            vb.tvTermValidityTime.text = ""
            vb.tvLeftTime.hide()
        }

        // Parts are joined with "/ " and the last part has none, giving title/ months/ live/
        // members/ storage, with months present only when there is an expiry date.
        val strB = StringBuffer()
        strB.append(item.serviceTitle + "/ ")

        // Months are counted only when an expiry date is present.
        if (item.expiryDate != null) {
        // The month count comes from the expiry date and gmtCreate, with a null gmtCreate read as
        // epoch 0.
        val month = DateUtils.monthsBetween(
            Date(item.expiryDate ?: 0L),
            Date(item.gmtCreate ?: 0L)
        )



        strB.append(
            String.format(
                context.getString(R.string.subscribe_months_placeholder),
                month
            ) + "/ "
        )
        }

        // Only a liveCode of 1 counts as live opened; any other value, null included, gives the
        // not-open text.
        if (item.liveCode == 1) {
            strB.append(context.getString(R.string.open_live) + "/ ")
        } else {
            strB.append(context.getString(R.string.not_open_live) + "/ ")
        }
        strB.append(String.format(context.getString(R.string.subscribe_humans_placeholder), item.memberLimit) + "/ ")

        strB.append(String.format(context.getString(R.string.subscribe_storage_placeholder), item.cloudLimit))

        vb.tvServerDesc.text = strB.toString()

        // cloudSurplusCount is shown as it is, with no formatting.
        vb.tvCloudStorage.text = item.cloudSurplusCount

        // The open-live prompt and the go-look link appear only when live is not opened, matching
        // the not-open text in the summary.
        if (item.liveCode == 1) {
            vb.tvOpenLive.hide()
            vb.llGoLook.hide()
        } else {
            vb.tvOpenLive.show()
            vb.llGoLook.show()
        }

        // A null canUpgrade hides the upgrade button, just as false does.
        if (item.canUpgrade == true) { //是否可以升级
            vb.btnUpgradePackage.show()
        } else {
            vb.btnUpgradePackage.hide()
        }

        // Each listener's route is fixed here and does not depend on the bound item.
        vb.tvOpenLive.setDebouncedClickListener {
            ArouterHelper.navigate("/subscription/subscription_server_help_activity")
        }

        vb.llGoLook.setDebouncedClickListener {
            ArouterHelper.navigate("/subscription/subscription_server_help_activity")
        }
        vb.btnRenew.setDebouncedClickListener {

            ArouterHelper.navigate("/subscription/subscription_server_help_activity")
        }

        vb.btnUpgradePackage.setDebouncedClickListener {
            ArouterHelper.navigate("/subscription/subscription_server_help_activity")
        }

    }

}
