/*
 * Response exposing CloudVideoInfoBean entries under pageList, read-only, nullable and null by
 * default.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.CloudVideoInfoBean

class CollectVideoListResponse {
    val pageList: java.util.ArrayList<CloudVideoInfoBean>? = null

}
