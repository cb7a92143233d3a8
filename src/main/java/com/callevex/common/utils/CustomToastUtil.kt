/*
 * Builds and shows toasts that use a custom layout. createToast inflates the layout, limits the
 * message width by screen orientation, picks a state icon from Type and places the toast near the
 * bottom of the screen. showToast and showToastForResult share the lastToastInfo and lastToastTime
 * pair: a message equal to the last one shown is skipped if less than 2000 ms have passed.
 * showResToast looks up a string resource and then calls showToast.
 */
package com.callevex.common.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.callevex.common.R
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.setGone
import app.config.AppConfig

// Toast显示工具类
// 自定义Toast样式，提供不同类型的提示信息展示
object CustomToastUtil {

    // 防重复显示的缓存信息和时间
    private var lastToastInfo: String? = null
    /**
     * Zero until the first toast is shown; after that it holds the TimeUtil time at which the last
     * toast was shown.
     */
    private var lastToastTime: Long = 0

    // Toast类型枚举
    enum class Type {
        SUCCEED,  // 成功
        ERROR,    // 错误
        /**
         * createToast has no case for WARNING, so its state icon is left exactly as the layout
         * defines it.
         */
        WARNING,
        QUESTION, // 问号
        NONE,     // 无图
    }

    // 创建自定义Toast
    fun createToast(info: String?, type: Type, time: Int): Toast {
        val context = AppConfig.getApplication().applicationContext
        val toast = Toast(context)
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_layout_custom_toast, null)
        val tvMessage = inflate.findViewById<TextView>(R.id.tv_message)!!
        // The dp360 dimension is used in landscape and dp240 otherwise, so long messages wrap
        // within that width.
        tvMessage.maxWidth = if (context.isLandscape()) context.getDimensionOffset(R.dimen.dp360) else context.getDimensionOffset(R.dimen.dp240)
        val ivState = inflate.findViewById<ImageView>(R.id.iv_state)!!
        when (type) {
            Type.ERROR -> {
                ivState.setImageResource(R.drawable.snack_error_icon)
            }

            Type.SUCCEED -> {
                ivState.setImageResource(R.drawable.snack_success_icon)
            }

            Type.QUESTION -> {
                ivState.setImageResource(R.drawable.common_question_icon)
            }

            Type.NONE -> {
                ivState.setGone()
            }

            else -> {}
        }
        tvMessage.text = info
        toast.duration = time
        // The dp54 dimension is the y offset from the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, context.getDimensionOffset(R.dimen.dp54))
        toast.view = inflate
        return toast
    }

    fun showResToast(info: Int, type: Type = Type.ERROR, time: Int = Toast.LENGTH_LONG) {
        val s = AppConfig.getApplication().getString(info)
        showToast(s, type, time)
    }

    // 显示Toast
    fun showToast(info: String?, type: Type = Type.ERROR, time: Int = Toast.LENGTH_LONG) {
        // 防重复
        if (info == lastToastInfo && (TimeUtil.currentTimeMillis() - lastToastTime < 2000)) {
            // For example, showing the same text again 1500 ms later returns here, while at 2000
            // ms or later it shows again; any different text, including null after a string,
            // always shows.
            return
        }
        val toast = createToast(info, type, time)
        toast.show()
        // Both fields are recorded only after a toast is shown, so a skipped call does not extend
        // the 2000 ms window.
        lastToastInfo = info
        lastToastTime = TimeUtil.currentTimeMillis()
    }

    // 显示Toast，返回Toast对象
    fun showToastForResult(info: String?, type: Type = Type.ERROR, time: Int = Toast.LENGTH_LONG): Toast? {
        // 防重复
        if (info == lastToastInfo && (TimeUtil.currentTimeMillis() - lastToastTime < 2000)) {
            // Null tells the caller that the message was skipped as a duplicate and no Toast was
            // created.
            return null
        }
        val toast = createToast(info, type, time)
        toast.show()
        lastToastInfo = info
        lastToastTime = TimeUtil.currentTimeMillis()
        return toast
    }
}
