/*
 * Binds each bound camera device to a list row that shows its name, its bind time and an unbind
 * action. convert fills the row from one CameraDeviceInfoBean. When the unbind view is clicked, it
 * hands that item to the unBindCallBack supplied by the owner. It greys out the name and time when
 * the device carries frozen text.
 */
package com.callevex.trac.camera.activity.camera.camerabindlist

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.databinding.DeviceInfoItemBinding
import java.util.ArrayList

class DeviceInfoAdapter(dataList: ArrayList<CameraDeviceInfoBean>, private val unBindCallBack: (CameraDeviceInfoBean) -> Unit) :
    BaseQuickAdapter<CameraDeviceInfoBean, BaseViewHolder>(R.layout.device_info_item, dataList) {

    override fun convert(holder: BaseViewHolder, item: CameraDeviceInfoBean) {
        val binding = holder.getViewBinding(DeviceInfoItemBinding::bind)

        binding.tvDeviceName.text = item.name

        binding.tvUnBind.setDebouncedClickListener {
            unBindCallBack(item)
        }

        val timeStr = StringBuffer()
        // A null gmtCreate is formatted as 0L rather than skipped.
        timeStr.append(String.format(context.getString(R.string.camera_bind_left_bind_time_placeholder), DateUtil.formatDashDate(item.gmtCreate ?: 0L)))
        // Frozen devices show their frozen text and are greyed out
        if (!TextUtils.isEmpty(item.frozenText)) {
            timeStr.append("(${item.frozenText})")
            binding.tvBindTime.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
            binding.tvDeviceName.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
        } else {
            // Both branches set the colours because rows are reused. Without this branch, a row
            // that last showed a frozen device would stay grey.
            binding.tvBindTime.setTextColor(context.getColorRes(R.color.common_color_3f465f))
            binding.tvDeviceName.setTextColor(context.getColorRes(R.color.common_color_3f465f))
        }
        binding.tvBindTime.text = timeStr.toString()
    }

}
