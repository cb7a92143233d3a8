/*
 * Response exposing a read-only, nullable ArrayList of CloudVideoInfoBean entries as videoList.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.CloudVideoInfoBean

class CloudVideoListResponse {
    val videoList: java.util.ArrayList<CloudVideoInfoBean>? = null

}
