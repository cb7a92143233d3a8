/*
 * Reads the Activity's intent only when invoked, and missing extras, a missing key or a wrong type
 * all give null.
 */
package com.callevex.trac.camera.activity.match.create

import android.app.Activity
import com.callevex.trac.camera.bean.MathDetailBean

// 从 Intent 附加数据中读取比赛详情，类型不符时返回 null。
class IntentExtraMatchDetail(private val activity: Activity, private val name: String) : () -> MathDetailBean? {
    override fun invoke(): MathDetailBean? = activity.intent.extras?.get(name) as? MathDetailBean
}
