/*
 * Turns a recognised football voice command into a scoring event. The text is lowercased, and the
 * later of the home or guest labels picks a team. A squad number from that team's member view
 * picks a player, and the event name found latest in the text picks the action. Matched parts are
 * coloured green in a SpannableString that is returned for display. Helper functions rewrite
 * misheard English or Chinese words before analysis, and build the event and squad-number lists
 * shown as speech prompts.
 */
package com.callevex.trac.camera.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.view.ChooseFootBallTeamNumView
import app.config.AppConfig
import com.callevex.common.utils.Logger
import java.util.Locale

/**
 * 足球语音记分结果解析
 */
object ScoringVoiceFbAnalysisUtil {

    /**
     * Colours the range from startIndex to startIndex + content.length green. A negative
     * startIndex, which lastIndexOf returns when nothing was found, leaves the text unchanged.
     */
    fun applyHighlight(spannableString: SpannableString, startIndex: Int, content: String) {
        val greenColor = AppConfig.getContext().getColor(R.color.common_color_22a06b)
        val color = ForegroundColorSpan(greenColor)
        val endIndex = startIndex + content.length
        if (startIndex >= 0) {
            spannableString.setSpan(color, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 结果数据与对应球员组合
     * 传需要搜索的对应数据源集合对应
     * @param result
     * @param setUpTeamBean
     * @param leftTeamNumberView
     * @param rightTeamNumberView
     * @param allEventList
     * @param onAnalysisCallBack
     * @return 球员已被罚下返回 true，已回调返回高亮文本，否则返回 null
     */
    fun analyzeVoiceResult(
        result: String,
        setUpTeamBean: PregameSetUpTeamBean?,
        leftTeamNumberView: ChooseFootBallTeamNumView,
        rightTeamNumberView: ChooseFootBallTeamNumView,
        allEventList: ArrayList<LiveScoringEventBean>,
        onAnalysisCallBack: (ActionEventBean) -> Unit
    ): Any? {
        // The pause event is appended to the caller's list. It is a candidate for matching below
        // and stays in that list afterwards.
        allEventList.add(FootballScoringEventHelper.getPauseEvent())
        val context = AppConfig.getContext()
        val spannableString = SpannableString(result)
        // The labels come from string resources and are lowercased like the result, so matching
        // ignores case.
        val homeTeamName = context.getString(R.string.common_home_team).lowercase()
        val guestTeamName = context.getString(R.string.common_guest_team).lowercase()
        val lowerResult = result.lowercase()
        //获取对应主客队标的位置
        val homeIndex = lowerResult.lastIndexOf(homeTeamName)
        val guestIndex = lowerResult.lastIndexOf(guestTeamName)
        var homeTeamId: Long? = null
        var guestTeamId: Long? = null
        // When both labels occur, the one mentioned later wins: in "home ... guest 5 goal"
        // guestIndex is larger, so only guestTeamId is set. A null setUpTeamBean leaves both ids
        // null, and the method then returns null.
        if (homeIndex >= 0 && guestIndex >= 0) {
            if (homeIndex <= guestIndex) {
                guestTeamId = setUpTeamBean?.awayTeamId
            } else {
                homeTeamId = setUpTeamBean?.homeTeamId
            }
        } else if (homeIndex < 0) {
            if (guestIndex >= 0) {
                guestTeamId = setUpTeamBean?.awayTeamId
            }
        } else {
            homeTeamId = setUpTeamBean?.homeTeamId
        }
        //高亮对应主客队
        if (homeTeamId != null) {
            applyHighlight(spannableString, homeIndex, homeTeamName)
        } else {
            applyHighlight(spannableString, guestIndex, guestTeamName)
        }

        //获取对应球员
        var memberBean: MemberBean? = null
        var matchedIndex: Int? = null
        if (homeTeamId != null || guestTeamId != null) {
            // Home players are looked up in the left number view and guest players in the right
            // one.
            val teamBeans = if (homeTeamId != null) {
                leftTeamNumberView.allMemberBean
            } else {
                rightTeamNumberView.allMemberBean
            }
            val numbers = FormatUtils.parsePlayerNumbers(lowerResult)
            // Every member is compared with every parsed (index, number) pair, and later matches
            // overwrite earlier ones. The last member in list order that matches wins, together
            // with the position of its number in the text.
            teamBeans?.forEach { member ->
                numbers.forEach { (index, number) ->
                    if (number == member.squadNumberUnit) {
                        matchedIndex = index
                        memberBean = member
                    }
                }
            }
            if (memberBean != null) {
                applyHighlight(spannableString, matchedIndex!!, memberBean!!.squadNumberUnit)
            }
        }

        //找出数的动作 组合新event对象
        //获取数字位置最靠近 字符串最长的看做优先，
        var analysisActionEventBean: ActionEventBean? = null
        var matchedEvent: LiveScoringEventBean? = null
        if (homeTeamId != null || guestTeamId != null) {
            // Sorting by name length ascending, in place in the caller's list, makes the >= test
            // below prefer the longer name when two names start at the same index, for example
            // "fouled" over "foul".
            if (allEventList.size > 1) {
                allEventList.sortWith(EventNameLengthComparator())
            }
            var eventNameIndex = -1
            // Apart from that tie, the event whose last occurrence starts latest wins: in "...
            // regular goal" the name "goal" starts 8 characters after "regular goal" and is
            // chosen.
            allEventList.forEach { event ->
                val eventName = event.eventName.lowercase()
                val index = lowerResult.lastIndexOf(eventName)
                if (index >= 0 && index >= eventNameIndex) {
                    eventNameIndex = index
                    matchedEvent = event
                }
            }
            if (matchedEvent != null) {
                applyHighlight(spannableString, eventNameIndex, matchedEvent!!.eventName)
            }
        }
        //找到主客队和动作时组合事件
        if ((homeTeamId != null || guestTeamId != null) && matchedEvent != null) {
            // Only one of the two ids can be set above, so this picks whichever team was matched.
            val scoringTeamId = homeTeamId ?: guestTeamId
            val scoringTeamName = if (homeTeamId != null) {
                setUpTeamBean?.homeTeamName
            } else {
                setUpTeamBean?.awayTeamName
            }
            // The player fields stay null when no squad number matched, so an event can be
            // reported for a team without a player.
            analysisActionEventBean = ActionEventBean(
                topLevel = matchedEvent!!.topLevel,
                secondLevel = matchedEvent!!.secondLevel,
                eventName = matchedEvent!!.eventName,
                thirdLevel = matchedEvent!!.thirdLevel,
                shootType = matchedEvent!!.shootType,
                shootResult = matchedEvent!!.shootResult,
                teamId = scoringTeamId,
                teamName = scoringTeamName,
                gameId = setUpTeamBean?.gameId,
                result = matchedEvent!!.result.toString(),
                teamUserId = memberBean?.teamUserId,
                userName = memberBean?.userName,
                squadNumber = memberBean?.uploadPlayersSquadNumber,
            )
            //筛选已经被罚出的人员
            if (memberBean != null && (memberBean?.foulCardNumber ?: 0) > 1) {
                return true
            }
            onAnalysisCallBack.invoke(analysisActionEventBean)
            return spannableString
        }
        return null
    }

    /**
     * 中文词同音替换
     * 加入的词列表中的同音字替换，有
     * 结果中包含就替换成字典值
     */
    fun replaceChineseHomophones(result: String): String {
        // Each key maps to misheard variants. Only the first variant found in the text is replaced
        // by the key, at every place it occurs.
        val map = hashMapOf<String, List<String>>()
        map["主队"] = arrayListOf("组队")

        var replaceresult = result
        for ((key, value) in map) {
            val matchItem = value.firstOrNull() { result.contains(it) }
            matchItem?.let {
                replaceresult = result.replace(matchItem, key)
            }
        }
        Logger.log("ScoringVoiceFbAnalysisUtil chineseCovertHomophones $result replaceresult $replaceresult")
        return replaceresult
    }

    /**
     * 英文词同音替换
     * 加入的词列表中的同音字替换，有
     * 结果中包含就替换成字典值
     */
    fun replaceEnglishHomophones(result: String): String {
        // hashMapOf iterates by hash, not in the listed order, so the order in which replacements
        // chain is not the order shown here. Each later key sees the text already rewritten by
        // earlier ones.
        val map = hashMapOf<String, List<String>>()
        map["regular goal"] = arrayListOf("regular goal", "regular go", "regular girl")
        map["header goal"] = arrayListOf("header goal", "had a go")
        // Listing a key as its own first variant stops shorter variants from applying: in "goal"
        // the variant "goal" matches first, so the "go" inside it is not rewritten.
        map["goal"] = arrayListOf("goal", "go")
        map["no goal"] = arrayListOf("no goal", "no go")
        map["header missed"] = arrayListOf("had missed")
        map["regular shot off target"] = arrayListOf("regular short of target")
        map["header off target"] = arrayListOf("head of target")
        map["fouled"] = arrayListOf("ford", "fold")
        map["foul"] = arrayListOf("fun", "for")
        map["successful dribble"] = arrayListOf("successful triple", "successful people")
        map["failed dribble"] = arrayListOf("field trip", "field triple")
        map["own goal"] = arrayListOf("own goal", "on go", "oh go")
        map["pause"] = arrayListOf("pose")
        map["header hit the post"] = arrayListOf("had hit the post")
        // Matching is case-sensitive, so this capitalised key is separate from "header goal".
        map["Header goal"] = arrayListOf("Header goal", "had go", "hader goal")
        map["tackle"] = arrayListOf("take")
        var replaceresult = result
        for ((key, value) in map) {
            // Per key, only the first listed variant contained in the text is replaced. For
            // example, "regular girl" becomes "regular goal" only when neither "regular goal" nor
            // "regular go" is present.
            val matchItem = value.firstOrNull() { replaceresult.contains(it) }
            matchItem?.let {
                replaceresult = replaceresult.replace(matchItem, key)
            }
        }
        Logger.log("ScoringVoiceFbAnalysisUtil englishCovertHomophones $result replaceresult $replaceresult")
        return replaceresult
    }

    /**
     * 扩大事件列表
     */
    fun expandEventList(
        isPro: Boolean,
        eventBean: List<LiveScoringEventBean>?
    ): ArrayList<LiveScoringEventBean> {
        val eventList = arrayListOf<LiveScoringEventBean>()
        // Each top-level entry adds all the events the helper returns for its topLevel. A null
        // input gives an empty list, and a repeated topLevel adds its events again.
        eventBean?.forEach { event ->
            eventList.addAll(
                FootballScoringEventHelper.getScoringEventsBySortType(
                    event.topLevel, isPro
                )
            )
        }
        return eventList
    }

    fun getSpeechAllSquadNumberDisplayStr(
        homeTeamList: List<MemberBean>?,
        guestTeamList: List<MemberBean>?
    ): String {
        // Members with foulCardNumber above 1 are left out, and a null squad number becomes an
        // empty entry. For home squad numbers 7 and 10 and a null guest list, the result is "7
        // 10/".
        fun addStringBuilder(isHome: Boolean, list: List<MemberBean>?): String {
            val stringBuilder = StringBuilder()
            val displayStr = list?.filter { it.foulCardNumber <= 1 }
                ?.joinToString(" ") { it.uploadPlayersSquadNumber ?: "" }
            if (displayStr?.isNotEmpty() == true) {
                stringBuilder.append(displayStr)
            }
            return stringBuilder.toString()
        }

        return addStringBuilder(true, homeTeamList) + "/" + addStringBuilder(false, guestTeamList)
    }

    /**
     * 大项中语音事件名
     */
    fun getSpeechEventDisplayStr(
        isPro: Boolean,
        eventBean: List<LiveScoringEventBean>,
        isPenaltyShootOut: Boolean?
    ): List<Pair<String, String>> {
        val eventStrList = arrayListOf<Pair<String, String>>()
        // Each top-level event yields a pair: its own name, and its sub-event names joined by "、".
        eventBean.forEachIndexed { index, event ->
            val eventList = arrayListOf<LiveScoringEventBean>()
            val list = FootballScoringEventHelper.getScoringEventsBySortType(
                event.topLevel, isPro
            )
            list.forEach childItem@{ item ->
                isPenaltyShootOut?.let {
                    if (isPenaltyShootOut && item.shootType != 1) {
                        return@childItem
                    }
                }
                eventList.add(item)
            }
            // Outside a penalty shoot-out, the pause event is listed once, under the last
            // top-level group.
            if (isPenaltyShootOut != true) {
                if (index == eventBean.size - 1) {
                    eventList.add(FootballScoringEventHelper.getPauseEvent())
                }
            }
            val str = eventList.joinToString("、") { it.eventName }
            eventStrList.add(Pair(event.eventName, str))
        }
        return eventStrList
    }
}
