package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * Takes no constructor arguments; each field is a var that starts null and is set afterwards.
 */
class SaveWifiInfoRequest : BaseCommonRequest() {
    //WiFi 密码
    var password: String? = null

    // WiFi SSID
    var ssid: String? = null

    // WiFi BSSID（MAC 地址）
    var bssid: String? = null

    //WiFi 安全类型
    var authMode: Int? = null

    //加密类型
    var encType: Int? = null

    //用户 WiFi 记录 ID
    var userWifiId: Long? = null

}
