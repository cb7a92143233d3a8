/*
 * Restarts the app and then kills the current process. It either relaunches the launcher activity
 * in a fresh task or reopens MainContainerActivity. restartMainActivity waits half a second on a
 * coroutine before choosing a path: a system language change clears ActivityStack and does a full
 * restart, while an in-app change marks the intent with is_switch_language.
 */
package com.callevex.trac.camera.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import com.callevex.trac.camera.activity.main.MainContainerActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.imageutil.ActivityStack

object AppUtil {

    /**
     * 重启应用程序
     */
    fun restartApp(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(context.packageName)
        // The !! throws if the package has no launch intent. NEW_TASK is required when context is
        // not an activity, and CLEAR_TASK drops the old back stack.
        val startAct = context.packageManager.getLaunchIntentForPackage(
            context.packageName
        )!!
        // 清除之前的任务栈和Activity
        startAct.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(startAct)
        // 杀死当前进程
        Process.killProcess(Process.myPid())
    }

    /**
     * isSystemChange true 是切换系统语言 需要重启整个app 不能仅仅重启主路由页面
     * isSystemChange false 是App内切换语言 只需要重启主路由页面
     */
    fun restartMainActivity(context: Context, isSystemChange: Boolean) {
        GlobalScope.launch {
            delay(500)
            if (isSystemChange) {
                ActivityStack.getInstance()?.clear()
                restartApp(context)
            } else {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                am.killBackgroundProcesses(context.packageName)
                val intent = Intent(context, MainContainerActivity::class.java)
                intent.putExtra("is_switch_language", true)
                // 清除之前的任务栈和Activity
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
                // 杀死当前进程
                Process.killProcess(Process.myPid())
            }
        }
    }

}
