/*
 * Renders one list row per camera device from the wifi_info_item layout, showing its name, a
 * new-device tag and an indicator. The indicator appears when the externally assigned pairs list
 * holds a non-empty value for the device's serial number.
 */
package com.callevex.trac.camera.activity.camera.scan

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.databinding.WifiInfoItemBinding
import app.config.AppConfig
import com.chad.library.adapter.base.BaseQuickAdapter

class DeviceInfoAdapter : BaseQuickAdapter<CameraDeviceInfoBean, BaseViewHolder>(R.layout.wifi_info_item) {
    /**
     * Assigned from outside and searched by first element on each bind; with duplicate keys the
     * first match wins.
     */
    var pairs: java.util.ArrayList<Pair<String?, String?>> = arrayListOf()

    override fun convert(holder: BaseViewHolder, item: CameraDeviceInfoBean) {
        val viewBinding = holder.getViewBinding(WifiInfoItemBinding::bind)

        // Second value of the pair keyed by this device's serial number, if any
        val ipInfo: String? = pairs.firstOrNull { it.first == item.serialNumber }?.second

        if (AppConfig.isDebug()) {
            // A missing value prints as empty, so "Cam1" with no match shows "Cam1 " with a
            // trailing space.
            viewBinding.tvBlueName.text = "${item.name} ${ipInfo ?: ""}"
        } else {
            viewBinding.tvBlueName.text = item.name
        }

        viewBinding.tvGetIpState.setVisibleIf(ipInfo?.isNotEmpty() == true)
        // A null newTag counts as false and hides the tag.
        viewBinding.tvNewTag.visibility = if (item.newTag == true) View.VISIBLE else View.GONE
    }
}
