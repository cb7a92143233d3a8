/*
 * Builds the menus of football scoring events for a live-scoring screen and keeps each player's
 * card state. getMainScoringEvents and getFoulAndOtherEvents use opposite layout conditions, so
 * for any pair of flags the foul and other entries appear in exactly one of the two lists. A
 * sortType of 1 to 5 passed to getScoringEventsBySortType returns the sub-events, each carrying
 * topLevel, secondLevel and sometimes thirdLevel codes; card events use thirdLevel 30702 (yellow)
 * and 30703 (red). updateFoulCardNumbers writes foulCardNumber on members, and
 * isCardedPlayerAtFoulLimit only reads that field, so counts must be refreshed first.
 * updateLinkAge sets isLinkAge flags in place on a list the caller owns.
 */
package com.callevex.trac.camera.util

import android.content.Context
import com.callevex.common.extension.isNotEmpty
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import app.config.AppConfig

/**
 * Football scoring event logic helper.
 */
object FootballScoringEventHelper {

    /**
     * Get main scoring event list: shooting straight, shots off target, defend, (optional) foul, other
     * @param isExpand Whether the layout is expanded.
     * @param isPadLayout Whether it is a pad layout.
     */
    fun getMainScoringEvents(isExpand: Boolean, isPadLayout: Boolean): ArrayList<LiveScoringEventBean> {
        // Every call builds new bean instances, so callers may change fields such as isLinkAge
        // without affecting lists returned by earlier calls.
        val ctx: Context = AppConfig.getApplication()
        val displayEventList = ArrayList<LiveScoringEventBean>()

        // The first three entries, topLevel 1 to 3, are always present and always in this order,
        // whatever the flags are.
        displayEventList.add(
            LiveScoringEventBean(
                eventName = ctx.getString(R.string.football_scoring_shooting_straight),
                topLevel = 1
            )
        )
        displayEventList.add(
            LiveScoringEventBean(
                eventName = ctx.getString(R.string.football_scoring_shots_off_target),
                topLevel = 2
            )
        )
        displayEventList.add(
            LiveScoringEventBean(
                eventName = ctx.getString(R.string.football_scoring_defend),
                topLevel = 3
            )
        )

        // Foul and other are listed here only in the expanded non-pad layout
        if (!isPadLayout && isExpand) {
            // For example, isExpand true with isPadLayout false gives five entries; any other pair
            // of flags gives three, and getFoulAndOtherEvents returns the missing two.
            displayEventList.add(
                LiveScoringEventBean(
                    eventName = ctx.getString(R.string.football_scoring_foul),
                    topLevel = 4
                )
            )
            displayEventList.add(
                LiveScoringEventBean(
                    eventName = ctx.getString(R.string.football_scoring_other),
                    topLevel = 5
                )
            )
        }
        return displayEventList
    }

    /**
     * Get the pause event.
     */
    fun getPauseEvent(): LiveScoringEventBean {
        // Uses topLevel 3, the same topLevel as the foul sub-events, with secondLevel 308. No list
        // in this object includes it, so callers must add it themselves.
        val ctx = AppConfig.getApplication()
        return LiveScoringEventBean(
            eventName = ctx.getString(R.string.football_scoring_pause),
            topLevel = 3,
            secondLevel = 308,
        )
    }

    /**
     * Get the foul and other event list when the layout is collapsed or on pad.
     * @param isExpand Whether the layout is expanded.
     * @param isPadLayout Whether it is a pad layout.
     */
    fun getFoulAndOtherEvents(isExpand: Boolean, isPadLayout: Boolean): ArrayList<LiveScoringEventBean> {
        val ctx: Context = AppConfig.getApplication()
        val result = ArrayList<LiveScoringEventBean>()
        // This condition is the exact negation of the one in getMainScoringEvents. For example,
        // isExpand false and isPadLayout false gives two entries here and three there.
        if (!isExpand || isPadLayout) {
            result.add(LiveScoringEventBean(eventName = ctx.getString(R.string.football_scoring_foul), topLevel = 4))
            result.add(LiveScoringEventBean(eventName = ctx.getString(R.string.football_scoring_other), topLevel = 5))
        }
        return result
    }

    /**
     * Get sub-event list for the given sortType.
     * @param sortType Main event type (1-5).
     * @param isPro Whether Pro Mode is enabled.
     * @return Sub-event list for the corresponding sortType.
     */
    fun getScoringEventsBySortType(
        sortType: Int?,
        isPro: Boolean
    ): ArrayList<LiveScoringEventBean> {
        val ctx: Context = AppConfig.getApplication()
        val eventNameList = ArrayList<LiveScoringEventBean>()

        // A null sortType, or one outside 1 to 5, matches no branch and returns an empty list. The
        // sortType is not the topLevel of the sub-events: sortTypes 1, 2 and 5 give topLevel 1,
        // sortType 3 gives topLevel 2, and sortType 4 gives topLevel 3.
        when (sortType) {
            // All shot sub-events use topLevel 1 and secondLevel 101. result 1 is scored and
            // 0 is not. shootType 0 to 3 follows the ordinary, penalty, header and free-kick
            // names, and shootResult 1 (on target) is used for every entry in this case.
            1 -> {
                // The four scored variants come first and the four unscored ones follow, each
                // group ordered by shootType 0 to 3.
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_oridinary_goal),
                        topLevel = 1,
                        secondLevel = 101,
                        result = 1,
                        shootType = 0,
                        shootResult = 1
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_penalty_kick_goal),
                        topLevel = 1,
                        secondLevel = 101,
                        result = 1,
                        shootType = 1,
                        shootResult = 1
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_head_goal),
                        topLevel = 1,
                        secondLevel = 101,
                        result = 1,
                        shootType = 2,
                        shootResult = 1
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_free_kick_goal),
                        topLevel = 1,
                        secondLevel = 101,
                        result = 1,
                        shootType = 3,
                        shootResult = 1
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_no_goal),
                        topLevel = 1,
                        secondLevel = 101,
                        result = 0,
                        shootType = 0,
                        shootResult = 1
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_penalty_not_scored),
                        topLevel = 1,
                        secondLevel = 101,
                        result = 0,
                        shootType = 1,
                        shootResult = 1
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_headball_not_scored),
                        topLevel = 1,
                        secondLevel = 101,
                        result = 0,
                        shootType = 2,
                        shootResult = 1
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_free_kick_not_scored),
                        topLevel = 1,
                        secondLevel = 101,
                        result = 0,
                        shootType = 3,
                        shootResult = 1
                    )
                )
            }
            2 -> {
                // The Pro list covers all four shot types at shootResult 3 and then at 2. The
                // non-Pro list keeps only the ordinary type at 2 and 3.
                if (isPro) {
                    // Every entry in this branch has result 0, so none of them counts as scored;
                    // only shootType and shootResult tell them apart.
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_shoot_door),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 0,
                            shootResult = 3
                        )
                    )
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_penalty_door),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 1,
                            shootResult = 3
                        )
                    )
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_head_door),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 2,
                            shootResult = 3
                        )
                    )
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_free_kick_door),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 3,
                            shootResult = 3
                        )
                    )
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_oridinary_shoot_deviation),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 0,
                            shootResult = 2
                        )
                    )
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_penalty_kick_missed),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 1,
                            shootResult = 2
                        )
                    )
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_head_off_target),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 2,
                            shootResult = 2
                        )
                    )
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_free_kick_missed),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 3,
                            shootResult = 2
                        )
                    )
                } else {
                    // The non-Pro order is shootResult 2 and then 3, the reverse of the Pro order,
                    // so a position in the list does not map to the same codes in both modes.
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_shots_off_target),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 0,
                            shootResult = 2
                        )
                    )
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_middle_middle_frame),
                            topLevel = 1,
                            secondLevel = 101,
                            result = 0,
                            shootType = 0,
                            shootResult = 3,
                        )
                    )
                }
            }

            // Defence sub-events use topLevel 2 with secondLevel 202 to 206.
            3 -> {
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_tackle),
                        topLevel = 2,
                        secondLevel = 202
                    )
                )
                // Without Pro mode, secondLevel 203 is skipped and four entries remain, still in
                // ascending code order.
                if (isPro) {
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_plugging),
                            topLevel = 2,
                            secondLevel = 203
                        )
                    )
                }
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_intercept),
                        topLevel = 2,
                        secondLevel = 204
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_clearance),
                        topLevel = 2,
                        secondLevel = 205
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_rescue),
                        topLevel = 2,
                        secondLevel = 206
                    )
                )
            }

            // The first three entries share secondLevel 307 and differ only by thirdLevel. They
            // are listed as 30701, 30703, 30702, so the red card comes before the yellow card.
            // Offside (309) and infringed-upon (311) have no thirdLevel.
            4 -> {
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_foul),
                        topLevel = 3,
                        secondLevel = 307,
                        thirdLevel = 30701
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_red_card),
                        topLevel = 3,
                        secondLevel = 307,
                        thirdLevel = 30703
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_yellow_card),
                        topLevel = 3,
                        secondLevel = 307,
                        thirdLevel = 30702
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_offside),
                        topLevel = 3,
                        secondLevel = 309
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_infringed_upon),
                        topLevel = 3,
                        secondLevel = 311
                    )
                )
            }

            // The first two entries in this case share secondLevel 103 and differ only by
            // result. The failure variant (0) is offered only in Pro mode.
            5 -> {
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_extraordinary_success),
                        topLevel = 1,
                        secondLevel = 103,
                        result = 1
                    )
                )
                if (isPro) {
                    eventNameList.add(
                        LiveScoringEventBean(
                            eventName = ctx.getString(R.string.football_scoring_extraordinary_fail),
                            topLevel = 1,
                            secondLevel = 103,
                            result = 0
                        )
                    )
                }
                // The remaining entries in this case set no result, so they keep the bean's
                // default for that field.
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_assisting),
                        topLevel = 1,
                        secondLevel = 102
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_corner_kick),
                        topLevel = 1,
                        secondLevel = 104
                    )
                )
                eventNameList.add(
                    LiveScoringEventBean(
                        eventName = ctx.getString(R.string.football_scoring_oolong_in),
                        topLevel = 1,
                        secondLevel = 110
                    )
                )
            }
        }
        // A new list is returned on every call, even for the same sortType and isPro.
        return eventNameList
    }

    /**
     * Whether secondLevel is the foul event type.
     */
    fun isFoulSecondLevel(secondLevel: Int?): Boolean {
        // True only for 307, which covers the three foul and card entries from sortType 4. It is
        // false for the pause event (308), offside (309), infringed-upon (311) and null.
        return secondLevel != null && secondLevel == 307
    }

    /**
     * Whether the carded player has reached the foul limit (yellow 2 / red 1).
     */
    fun isCardedPlayerAtFoulLimit(
        setUpTeamBean: PregameSetUpTeamBean?,
        actionEventBean: ActionEventBean
    ): Boolean {
        // Any event without a card thirdLevel, including a plain foul with 30701, returns false
        // before any member lookup.
        if (actionEventBean.thirdLevel != 30702 && actionEventBean.thirdLevel != 30703) {
            return false
        }
        // Any teamId that is not equal to homeTeamId selects the away list, even if it matches
        // neither team. With a null setUpTeamBean both branches give null, and the method then
        // returns false.
        val memberList = if (actionEventBean.teamId == setUpTeamBean?.homeTeamId) {
            setUpTeamBean?.homeTeamMemberList
        } else {
            setUpTeamBean?.awayTeamMemberList
        }
        // Picks the first member whose teamUserId matches; duplicate ids after that one are
        // ignored.
        val mBean = memberList?.firstOrNull { it.teamUserId == actionEventBean.teamUserId }
        // True when foulCardNumber is 2 (several yellows) or 3 (a red), and false for 0, 1 or no
        // matching member. The value is whatever updateFoulCardNumbers last stored and is not
        // recomputed here.
        return (mBean != null && mBean.foulCardNumber == 3) ||
                (mBean != null && mBean.foulCardNumber == 2)
    }

    /**
     * Updates linkAge of each event in eventList according to chooseEventBean.
     */
    fun updateLinkAge(
        chooseEventBean: ActionEventBean,
        eventList: List<LiveScoringEventBean>,
        teamId: Long
    ) {
        // Changes the flags in place and returns nothing. The entry whose eventName equals the
        // chosen event's name is always cleared; entries are matched by display string, not by
        // their level codes.
        for (mBean in eventList) {
            if (mBean.eventName == chooseEventBean.eventName) {
                mBean.isLinkAge = false
                continue
            }
            // These values come from the chosen event, so they stay the same on every pass; only
            // mBean changes from one pass to the next.
            val topLevel = chooseEventBean.topLevel
            val secondLevel = chooseEventBean.secondLevel
            val result = chooseEventBean.result
            // Only a shot on target (topLevel 1, secondLevel 101, shootResult 1) turns links on.
            // Every other chosen event clears linkAge on the whole list, so nothing from an
            // earlier choice survives.
            if (topLevel == 1 && secondLevel == 101 && chooseEventBean.shootResult == 1) {
                // Same team with result "1" links topLevel 5 events, other team with result "0" links topLevel 3 events
                if (chooseEventBean.teamId != null && teamId == chooseEventBean.teamId && result == "1" &&
                    mBean.topLevel == 5
                ) {
                    // For example, with teamId 7 and a chosen shot on target from team 7 with
                    // result "1", every topLevel 5 entry is flagged and all other entries are
                    // cleared.
                    mBean.isLinkAge = true
                } else if (chooseEventBean.teamId != teamId && result == "0" && mBean.topLevel == 3) {
                    mBean.isLinkAge = true
                } else {
                    mBean.isLinkAge = false
                }
            } else {
                mBean.isLinkAge = false
            }
        }
    }

    /**
     * Sets each member's foulCardNumber: 1 for one yellow card, 2 for several yellow cards, 3 for a red card.
     */
    fun updateFoulCardNumbers(memberList: List<MemberBean>?, eventBeanList: ArrayList<ActionEventBean>?) {
        // A null memberList changes nothing. Each member's value is rebuilt from the full event
        // list, so passing the whole match history every time gives a consistent result.
        memberList?.forEach { memberBean ->
            var foulNum = 0
            // Card events of this player
            val mEventBeanList = eventBeanList?.filter { mEventBean ->
                val isCur = (memberBean.teamUserId == mEventBean.teamUserId &&
                        (mEventBean.thirdLevel == 30702 || mEventBean.thirdLevel == 30703))
                return@filter isCur
            }
            // A member with no card events falls through with foulNum still 0, so a card removed
            // from the event list resets that member to 0.
            if (mEventBeanList.isNotEmpty()) {
                if (mEventBeanList!!.size == 1) {
                    // The filter keeps only 30702 and 30703, so any value other than yellow here
                    // is a red card, giving 3; a single yellow gives 1.
                    foulNum = if (mEventBeanList[0].thirdLevel != 30702) 3 else 1
                } else {
                    // With two or more card events, any red gives 3; otherwise the result is 2.
                    // For example, yellow and yellow gives 2, yellow and red gives 3, and three
                    // yellows still gives 2.
                    val mEventBean = mEventBeanList.firstOrNull { mEventBean ->
                        val isRed = mEventBean.thirdLevel == 30703
                        return@firstOrNull isRed
                    }
                    val isRed = mEventBean != null
                    foulNum = if (isRed) 3 else 2
                }
            }
            memberBean.foulCardNumber = foulNum
        }
    }
}
