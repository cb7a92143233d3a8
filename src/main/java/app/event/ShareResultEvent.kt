package app.event

import com.callevex.trac.camera.constant.CommonConstant.ThirdResultType

/**
 * 三方分享结果，platform 0 微信，1 抖音
 */
data class ShareResultEvent(val platform: Int, val result: ThirdResultType)
