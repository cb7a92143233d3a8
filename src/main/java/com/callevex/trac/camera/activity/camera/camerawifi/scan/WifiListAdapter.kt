/*
 * Fills one list row per camera Wi-Fi entry with its name, signal icon, lock icon, connected mark,
 * info button and loading animation. The list library calls convert for each row as it binds it.
 * The mutable showSaveWifi flag decides whether the info button shows and how the connected mark
 * is hidden. Tapping the info button routes to the Wi-Fi info screen with that row's item.
 */
package com.callevex.trac.camera.activity.camera.camerawifi.scan

import android.graphics.drawable.LevelListDrawable
import app.animation.AnimationDecoderFactory
import app.animation.ApngAssetSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.camera.CameraWifiInfoBean
import com.callevex.trac.camera.databinding.WifiListItemBinding
import com.callevex.trac.camera.util.FormatUtils

class WifiListAdapter(isShowSaveWifi: Boolean) : BaseQuickAdapter<CameraWifiInfoBean, BaseViewHolder>(R.layout.wifi_list_item) {

    @JvmField
    var showSaveWifi: Boolean = isShowSaveWifi

    override fun convert(holder: BaseViewHolder, item: CameraWifiInfoBean) {
        val binding = holder.getViewBinding(WifiListItemBinding::bind)
        item?.run {
            // The divider is hidden only on the last row; with 5 items, position 4 hides it.
            binding.viewLine.setVisibleIf(holder.adapterPosition != data.size - 1)
            binding.tvWifiName.text = ssid
            (binding.ivCameraWifiSignalValue.drawable as LevelListDrawable).apply {
                // A missing rssiQuality counts as 0 and is turned into a level that picks the
                // signal image.
                level = FormatUtils.getSignalLevel(rssiQuality ?: 0)
            }
            if (connected == 1) {
                binding.ivConnectStatus.setVisible()
                //加载中的view，isConnecting可能为null
                binding.ivLoading.setGone()
            } else {
                // Invisible keeps the mark's space in the layout, while gone removes it when saved
                // Wi-Fi is not shown or a connection is in progress.
                if (!showSaveWifi || isConnecting == true) binding.ivConnectStatus.setGone() else binding.ivConnectStatus.setInvisible()
            }
            // Any nonzero encType counts as locked.
            if (encType != 0) binding.ivLockState.setVisible() else binding.ivLockState.setGone()
            if (showSaveWifi) binding.ivWifiInfo.setVisible() else binding.ivWifiInfo.setGone()
            // The listener is set again on every bind, so it sends the row's current item.
            binding.ivWifiInfo.setDebouncedClickListener {
                RouteNavigator.navigate("/camera/camera_wifi_info_activity", "wifi_info_bean", item)
            }
            //加载中的view，isConnecting可能为null
            if (isConnecting == true) {
                // A new decoder is built each time the row is bound while connecting.
                val drawable = AnimationDecoderFactory(ApngAssetSource(context, "apng/icon_special_black_loading.png"))
                binding.ivLoading.setImageDrawable(drawable)
                binding.ivLoading.setVisible()
            } else {
                binding.ivLoading.setGone()
            }
        }
    }

}
