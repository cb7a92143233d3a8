/*
 * Turns a speech transcript into one basketball scoring action by finding a team keyword, a player
 * number and an event name in the text. It colours each matched word in a SpannableString and
 * reports the action through a callback. parseVoiceResult picks the team from whichever of the
 * home and guest words is mentioned last, then takes that side's players from the left or right
 * ChooseNewTeamNumView. It then compares the event names from LiveScoringNormalEventView with the
 * shot aliases from ShootEventAdapter and keeps whichever sits later in the text. The two
 * homophone functions rewrite commonly misheard words into those keywords, and nothing is kept
 * between calls.
 */
package com.callevex.trac.camera.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession.adapter.ShootEventAdapter
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.view.ChooseNewTeamNumView
import com.callevex.trac.camera.view.LiveScoringNormalEventView
import app.config.AppContextProvider
import com.callevex.common.utils.Logger
import java.util.Locale

object ScoringVoiceBbAnalysisUtil {
    /**
     * 给匹配关键字设置高亮颜色
     */
    public fun highlightSpan(spannableString: SpannableString, index: Int, word: String) {
        // endIndex is index plus the word length, so index 5 with a 9-character word gives the
        // span 5..14. When index is -1 it is computed but never used.
        val endIndex:Int = index+word.length
        val spanColor: Int = AppContextProvider.getContext().getColor(R.color.common_color_22a06b)
        // A negative index is the not-found result of lastIndexOf, so a missing keyword adds no
        // span.
        if (index >= 0) {
                        spannableString.setSpan(
                            ForegroundColorSpan(spanColor),
                            index,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
            }

    }

    /**
     * Returns the highlighted text only when both a team and an event are found, and calls
     * onAnalysisCallBack first. Otherwise it returns null without calling back, and any spans
     * added so far are dropped.
     */
    public fun parseVoiceResult(
        result: String,
        pregameSetUpTeamBean: PregameSetUpTeamBean?,
        leftTeamNumberView: ChooseNewTeamNumView,
        rightTeamNumberView: ChooseNewTeamNumView,
        normalEventView: LiveScoringNormalEventView,
        shootEventAdapter: ShootEventAdapter,
        onAnalysisCallBack: (ActionEventBean) -> Unit
    ): SpannableString? {
        val spannableString = SpannableString(result)
        val appContext = AppContextProvider.getContext()
        val homeTeamWord = appContext.getString(R.string.common_home_team)
        // The keywords are lowercased but result is searched as given, so only the lowercase form
        // of each keyword can match.
        val homeTeamWordSmall = homeTeamWord.lowercase(Locale.ROOT)
        val guestTeamWord = appContext.getString(R.string.common_guest_team)
        val guestTeamWordSmall = guestTeamWord.lowercase(Locale.ROOT)
        // 查找主队/客队关键字
        var homeTeamID: Long? = null
        var awayTeamID: Long? = null

        // 分别查找主队、客队关键字的最后一个位置
        val homeIndex = result.lastIndexOf(homeTeamWordSmall)
        val awayIndex = result.lastIndexOf(guestTeamWordSmall)

        // At most one team ID gets set. For "home team ... guest team", the guest word sits later,
        // so the away team wins. If pregameSetUpTeamBean is null, both IDs stay null and the call
        // ends in null.
        if (homeIndex >= 0 && awayIndex >= 0) {
            // 如果同时存在主客队关键字，根据最后一次提及确定队伍
            if (homeIndex <= awayIndex) {
                awayTeamID = pregameSetUpTeamBean?.awayTeamId
            } else {
                homeTeamID = pregameSetUpTeamBean?.homeTeamId
            }
        } else if (homeIndex >= 0) {
            // 只存在主队关键字
            homeTeamID = pregameSetUpTeamBean?.homeTeamId
        } else if (awayIndex >= 0) {
            // 只存在客队关键字
            awayTeamID = pregameSetUpTeamBean?.awayTeamId
        }

        // 队伍关键字高亮
        if (homeTeamID != null) {
            highlightSpan(spannableString, homeIndex, homeTeamWordSmall)
        } else {
            // This branch also runs when no team word was found. awayIndex is then -1, so nothing
            // is highlighted.
            highlightSpan(spannableString, awayIndex, guestTeamWordSmall)
        }


        var matchPlayerID: Long? = null
        var matchPlayerNumberStr: String? = null
        var matchPlayerBean: MemberBean? = null

        if (homeTeamID != null || awayTeamID != null) {
            // 查找号码关键字
            val playerList = if (homeTeamID != null) leftTeamNumberView.getMemberList() else
                rightTeamNumberView.getMemberList()

            // Each key is used as the start position of a number in result, and each value is
            // compared with squadNumberUnit.
            val playerNumberMap: MutableMap<Int, String> =
                FormatUtils.parsePlayerNumbers(result)
            var matchedIndex = 0
            var playBean: MemberBean? = null


            // Every pair of player and parsed number is checked, and the last match visited wins.
            // The winner follows iteration order, not position in the text.
            for (bean in playerList) {
                for ((key, value) in playerNumberMap) {
                    if (value == bean.squadNumberUnit) {
                        matchedIndex = key
                        playBean = bean
                    }
                }
            }

            if (playBean != null) {
                // The highlight length comes from squadNumberUnit, which is the same string that
                // matched.
                highlightSpan(spannableString, matchedIndex, playBean!!.squadNumberUnit)
                matchPlayerID = playBean.teamUserId
                // The reported number is uploadPlayersSquadNumber, not the squadNumberUnit text
                // that was matched.
                matchPlayerNumberStr = playBean.uploadPlayersSquadNumber
                matchPlayerBean = playBean
            }
        }


        // 查找事件
        var matchEventName: CharSequence? = null
        var matchEventBean: LiveScoringEventBean? = null
        if (homeTeamID != null || awayTeamID != null) {
            val eventList = normalEventView.getAllEventList();
            // maxIndex starts at -1 so that a name found at position 0 still counts.
            var maxIndex = -1
            for (bean in eventList) {
                // The !! throws if any event in the list has a null eventName.
                val eventNameSmall = bean.eventName!!.lowercase(Locale.ROOT)

                val eventNameIndex = result.lastIndexOf(eventNameSmall)
                // The strict > means that when two names start at the same position, the one
                // earlier in the list is kept.
                if (eventNameIndex >= 0 && eventNameIndex > maxIndex) {
                    maxIndex = eventNameIndex
                    matchEventName = bean.eventName;
                    matchEventBean = bean
                }
            }


            // 查找 2PT、3PT 事件 支持别名
            val shootEventVpList = shootEventAdapter.copyItems();
            // 关键词与对应的bean
            var teamScoringSpecialEventBean: LiveScoringEventBean? = null
            var teamScoringSpecialName: CharSequence? = null
            // This second pass searches the aliases of the 2PT/3PT items, so a shot event can
            // match by an alternate wording.
            var maxSpecialEventIndex = -1
            for (item in shootEventVpList) {
                val specialNameList = item.specialEventNameList
                specialNameList?.let {
                    for (specialName in it) {
                        val specialNameSmall = specialName!!.lowercase(Locale.ROOT)
                        val specialNameIndex = result.lastIndexOf(specialNameSmall)
                        // The >= means that on a tie, the alias visited later replaces the earlier
                        // one.
                        if (specialNameIndex >= 0 && specialNameIndex >= maxSpecialEventIndex) {
                            maxSpecialEventIndex = specialNameIndex
                            teamScoringSpecialEventBean = item
                            // The lowercased alias is stored, so the highlight length matches the
                            // text actually found.
                            teamScoringSpecialName = specialNameSmall
                        }
                    }
                }

            }

            // 判断事件是哪个更接近结尾
            if (teamScoringSpecialEventBean != null && matchEventBean == null) {
                // 记分板事件
                matchEventBean = teamScoringSpecialEventBean
                highlightSpan(spannableString, maxSpecialEventIndex, teamScoringSpecialName!!.toString())
            } else if (matchEventBean != null && teamScoringSpecialEventBean == null) {
                // 名字边事件
                highlightSpan(spannableString, maxIndex, matchEventName!!.toString())
            } else if (matchEventBean == null) {
                // /  no matchEvent

            } else {
                // An equal position goes to the normal event. With a name at 10 and an alias at
                // 20, the alias event is used and the alias is highlighted.
                if (maxSpecialEventIndex <= maxIndex) {
                    // 名字边事件
                    highlightSpan(spannableString, maxIndex, matchEventName!!.toString())
                } else {
                    // 记分板事件
                    matchEventBean = teamScoringSpecialEventBean
                    highlightSpan(spannableString, maxSpecialEventIndex, teamScoringSpecialName!!.toString())
                }

            }

        }




        if ((homeTeamID != null || awayTeamID != null) && matchEventBean != null) {
            // 有队伍，有事件，回调结果
            val presentPlayerTeamId = if (homeTeamID == null) awayTeamID!! else homeTeamID
            val teamName: String? = if (homeTeamID == null)
                pregameSetUpTeamBean?.awayTeamName
            else
                pregameSetUpTeamBean?.homeTeamName
            val bean = ActionEventBean(
                topLevel = matchEventBean.topLevel,
                eventName = matchEventBean.eventName,
                secondLevel = matchEventBean.secondLevel,
                thirdLevel = matchEventBean.thirdLevel,
                gameId = pregameSetUpTeamBean?.gameId,
                result = matchEventBean.result.toString(),
                teamId = presentPlayerTeamId,
                teamName = teamName,
                teamUserId = matchPlayerID,
                userName = matchPlayerBean?.userName,
                squadNumber = matchPlayerNumberStr
            )

            // The callback runs synchronously, before the highlighted text is returned.
            onAnalysisCallBack.invoke(bean)

        } else {
            // 没有匹配到队伍或事件
            return null
        }

        return spannableString
    }

    // 定义一个函数用于校正中文同音字
    fun correctChineseHomophones(result: String): String {
        // 中文同音字替换规则
        val chineseHomophones = HashMap<String, ArrayList<String>>()
        // There is one rule, which rewrites the homophone variant back to the home-team word.
        chineseHomophones["主队"] = arrayListOf("组队")


        var correctedText = result
        // Rules come out of the HashMap in no defined order, and each rule's replacement feeds
        // into the next.
        for ((correctWord, variants) in chineseHomophones) {
            for (variant in variants) {
                // The test reads the original result, but the replacement edits correctedText.
                // After the first variant found, the rest of that rule's list is skipped, while
                // every occurrence of that variant is replaced.
                if (result.contains(variant)) {
                    correctedText = correctedText.replace(variant, correctWord)
                    break // 找到一个匹配的被替换了就不用继续找了
                }
            }
        }
        Logger.log("ScoringVoiceBbAnalysisUtil chineseCovertHomophones $result replaceresult $correctedText")
        return correctedText
    }

    // 定义一个函数用于校正英文同音字
    fun correctEnglishHomophones(result: String): String {
        // 英文同音字替换规则
        val englishHomophones = HashMap<String, ArrayList<String>>()
        // home 相关变体
        englishHomophones["home team"] = arrayListOf(
            "whole team",
            "hole team")
        // guest 相关变体
        englishHomophones["guest team"] = arrayListOf(
            "just team",
            "guess team",
        )

        // 2PT 相关变体
        englishHomophones["2 pt"] = arrayListOf("2 pity")
        // 3PT 相关变体
        englishHomophones["3 pt"] = arrayListOf("3 pity")
        // TWO 变体
        englishHomophones["two"] = arrayListOf("to")
        // steal 变体
        englishHomophones["steal"] = arrayListOf("still")
        // foul 变体
        englishHomophones["foul"] = arrayListOf("fun", "for" )
        //block
        englishHomophones["block"] = arrayListOf("blog" )
        //pause
        englishHomophones["pause"] = arrayListOf("pose" )
        //free_throw
        englishHomophones["free throw"] = arrayListOf("free slow" )
        //missed
        englishHomophones["missed"] = arrayListOf("missed", "miss" )
        //turnover
        englishHomophones["turnover"] = arrayListOf("turn over" )
        //point
        englishHomophones["point"] = arrayListOf("points" )

        var correctedText = result
        // Variants match whole words only. For example, "fun" inside a longer word is left as it is.
        for ((correctWord, variants) in englishHomophones) {
            for (variant in variants) {
                // Regex.escape makes the variant match as literal text, and \b anchors it at word
                // boundaries. For "missed", the first variant is "missed" itself, so a transcript
                // containing "missed" stops there and a lone "miss" is left as it is. A transcript
                // with only "miss" turns it into "missed".
                val variantRegex = Regex("\\b${Regex.escape(variant)}\\b")
                if (variantRegex.containsMatchIn(result)) {
                    // Short variants also rewrite ordinary words, so "go to" becomes "go two" and
                    // "for" becomes "foul".
                    correctedText = correctedText.replace(variantRegex, correctWord)
                    break // 找到一个匹配的被替换了就不用继续找了
                }
            }
        }
        // Logs the input and the result together so that each rewrite can be traced.
        Logger.log("ScoringVoiceBbAnalysisUtil englishCovertHomophones $result replaceresult $correctedText")
        return correctedText
    }

}
