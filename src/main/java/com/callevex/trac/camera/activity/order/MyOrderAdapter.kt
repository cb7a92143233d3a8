/*
 * Binds each OrderInfoBean to an item_my_order row. It fills in the organization name, the order
 * number, the pay time formatted by DateUtil, a nested package list and the paid amount inserted
 * into a string resource.
 */
package com.callevex.trac.camera.activity.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.adapter.PayPackageAdapter
import com.callevex.trac.camera.bean.OrderInfoBean
import com.callevex.trac.camera.databinding.ItemMyOrderBinding

/**
 * 我的订单适配器
 */
class MyOrderAdapter : BaseQuickAdapter<OrderInfoBean, BaseViewHolder>(R.layout.item_my_order) {
    override fun convert(holder: BaseViewHolder, item: OrderInfoBean) {
        holder.getViewBinding(ItemMyOrderBinding::bind).apply {
            tvOrderOrganize.text = item.orgName
            tvOrderNumber.text = item.orderNo
            // A null payTime leaves the text empty instead of calling the formatter.
            tvOrderTime.text = item.payTime?.let { DateUtil.formatSlashDateTime(it) }
            // A new nested adapter is built on every bind; when services is null the adapter
            // becomes null, which clears any package list left from a recycled row.
            val adapter = item.orgServicePackage?.services?.let { PayPackageAdapter(it) }
            rvPackageInfo.adapter = adapter
            tvPayMoney.text = String.format(context.getString(R.string.pay_launch_pay_money_placeholder), item.realAmountStr)
        }
    }
}
