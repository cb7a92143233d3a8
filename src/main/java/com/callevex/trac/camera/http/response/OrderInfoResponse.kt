/*
 * Holds a page of OrderInfoBean entries whose list starts null, so callers must handle its
 * absence.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.OrderInfoBean

class OrderInfoResponse {
    val pageList: ArrayList<OrderInfoBean>? = null
}
