/*
 * Turns raw codes, ids, sizes and text from the rest of the app into display strings, resource
 * ids, masked text and small numeric levels. Every function is stateless and independent, so they
 * can be called in any order. Most functions read localized strings through the application
 * context from AppConfig; a few take a Context argument instead. Integer codes are mapped with
 * when expressions, and codes that aren't listed fall through to an empty string, null or a
 * default label. The only functions that build on one another are the section-label helpers:
 * getChartSectionName locates a section on a chart and then formats it with getSectionName.
 */
package com.callevex.trac.camera.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.callevex.common.extension.getColor as getColorCompat
import com.callevex.common.utils.ColorUtils
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.bean.VideoTeamLineChartStatisticBean
import com.callevex.trac.camera.constant.CommonConstant.MessageState
import app.config.AppConfig
import com.callevex.trac.camera.manager.UserManager
import java.math.BigDecimal
import java.security.SecureRandom
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern
import kotlin.math.roundToInt

object FormatUtils {

    /**
     * True only when the logged-in user's id equals the given id. If there is no user info and
     * userId is null, both sides are null and the result is also true.
     */
    fun isCurrentUser(userId: String?): Boolean {
        return UserManager.getUserInfo()?.userId == userId
    }

    /**
     * Buckets an RSSI reading into three levels, and the bounds are inclusive: for example -85
     * fails the first check but passes the second, so it returns 2.
     */
    fun getRssiLevel(rssi: Int): Int {
        return if (rssi >= -80) {
            3 // >= -80 信号强
        } else if (rssi >= -90) {
            2 // >= -90 信号中
        } else {
            1 // < -90 信号弱
        }
    }

    fun hideEmail(email: String): String {
        try {
            // The length check uses the part before the first "@", while the masking below stops
            // at the last "@". An empty string splits to a single empty part, so it is returned as
            // is.
            val humanName = email.split("@")[0]
            return if (!TextUtils.isEmpty(email)) {
                if (humanName.length <= 4) {
                    email
                } else { //只保留前四位和@后所有字符，其余变成*
                    val result = StringBuilder()
                    val atIndex = email.lastIndexOf("@")
                    for (i in email.indices) {
                        val c = email.toCharArray()[i]

                        if (i >= 4 && i < atIndex) {
                            result.append('*')
                        } else {
                            result.append(c)
                        }
                    }
                    result.toString()
                }
            } else {
                email
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return email

    }

    /**
     * Masks all but the last four characters, so "13812345678" becomes "*******5678". Empty input
     * and input of four characters or fewer are returned unchanged.
     */
    fun hidePhoneNumber(pNumber: String): String {
        val phoneNumber = pNumber
        return if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.length <= 4) {
                phoneNumber
            } else {
                val result = StringBuilder()

                val numberLength = phoneNumber.length
                for (i in 0 until numberLength) {
                    val c = phoneNumber.toCharArray()[i]

                    //只保留尾4位其余变成*
                    if (i < phoneNumber.length - 4) {
                        result.append('*')
                    } else {
                        result.append(c)
                    }
                }
                result.toString()
            }
        } else {
            phoneNumber
        }
    }

    /**
     * Finds player-number phrases in recognized speech text and maps each one to the position in
     * the text where it last occurs.
     */
    fun parsePlayerNumbers(result: String): LinkedHashMap<Int, String> {
        val numberList = mutableListOf<String>()

        val numberMap = LinkedHashMap<Int, String>()

        // The localized "player number" word is lowercased, and the pattern below embeds it as is.
        // The input text is not lowercased, so the word must appear in lowercase there to match.
        val number = AppConfig.getContext().getString(R.string.speech_player_number).lowercase(Locale.ROOT)
        //正则匹配出其中的球员号码例如：01
        val pattern = if (LanguageUtil.isChineseLocale()) {
            Pattern.compile("\\d+$number")
        } else {
            Pattern.compile("$number (\\d+)")
        }

        val matcher = pattern.matcher(result)
        while (matcher.find()) {
            // group() with no argument returns the whole match, word included, and not just the
            // digits captured in group 1.
            numberList.add(matcher.group())
        }

        for (num in numberList) {
            // The key is the last index of the matched text. If the same phrase appears twice,
            // both matches write to the same key, so the map holds one entry, and it keeps the
            // position where that key was first inserted.
            numberMap[result.lastIndexOf(num)] = num
        }

        return numberMap
    }

    /**
     * 推荐剪辑的事件
     */
    fun getEventColor(eventBean: ActionEventBean, type: Int, homeTeamId: Long?): Int {
        // True when the home team id equals the event's team id. If both are null this is also
        // true. The function returns a color resource id, not a resolved color: type 101 and type
        // 1 each have their own palette and every other type uses the default one. Within a
        // palette, the solid shades are for eligible events and the alpha-30 shades for ineligible
        // ones, with the darker shade going to the home team.
        val teamId = homeTeamId == eventBean.teamId
        return when (type) {
            101 -> {
                when {
                    eventBean.isEligibleEvent -> {
                        when (teamId) {
                            true -> {
                                //有效事件
                                R.color.common_color_388bff
                            }

                            else -> {
                                //有效事件
                                R.color.common_color_85b8ff
                            }
                        }
                    }

                    else -> {
                        when (teamId) {
                            true -> {
                                //无效事件
                                R.color.common_color_alpha_30_388bff
                            }

                            else -> {
                                // 无效事件
                                R.color.common_alpha_30_color_85b8ff
                            }
                        }
                    }
                }
            }

            1 -> {
                when {
                    eventBean.isEligibleEvent -> {
                        when (teamId) {
                            true -> {
                                //有效事件
                                R.color.common_color_6e5dc6
                            }

                            else -> {
                                //有效事件
                                R.color.common_color_9f8fef
                            }
                        }
                    }

                    else -> {
                        when (teamId) {
                            true -> {
                                //无效事件
                                R.color.common_color_alpha_30_6e5dc6
                            }

                            else -> {
                                // 无效事件
                                R.color.common_color_alpha_30_9f8fef
                            }
                        }
                    }
                }
            }

            else -> {
                // 默认事件
                when {
                    eventBean.isEligibleEvent -> {
                        when (teamId) {
                            true -> {
                                //有效事件
                                R.color.common_color_2abb7f
                            }

                            else -> {
                                //有效事件
                                R.color.common_color_7ee2b8
                            }
                        }
                    }

                    else -> {
                        when (teamId) {
                            true -> {
                                //无效事件
                                R.color.common_color_alpha_30_2abb7f
                            }

                            else -> {
                                // 无效事件
                                R.color.common_color_alpha_30_7ee2b8
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取时间段描述
     */
    fun getSectionName(section: Int, isFullSection: Boolean = false): String = when {
        // Every value of 4 or less, including 0 and negative values, uses the regular-period
        // placeholder with the raw number. When isFullSection is set, the full-period string is
        // used instead.
        section <= 4 -> {
            if (isFullSection) {//Full of Lesson{?}
                AppConfig.getContext().getString(R.string.cloud_video_placeholder_full_lesson).format(section.toString())
            } else {//lesson
                AppConfig.getContext().getString(R.string.cloud_video_placeholder_lesson).format(section.toString())
            }
        }

        /**
         * 超时默认从第1个OT开始
         */
        else -> {
            // Overtime is numbered from 1, so section 5 gives OT 1 and section 6 gives OT 2.
            val ot = section - 4
            if (isFullSection) {//full of OT 1
                AppConfig.getContext().getString(R.string.cloud_video_overtime_full_placeholder).format(ot.toString())
            } else {//OT 1
                AppConfig.getContext().getString(R.string.cloud_video_overtime_placeholder).format(ot.toString())
            }
        }
    }

    /**
     * 获取足球时间段描述
     */
    fun getFootballSectionName(section: Int): String {
        // Section is 1-based: section 1 reads element 0 of the football section array. A section
        // greater than the array size yields an empty string.
        val timeArray = AppConfig.getContext().resources.getStringArray(R.array.football_scoring_section_first_array)
        return if (section <= timeArray.size) {
            timeArray[section - 1]
        } else {
            ""
        }
    }

    /**
     * 生成16位数字
     */
    fun generateRandomNumber(): String {
        // Builds a string of 16 independent SecureRandom digits from 0 to 9. It is returned as a
        // string so that leading zeros are kept.
        val sb = StringBuilder()
        val random: Random = SecureRandom()

        for (i in 0 until 16) {

            sb.append(random.nextInt(10))
        }
        return sb.toString()
    }

    /**
     * 直播回顾类型
     */
    fun getGameModeName(gameMode: Int?): String {
        // Code 0 is the match review label and code 1 the training review label. Null and any
        // other code fall back to the "all" label.
        return when (gameMode) {
            0 -> {
                //比赛Live回顾跳转
                AppConfig.getContext().getString(R.string.main_live_match_video)
            }

            1 -> {
                //训练Live回顾跳转
                AppConfig.getContext().getString(R.string.main_live_train_video)
            }

            else -> {
                AppConfig.getContext().getString(R.string.user_center_video_type_dialog_all)
            }

        }
    }

    /**
     * 请求接口转换比赛场景
     */
    fun getGameTypeName(gameType: Int?, isNeedAllStr: Boolean = false): String {
        // Codes 0, 1 and 2 each map to their own match-type label.
        return when (gameType) {
            0 -> {
                //联赛
                AppConfig.getContext().getString(R.string.member_statistic_sort_league_match)
            }

            1 -> {
                //1x1 or 友谊赛
                AppConfig.getContext().getString(R.string.member_statistic_sort_friendly_match)
            }

            2 -> {
                //practice_match
                AppConfig.getContext().getString(R.string.member_statistic_sort_practice_match)
            }

            else -> {
                // For null or unknown codes, the "all" label appears only when the caller asks for
                // it; otherwise the result is an empty string.
                if (isNeedAllStr) {
                    AppConfig.getContext().getString(R.string.member_statistic_sort_all_match)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * 语言类型
     */
    fun getLanguageName(languageType: Int?): String {
        // Only 0 and 1 map to specific languages; null and any other value show the follow-system
        // option.
        val languageName = when (languageType) {
            0 -> R.string.choose_language_sim_chinese
            1 -> R.string.choose_language_english
            else -> R.string.choose_language_system
        }
        return AppConfig.getContext().getString(languageName)
    }

    /**
     * 获取联盟角色展示
     */
    fun getLeagueRoleName(context: Context, roleId: Int?): String {
        // Role ids 1 to 3 map to their staff labels; null or any other id gives an empty string.
        return when (roleId) {
            1 -> {
                //1-超级管理员
                context.getString(R.string.league_staff_super_management)
            }

            2 -> {
                //2-联赛管理员
                context.getString(R.string.league_staff_league_management)
            }

            3 -> {
                //3-记分员
                context.getString(R.string.league_staff_invite_scorekeeper)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 获取players时间段描述
     */
    fun getPlayerSectionName(section: Int): String = when {
        // Regular periods show only their number, for example "3", while later periods reuse the
        // overtime placeholder, for example section 5 gives OT 1.
        section <= 4 -> {
            section.toString()
        }
        /**
         * 超时默认从第1个OT开始
         */
        else -> {
            AppConfig.getContext().getString(R.string.cloud_video_overtime_placeholder).format((section - 4).toString())
        }
    }

    /**
     * 获取视频可见范围展示
     */
    fun getPermissionTypeName(permissionType: Int?, context: Context): String {
        // Codes 0 to 4 each map to a visibility label, and the order of the branches doesn't
        // change the result. Null or any other code gives an empty string.
        return when (permissionType) {
            0 -> {
                //可见范围 0-当前联队 1-部分队伍 2-联赛工作人员 3-联赛所有成员
                context.getString(R.string.dialog_video_team_people_look)
            }

            1 -> {
                //可见范围 0-当前联队 1-部分队伍 2-联赛工作人员 3-联赛所有成员
                context.getString(R.string.dialog_video_part_team_look)
            }

            2 -> {
                //可见范围 0-当前联队 1-部分队伍 2-联赛工作人员 3-联赛所有成员
                context.getString(R.string.dialog_video_organize_look)
            }

            4 -> {
                //当前联赛所有人
                context.getString(R.string.league_current_league_show)
            }

            3 -> {
                //可见范围 0-当前联队 1-部分队伍 2-联赛工作人员 3-联赛所有成员
                context.getString(R.string.league_all_organize_show)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 相机存储大小 (KB) 转为 (单位, 数值)：按 1024 进位到 MB、GB，保留一位小数，如 48 GB -> ("GB", "48.0")
     */
    fun formatStorageSize(sizeKb: Long): Pair<String, String> {
        // The loop stops at GB even for larger sizes. For example, 2147483648 KB is divided twice
        // and gives ("GB", "2048.0"), and 1536 KB gives ("MB", "1.5").
        val units = arrayOf("KB", "MB", "GB")
        var value = sizeKb.toDouble()
        var i = 0
        while (value >= 1024 && i < units.size - 1) {
            value /= 1024
            i++
        }
        // Locale.US makes sure the decimal separator is always a dot, whatever the device locale.
        return Pair(units[i], String.format(Locale.US, "%.1f", value))
    }

    /**
     * 获取上传视频进度
     */
    fun getProgress(soFarBytes: Long, totalBytes: Long): Int {
        // Multiplying by 1f turns the division into floating point, so the percentage isn't
        // truncated to 0 too early. For example 512 of 2048 bytes gives 25; toInt then drops any
        // fraction.
        return (soFarBytes * 1f / totalBytes * 100).toInt()
    }

    /**
     * 根据时间刻度以及客队主队折线传入的时间段数据 != null 判断时间刻度属于哪个区间返回
     */
    fun getChartSectionName(
        homeLineChartBean: VideoTeamLineChartStatisticBean?,
        awayLineChartBean: VideoTeamLineChartStatisticBean?,
        value: Float
    ): String {
        // Looks up the quarter that a chart x value falls in, trying the home line first and the
        // away line only if home finds none.
        var section: Int? = null

        var endTime = 0L
        var startTime = 0L

        // The quarter start and end times are added to running totals rather than compared on
        // their own. For example, quarters (0, 600) and (600, 1200) give the windows 0..600 and
        // then 600..1800, so the value 700 matches the second quarter. Both bounds are inclusive.
        homeLineChartBean?.quarterTime?.run {
            for (quarterTime in this) {
                startTime += quarterTime.startTime ?: 0L
                endTime += quarterTime.endTime ?: 0L
                if (value >= startTime && value <= endTime) {
                    section = quarterTime.quarter
                    break
                }
            }
        }

        // The totals are reset so the away line is measured from zero. This also runs when a
        // matching home quarter had a null quarter number, because section is still null in that
        // case.
        if (section == null) {
            endTime = 0L
            startTime = 0L
            awayLineChartBean?.quarterTime?.run {
                for (quarterTime in this) {
                    startTime += quarterTime.startTime ?: 0L
                    endTime += quarterTime.endTime ?: 0L
                    if (value >= startTime && value <= endTime) {
                        section = quarterTime.quarter
                        break
                    }
                }
            }
        }

        // When neither line matches, section 0 is passed on, which getSectionName formats with the
        // regular-period placeholder and the number 0.
        return getSectionName(section ?: 0)
    }

    /**
     * 联赛报名队伍状态转换
     */
    fun getTeamSignUpState(teamSignUpState: Int?): Pair<Int, Int>? {
        // Returns a pair of string resource id and color resource id for states 0 (home team), 1
        // (under review) and 2 (sign-up succeeded), and null for any other state.
        val strId: Int?
        val colorId: Int?
        when (teamSignUpState) {
            //0:主队；1:待审核；2:报名成功
            0 -> {
                strId = R.string.main_match_league_home_team
                colorId = R.color.common_color_388bff
            }

            1 -> {
                strId = R.string.main_match_league_under_review
                colorId = R.color.common_color_f18d13
            }

            2 -> {
                strId = R.string.main_match_league_report_success
                colorId = R.color.common_color_37B4C3
            }

            else -> {
                strId = null
                colorId = null
            }
        }
        if (strId != null && colorId != null) {
            return Pair(strId, colorId)
        }
        return null
    }

    /**
     * 获取时间段描述
     */
    fun getSectionShortName(section: Int, gameSportType: Int?): String {
        // Sport type 2 uses Q1 to Q4 and then OT1, OT2 and so on. Sport type 1 uses halves, extra
        // time and penalties. Any other sport type gives an empty string.
        return when (gameSportType) {
            //通过联赛类型获取节
            2 -> {
                // Q1-Q4
                if (section <= 4) {
                    "Q$section"
                } else {
                    "OT${(section - 4)}"
                }
            }

            // Sections 1 and 2 give 1H and 2H, sections 3 and 4 give 1ET and 2ET, and every later
            // section gives PSO. For example, section 3 gives "1ET".
            1 -> {
                // 1H,2H,1ET,2ET,PSO
                when {
                    section <= 2 -> {
                        "${section}H"
                    }

                    section <= 4 -> {
                        "${section - 2}ET"
                    }

                    else -> {
                        "PSO"
                    }
                }
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 素材库分类
     */
    fun getHighlightsTypeName(context: Context, secondLevel: Int): String {
        // Only the five listed second-level codes have labels; any other code gives an empty
        // string.
        return when (secondLevel) {
            101 -> {
                //攻守转换
                context.getString(R.string.user_center_video_type_dialog_highlights_type_first)
            }

            102 -> {
                //进攻进球
                context.getString(R.string.user_center_video_type_dialog_highlights_type_second)
            }

            202 -> {
                //传接球失误
                context.getString(R.string.user_center_video_type_dialog_highlights_type_third)
            }

            203 -> {
                //Personal
                context.getString(R.string.user_center_video_type_dialog_highlights_type_fourth)
            }

            309 -> {
                //防反快攻
                context.getString(R.string.user_center_video_type_dialog_highlights_type_five)
            }

            else -> ""
        }
    }

    /**
     * 获取性别
     */
    fun getGenderName(gender: Int?): String {
        // Only code 1 gives male; null and every other value give female.
        return when (gender) {
            1 -> AppConfig.getContext().getString(R.string.common_male)
            else -> AppConfig.getContext().getString(R.string.common_female)
        }
    }

    /**
     * 蓝牙信号阈值
     */
    fun getSignalLevel(rssiLevel: Int): Int {
        // Maps a 0 to 100 style reading to a signal level: 0 stays 0, 1 to 33 give 1, and 34 to 66
        // give 2. For example, 50 gives 2. Anything else, including negative values and values
        // above 66, gives 3.
        var level = 0
        when (rssiLevel) {
            0 -> {
            }

            in 1..33 -> {
                level = 1
            }

            in 34..66 -> {
                level = 2
            }

            else -> {
                level = 3
            }

        }
        return level
    }

    /**
     * 第一运动：0-全部 1-足球 2-篮球
     */
    @DrawableRes
    fun getGameSportIcon(gameSportType: Int?): Int? {
        // Code 2 is basketball and code 1 is football; any other value, including 0 for all
        // sports, gives null, so the caller must handle having no icon.
        return when (gameSportType) {
            2 -> {
                R.drawable.game_sport_basketball_icon
            }

            1 -> {
                //1-足球
                R.drawable.game_sport_football_icon
            }

            else -> null
        }
    }

    /**
     * 运动类型名称
     */
    fun getGameSportName(context: Context, gameSportType: Int?): String {
        // Same codes as the icon lookup, with an empty string instead of null for unknown sports.
        return when (gameSportType) {
            2 -> {
                context.getString(R.string.common_basketball)
            }

            1 -> {
                //1-足球
                context.getString(R.string.common_football)
            }

            else -> ""
        }
    }

    /**
     * 颜色值转换
     */
    @ColorInt
    fun getTeamTextColor(context: Context, @ColorInt teamColor: Int): Int {
        // Only a team color whose hex form is exactly "#FFFFFF" gets the dark text color; every
        // other team color gets white text.
        val colorHex = ColorUtils.toHexColor(teamColor)
        return if (colorHex == "#FFFFFF") {
            //纯白色队伍颜色使用深色文本
            context.getColorCompat(R.color.common_color_3f465f)
        } else {
            context.getColorCompat(R.color.common_color_ffffff)
        }
    }

    /**
     * Returns the icon for training types 0 to 2, or null for type 3, null and unknown values.
     */
    fun getTrainTypeIcon(trainType: Int?): Drawable? {
        val context = AppConfig.getContext()
        return when (trainType) {
            //0-射门 1-盘带传球 2-战术
            1 -> {
                context.getDrawable(R.drawable.train_dribbling_small_icon)
            }

            2 -> {
                context.getDrawable(R.drawable.train_tactic_small_icon)
            }

            0 -> {
                context.getDrawable(R.drawable.train_shot_small_icon)
            }

            else -> null
        }
    }

    /**
     * Unlike the icon lookup, type 3 has its own label here, and null or unknown types show the
     * "all" label.
     */
    fun getTrainTypeName(trainType: Int?): String {
        val context = AppConfig.getContext()
        return when (trainType) {
            //0-射门 1-盘带传球 2-战术 3-练习
            1 -> {
                context.getString(R.string.main_train_train_type_dribbling_pass)
            }

            2 -> {
                context.getString(R.string.main_train_train_type_tactic)
            }

            3 -> {
                context.getString(R.string.main_train_train_type_practice)
            }

            0 -> {
                context.getString(R.string.main_train_train_type_shot)
            }

            else -> context.getString(R.string.main_train_train_type_all)
        }
    }

    /**
     * Maps package ids 1 to 7 to drawable ids: 1, 3 and 5 give the plain basic, standard and
     * ultimate icons, 2, 4 and 6 give the AI versions of those, and 7 gives the AI pro icon. Any
     * other id gives null.
     */
    fun getServicePackageIcon(serverId: Int?): Int? {
        return when (serverId) {
            1 -> {
                R.drawable.sub_package_basic_icon
            }

            2 -> {
                R.drawable.ai_sub_package_basic_icon
            }

            3 -> {
                R.drawable.sub_package_stan_icon
            }

            4 -> {
                R.drawable.ai_sub_package_stan_icon
            }
                        5 -> {
                R.drawable.sub_package_ultimate_icon
            }

            6 -> {
                R.drawable.ai_sub_package_ultimate_icon
            }

            7 -> {
                R.drawable.ai_package_pro_icon
            }

            else -> null
        }
    }


    /**
     * Priority 0 is the mirror video label and 1 the panorama video label; anything else gives an
     * empty string.
     */
    fun getUploadPriorityName(uploadPriority: Int?): String {
        return when (uploadPriority) {
            0 -> AppConfig.getContext().getString(R.string.camera_video_mirror_video)
            1 -> AppConfig.getContext().getString(R.string.camera_video_panorama_video)
            else -> ""
        }

    }

    /**
     * Only state 3 counts as uploaded; null and every other state show the not-uploaded label.
     */
    fun getUploadStateName(uploadState: Int?): String {
        return when (uploadState) {
            3 -> {
                AppConfig.getContext().getString(R.string.common_uploaded)
            }

            else -> {
                AppConfig.getContext().getString(R.string.common_no_upload)
            }
        }
    }

    /**
     * Integer division truncates, so 1535 KB gives "1" and anything under 1024 KB gives "0".
     */
    fun formatKbToMb(kb: Long): String {
        return (kb / 1024).toString()
    }

    /**
     * Despite its name, mb holds kilobytes divided by 1024 twice, so it is the size in gigabytes.
     */
    fun formatKbToGb(kb: Long): Pair<String, String> {
        val mb = kb / 1024f / 1024

        // The check is strictly greater than 1, so exactly 1048576 KB falls through to the MB
        // branch and gives ("MB", "1024.0"). For example, 3145728 KB gives ("GB", "3").
        if (mb > 1f) {
            return Pair("GB",mb.roundToInt().toString())
        }

        // ROUND_UP rounds away from zero at one decimal place. For example, 1100 KB is 1.07421875
        // MB, which becomes "1.1", and 1536 KB stays at "1.5".
        var result = BigDecimal(kb / 1024.0)
        result = result.setScale(1, BigDecimal.ROUND_UP)

        return Pair("MB",result.toDouble().toString())
    }

    /**
     * Null and empty strings both show a dash; any other content, including blank spaces, is
     * returned as is.
     */
    fun formatEmptyContent(content: String?): String {
        return if (content.isNullOrEmpty()) {
            "-"
        } else {
            content
        }
    }

    /**
     * True if any message has the unread state; a null or empty list gives false.
     */
    fun hasUnreadMessage(list: ArrayList<MessageBean>?): Boolean {
        return list?.find { it.state == MessageState.NO_READ.type } != null
    }

    /**
     * Null shows as "0", so the output is the same as for a real zero.
     */
    fun formatNumber(number: Int?): String {
        return number?.toString() ?: "0"
    }

    /**
     * Null or empty input is rejected before the regular expression runs.
     */
    fun isEmailValid(email: String?): Boolean {
        if (email.isNullOrEmpty()) {
            return false
        }
        // Pattern.matches requires the whole string to match, so a valid address with extra text
        // around it is rejected.
        return Pattern.matches(
            "^(?=\\w(?:[-.][A-Za-z0-9])*\\w(?:[-.][A-Za-z0-9])*\\w)\\w+(?:(?:[-.][A-Za-z0-9]+)+_\\w*){0,17}(?:[-.][A-Za-z0-9]+)*@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$", email
        )
    }

    /**
     * Adds a space after the characters at index 2 and index 6, so "13812345678" becomes "138 1234
     * 5678". A string of exactly 7 characters ends with a trailing space, and null gives an empty
     * string.
     */
    fun formatMobile(mobile: String?): String {
        return StringBuilder().apply {
            mobile?.forEachIndexed { index, c ->
                if (index == 2 || index == 6) {
                    append("$c ")
                } else {
                    append(c)
                }
            }
        }.toString()
    }
}
