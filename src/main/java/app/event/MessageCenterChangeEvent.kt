package app.event

import com.callevex.trac.camera.bean.MessageBean

/**
 * The message center's messages were (re)loaded.
 */
data class MessageCenterChangeEvent(val list: ArrayList<MessageBean>?)
