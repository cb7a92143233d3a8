/*
 * Holds an invite link with optional button and tip text.
 */
package com.callevex.trac.camera.bean

data class InviteUrlBean(
    val inviteUrl: String,
    // 按钮文案
    var buttonText: String? = null,
    // 提示文案
    val tips: String? = null
)
