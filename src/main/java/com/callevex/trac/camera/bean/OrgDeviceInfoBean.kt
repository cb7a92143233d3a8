/*
 * Groups an organisation's id and name with its device list and available bind count.
 */
package com.callevex.trac.camera.bean

import java.util.ArrayList

class OrgDeviceInfoBean {
    var availableBindNumber: Int? = null
    var orgDeviceList: ArrayList<CameraDeviceInfoBean>? = null
    var orgId: Long? = null
    var orgName: String? = null
}
