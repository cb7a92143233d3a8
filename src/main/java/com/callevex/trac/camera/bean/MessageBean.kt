/*
 * Holds one message between a sender and a receiver id; it is Serializable, and optional fields
 * such as content and state default to null.
 */
package com.callevex.trac.camera.bean

import java.io.Serializable

data class MessageBean(
    var messageId: Long,
    var receiverId: Long,
    var senderId: Long,
    var title: String,
    var feature: String? = null,
    var type: Int,
    var linkType: Int,
    var content: String? = null,
    var state: Int? = null,
    var gmtCreate: Long? = null,
    var logoText: String? = null,
    var logoColor: String? = null
) : Serializable {

}
