/*
 * Formats a millisecond duration as HH:mm:ss, and null gives "00:00:00".
 */
package com.callevex.trac.camera.util

object TimeFormatUtil {

    /**
     * 将时间（毫秒）转换为 "HH:mm:ss" 格式，不足 10 的位补 0。
     * @param milleTime 要转换的时间，单位为毫秒
     * @return 格式化后的时间字符串
     */
    fun formatDuration(milleTime: Long?): String {
        var diffH = 0
        var diffM = 0
        var diffS = 0

        milleTime?.let {
            val totalSeconds = milleTime / 1000
            // These are the seconds past the whole hour. In the hour branch they are split into
            // minutes and seconds: 3725000 ms gives 1 hour and 125 seconds, then 2 minutes 5
            // seconds, which prints as "01:02:05".
            diffS = (totalSeconds % 3600).toInt() // 剩余秒数

            if (totalSeconds < 3600) {
                // 如果总秒数小于 3600，直接计算分钟和秒
                diffM = (totalSeconds / 60).toInt()
                diffS = (totalSeconds % 60).toInt()
            } else {
                // 否则计算小时、分钟和秒
                diffH = (totalSeconds / 3600).toInt()
                // A remainder of 1 to 59 stays as seconds with minutes 0, so 3630 s gives
                // "01:00:30".
                if (diffS != 0) {
                    if (diffS > 60) {
                        diffM = diffS / 60
                        diffS = diffS % 60
                    } else if (diffS == 60) {
                        // 分钟加一，秒归零
                        diffM++
                        diffS = 0
                    }
                }
            }
        }

        // 格式化为两位数
        val formattedH = if (diffH < 10) "0$diffH" else diffH.toString()
        val formattedM = if (diffM < 10) "0$diffM" else diffM.toString()
        val formattedS = if (diffS < 10) "0$diffS" else diffS.toString()

        return "$formattedH:$formattedM:$formattedS"
    }
}
