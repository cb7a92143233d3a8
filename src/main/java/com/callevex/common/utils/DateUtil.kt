/*
 * Turns millisecond timestamps and second counts into display strings and compares timestamps with
 * the current day. Each formatter builds a new SimpleDateFormat, which uses the default locale and
 * time zone unless the code passes a locale. The current time comes from
 * TimeUtil.currentTimeMillis(), except in getYearRange, which uses System.currentTimeMillis(). For
 * non-Chinese locales, the Chinese patterns are passed through cleanTimeText before formatting,
 * and weekday names come from the common_array_week string array through getWeekdayName.
 */
package com.callevex.common.utils

import com.callevex.common.R
import com.callevex.common.extension.cleanTimeText
import app.config.AppConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
    fun getWeekdayName(millis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(millis)

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) // 使用Calendar类中的常量来获取星期数值

        // DAY_OF_WEEK runs from 1 for SUNDAY to 7 for SATURDAY, so the array is read at 0..6 and
        // must list seven names starting with Sunday.
        return AppConfig.getApplication().resources.getStringArray(R.array.common_array_week)[dayOfWeek - 1] // 减1是为了将星期数值转换为数组索引
    }

    /**
     * 获取从当年倒序到2023年的年份列表
     */
    fun getYearRange(): ArrayList<Int> {
        val years = ArrayList<Int>()
        // 获取当前年份
        val cal = Calendar.getInstance()
        cal.setTime(Date(System.currentTimeMillis()))
        val currentYear = cal.get(Calendar.YEAR)
        // No year before this limit is listed; if the current year is two past the limit, the list
        // holds three years, newest first.
        val limitTime = 2023
        // A device clock set earlier than the limit year gives an empty list.
        if (limitTime > currentYear) {
            return years
        }
        for (i in currentYear downTo limitTime) {
            years.add(i)
        }
        return years
    }

    fun formatDateTimeMinutes(time: Long): String {
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
        return simpleDateFormat.format(date)
    }

    fun formatDate(time: Long): String {
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
        return simpleDateFormat.format(date)
    }

    fun formatYearMonth(time: Long): String {
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val sdf = SimpleDateFormat("yyyy/MM ")
        return sdf.format(date)
    }

    fun formatYearMonthDay(time: Long): String {
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val sdf = SimpleDateFormat("yyyy/MM/dd ")
        return sdf.format(date)
    }

    fun formatYear(time: Long): String {
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val simpleDateFormat = SimpleDateFormat("yyyy")
        return simpleDateFormat.format(date)
    }

    /**
     * 是否为今天或今天之后
     *
     * @param time time
     */
    fun isTodayOrLater(time: Long): Boolean {
        val currentTime = TimeUtil.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving each value at
        // local midnight, so the two are compared by calendar day; currentDay holds the day of
        // time and compareDay holds today.
        val currentDay: Date = dateFormat.parse(dateFormat.format(Date(time)))
        val compareDay: Date = dateFormat.parse(dateFormat.format(Date(currentTime)))
        // True when time falls on today or any later day, so a moment late tonight and one next
        // week both return true, while yesterday returns false.
        return currentDay == compareDay || compareDay.before(currentDay)
    }

    /** Whether [time] falls on today or on an earlier day. */
    fun isTodayOrPast(time: Long): Boolean = isBeforeToday(time) || isSameDayAsToday(time)

    /**
     * 是否早于今天
     *
     * @param time time
     */
    fun isBeforeToday(time: Long): Boolean {
        val currentTime = TimeUtil.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDay: Date = dateFormat.parse(dateFormat.format(Date(time)))
        val compareDay: Date = dateFormat.parse(dateFormat.format(Date(currentTime)))
        // Only days strictly before today count; any moment today returns false.
        return compareDay.after(currentDay)
    }

    fun getMonthStartMillis(date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Only the day field changes; the time of day of date is kept, so the result is not
        // midnight of the first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.time.time
    }

    fun getMonthEndMillis(date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // getActualMaximum gives 28, 29, 30 or 31 for the month of date, and the time of day of
        // date is kept rather than moved to the end of the day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return calendar.time.time
    }

    fun formatHourMinute(time: Long): String {
        // 将long Timestamp转换为Date对象
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(date)
    }

    fun formatDashDate(time: Long): String {
        // 将long Timestamp转换为Date对象
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(date)
    }

    fun formatChineseDate(time: Long): String {
        // 将long Timestamp转换为Date对象
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        var pattern = "yyyy年MM月dd日"
        if (!LanguageUtil.isChineseLocale()) {
            pattern = pattern.cleanTimeText()
        }
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(date)
    }

    fun formatDateWithWeekday(time: Long): String {
        // 创建 Date 对象
        val date = Date(time)

        // 创建 SimpleDateFormat 对象以输出中文格式的日期
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA)

        // 使用 SimpleDateFormat 格式化日期
        return if (LanguageUtil.isChineseLocale()) {
            // EEEE in Locale.CHINA prints 星期 followed by a day character; in Chinese locales that
            // prefix is shortened to 周.
            simpleDateFormat.format(date).replace("星期", "周")
        } else {
            // Only the 星期 prefix is replaced by the localized name from getWeekdayName, so the
            // Chinese day character after it stays in the string that is then passed through
            // cleanTimeText.
            simpleDateFormat.format(date).replace("星期", getWeekdayName(time)).cleanTimeText()
        }
    }

    fun formatChineseDateTime(time: Long): String {
        // 将long Timestamp转换为Date对象
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        var patten = "MM月dd日HH时mm分ss秒"
        if (!LanguageUtil.isChineseLocale()) {
            patten = patten.cleanTimeText()
        }
        val simpleDateFormat = SimpleDateFormat(patten)
        return simpleDateFormat.format(date)
    }

    fun addYears(year: Int): Long {
        val now = TimeUtil.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(now)
        // A negative count moves back in time. The other fields of now, including the time of day,
        // are kept. Because Calendar is lenient by default, a leap day moved to a non-leap year
        // rolls over into the next month.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year)
        return calendar.time.time
    }

    /**
     * formatTime
     * 1.当分钟>60的时候，将分钟换算成小时加分钟
     * 2.输出的格式&&单位需要改变
     *
     * @param time int
     * @return String
     */
    fun formatTimeHms(time: Int): String? {
        //分钟 秒数
        var minute = 0
        var second = 0
        //小时数
        var hour = 0
        // For example, 3725 seconds gives hour 1 and remainder 125, so minute 2 and second 5,
        // printed as 01:02:05; below one hour, 125 gives 00:02:05.
        if (time >= 60 * 60) {
            hour = time / 3600
            if (time % 3600 != 0) {
                val start = time % 3600
                if (start >= 60) {
                    minute = start / 60
                    second = start % 60
                    if (second == 0) {
                        second = 0
                    }
                } else {
                    // A remainder under one minute goes straight to seconds, so 3630 gives
                    // 01:00:30.
                    second = start
                }
            } else {
                minute = 0
                second = 0
            }
        } else {
            minute = time / 60
            if (time % 60 != 0) {
                second = time % 60
            } else {
                second = 0
            }
        }
        // Each part gets a leading zero only when it is below 10, so hours above 99 print in full;
        // for example, 360000 seconds gives 100:00:00.
        return "${if (hour < 10) "0$hour" else hour}:${if (minute < 10) "0$minute" else minute}:${if (second < 10) "0$second" else second}"
    }

    fun formatTimeOptionalHour(time: Int): String {
        var minute = 0
        var second = 0
        var hour = 0
        // The seconds are split into hours, minutes and seconds exactly as in formatTimeHms; only
        // the output differs.
        if (time >= 60 * 60) {
            hour = time / 3600
            if (time % 3600 != 0) {
                val start = time % 3600
                if (start >= 60) {
                    minute = start / 60
                    second = start % 60
                    if (second == 0) {
                        second = 0
                    }
                } else {
                    second = start
                }
            } else {
                minute = 0
                second = 0
            }
        } else {
            minute = time / 60
            if (time % 60 != 0) {
                second = time % 60
            } else {
                second = 0
            }
        }

        // The hour and its colon appear only from 3600 seconds up, so 125 gives 02:05 and 3725
        // gives 01:02:05.
        var format = if (hour > 0) {
            "${if (hour < 10) "0$hour" else hour}:"
        } else {
            ""
        }
        format += "${if (minute < 10) "0$minute" else minute}:${if (second < 10) "0$second" else second}"
        return format
    }

    // 是否同一天
    fun isSameDay(date1: Long?, date2: Long?): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        // A null argument is treated as epoch 0, so two nulls count as the same day.
        calendar1.setTime(Date(date1 ?: 0))
        calendar2.setTime(Date(date2 ?: 0))
        // The two instants are compared by YEAR and DAY_OF_YEAR in the default time zone, so
        // instants one millisecond apart on either side of local midnight count as different days.
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR))
    }

    // 判断是否为今天
    fun isSameDayAsToday(compareDate: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()

        calendar1.setTime(Date(compareDate))
        calendar2.setTime(Date(TimeUtil.currentTimeMillis()))
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR))
    }

    fun formatterMatchDateTime(time: Long): String {
        val today = Calendar.getInstance()
        today.time = Date(TimeUtil.currentTimeMillis())
        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = Date(time)
        val formatterStringDate = StringBuffer()

        //如果月份不相等则显示非 相对时间
        val currentMonth = today[Calendar.DAY_OF_MONTH]
        // Despite their names, currentMonth and targetMonth hold DAY_OF_MONTH for today and for
        // time.
        val targetMonth = currentCalendar[Calendar.DAY_OF_MONTH]
        // Formats time with the given pattern, after cleanTimeText outside Chinese locales, and
        // appends the result to the shared buffer.
        val formatterCallBack: ((String) -> Unit) = {
            var formatTimeText = it
            if (!LanguageUtil.isChineseLocale()) {
                formatTimeText = formatTimeText.cleanTimeText()
            }
            val dateFormat = SimpleDateFormat(formatTimeText)
            formatterStringDate.append(dateFormat.format(currentCalendar.getTime()))
        }
        // Today, yesterday and tomorrow labels appear only when the YEAR and MONTH fields match and the
        // days differ by 0 or 1; a day across a month boundary gets the full date.
        if (today[Calendar.YEAR] == currentCalendar[Calendar.YEAR] && today[Calendar.MONTH] == currentCalendar[Calendar.MONTH]) {
            val ctx = AppConfig.getApplication()
            if (currentMonth == targetMonth) {
                formatterStringDate.append(ctx.getString(R.string.common_today))
            } else {
                // A positive i means time is earlier in the month. For example, if today is the
                // 15th and time is the 14th, then i is 1 and the label is yesterday; -1 gives
                // tomorrow, and any other value gives the full date.
                val i = currentMonth - targetMonth
                if (i == 1) {
                    formatterStringDate.append(ctx.getString(R.string.common_yesterday))
                } else if (i == -1) {
                    formatterStringDate.append(ctx.getString(R.string.common_tomorrow))
                } else {
                    formatterCallBack.invoke("yyyy年MM月dd日")
                }
            }
        } else {
            formatterCallBack.invoke("yyyy年MM月dd日")
        }
        // The weekday name is appended in every branch, after a space, whether the first part is a
        // relative label or a full date.
        formatterStringDate.append(" " + getWeekdayName(time))
        return formatterStringDate.toString()
    }

    fun formatMonthDayTime(time: Long): String {
        // 将long Timestamp转换为Date对象
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val sdf = SimpleDateFormat("MM/dd HH:mm")
        return sdf.format(date)
    }

    fun formatDateTimeSeconds(time: Long): String {
        // 将long Timestamp转换为Date对象
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(date)
    }

    fun formatDateTimeCompact(time: Long): String {
        // 将long Timestamp转换为Date对象
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val sdf = SimpleDateFormat("yyyyMMddHHmm")
        return sdf.format(date)
    }

    fun formatSlashDateTime(time: Long): String {
        // 将long Timestamp转换为Date对象
        val date = Date(time)
        // 使用SimpleDateFormat进行格式化
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
        return sdf.format(date)
    }

    /**
     * formatTime
     * 1.当分钟>60的时候，将分钟换算成小时加分钟
     * 2.输出的格式&&单位需要改变
     *
     * @param duration Long
     * @return String
     */
    fun formatDurationHms(duration: Long): String {
        // duration is in milliseconds, and integer division drops the leftover part, so 999 ms or
        // less becomes 0 seconds.
        val totalSeconds = duration / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // For example, 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, printed as 01:02:05;
        // hours are not capped at 24 and take more than two digits from 100 up.
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}
