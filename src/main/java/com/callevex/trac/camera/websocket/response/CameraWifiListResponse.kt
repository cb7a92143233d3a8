package com.callevex.trac.camera.websocket.response

import com.callevex.trac.camera.bean.camera.CameraWifiInfoBean

/**
 * WIFI列表响应
 * @property existwifi List<CameraWifiInfoBean>? "已连接WIFI列表"
 * @property searchwifi List<CameraWifiInfoBean>? "搜索WIFI列表"
 */
class CameraWifiListResponse {
    /**
     * Both lists default to null, so callers must handle null as well as empty.
     */
    var existwifi: List<CameraWifiInfoBean>? = null
    var searchwifi: MutableList<CameraWifiInfoBean>? = null
}
