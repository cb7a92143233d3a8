/*
 * Holds a response's MessageBean list, which starts null, so callers must handle a missing list.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.MessageBean

class MessageDetailListResponse {
    val messageDtoList: ArrayList<MessageBean>? = null
}
