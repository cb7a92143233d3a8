/*
 * Wraps a nullable, read-only pageList of CloudVideoInfoBean entries that starts null and has no
 * setter.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.CloudVideoInfoBean

class UserHighLightsVideoListResponse {
    val pageList: ArrayList<CloudVideoInfoBean>? = null
}
