package app.event

import com.callevex.trac.camera.bean.WechatLoginInfoBean

/**
 * 微信授权后拿到的用户信息
 */
data class LoginInfoEvent(val loginInfo: WechatLoginInfoBean)
