/*
 * Shows each service package as a list row with its title, icon, price and service period. The
 * text comes from string resources used as format templates.
 */
package com.callevex.trac.camera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PackageServerInfoBean
import com.callevex.trac.camera.databinding.PayPackageItemBinding
import com.callevex.trac.camera.util.FormatUtils

class PayPackageAdapter(dataList: ArrayList<PackageServerInfoBean>) :
    BaseQuickAdapter<PackageServerInfoBean, BaseViewHolder>(
        R.layout.pay_package_item, dataList
    ) {

    override fun convert(holder: BaseViewHolder, item: PackageServerInfoBean) {
        val binding = holder.getViewBinding(PayPackageItemBinding::bind)
        binding.tvPackageName.text = item.serviceTitle
        // The icon is set only when FormatUtils returns a resource for this service id; otherwise
        // the image view is left as it was.
        FormatUtils.getServicePackageIcon(item.serviceId)?.let {
            binding.ivPackageIcon.setImageResource(it)
        }
        binding.tvPackageMoney.text = String.format(context.getString(R.string.pay_launch_pay_money_placeholder), item.rmbPrice.toString())
        // The period line is filled only when both dates are present; otherwise the text view is
        // left unchanged.
        if (item.serviceStartDate != null && item.serviceEndDate != null) {
            binding.tvPackageTime.text = String.format(context.getString(R.string.pay_launch_pay_time_placeholder),
                DateUtil.formatYearMonthDay(item.serviceStartDate!!),
                DateUtil.formatYearMonthDay(item.serviceEndDate!!))
        }
    }
}
