/*
 * Renders one card per organisation: its name, how many more devices it can still bind, and a
 * nested list of its devices. The unbind callback supplied by the caller is passed unchanged to
 * each nested DeviceInfoAdapter, so every organisation's device list is given the same handler.
 */
package com.callevex.trac.camera.activity.camera.camerabindlist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.bean.OrgDeviceInfoBean
import com.callevex.trac.camera.databinding.CameraBindItemBinding

class CameraBindAdapter(
    dataList: ArrayList<OrgDeviceInfoBean>,
    val unBindCallBack: (CameraDeviceInfoBean) -> Unit,
) :
    BaseQuickAdapter<OrgDeviceInfoBean, BaseViewHolder>(R.layout.camera_bind_item, dataList) {


    override fun convert(holder: BaseViewHolder, item: OrgDeviceInfoBean) {
        val itemBinding: CameraBindItemBinding = holder.getViewBinding(CameraBindItemBinding::bind)
        itemBinding.tvOrganizeName.text = item.orgName
        // A null availableBindNumber is shown as 0, so the placeholder always receives a number.
        itemBinding.tvLeftBindNumber.text = String.format(
            context.getString(R.string.camera_bind_left_can_bind_number_placeholder),
            item.availableBindNumber ?: 0,
        )
        // A null list and an empty list both hide the nested list. The !! below is only reached
        // after this check has ruled out null.
        if (item.orgDeviceList.isNullOrEmpty()) {
            itemBinding.rvBindInfo.setGone()
        } else {
            itemBinding.rvBindInfo.setVisible()
            val orgDeviceList = item.orgDeviceList!!
            // A new nested adapter is built every time a row is bound, so a recycled row does not
            // keep the previous organisation's devices.
            itemBinding.rvBindInfo.setAdapter(DeviceInfoAdapter(orgDeviceList, unBindCallBack))
        }
    }
}
