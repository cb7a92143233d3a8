/*
 * Builds the basketball live-scoring button lists as LiveScoringEventBean objects and derives
 * scoring facts from recorded ActionEventBean events. Every builder reads its labels from the
 * application Context returned by AppConfig.getApplication(), so that context must be ready before
 * any call. Events are keyed by numeric levels: second level 101 holds the made and missed shots,
 * 102 the assist, 307 fouls and 309 rebounds, and a third level refines some of them.
 * getPointValue turns a recorded made shot into points. updateLinkAge uses the same level codes to
 * flag buttons in a list that getBasketballEvents has built.
 */
package com.callevex.trac.camera.util

import android.content.Context
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import app.config.AppConfig

/**
 * Holds no state of its own, and every call builds new bean instances. A list fetched later
 * therefore starts without the isLinkAge flags that updateLinkAge set on an earlier list.
 */
object BasketballScoringEvents {
    /**
     * Both branches begin with assist, tackle and block in the same order. The pro set then splits
     * rebounds into offensive (30902) and defensive (30901) under second level 309, giving five
     * entries. The basic set ends with one rebound entry at 309 with no third level, giving four.
     */
    fun getBasketballEvents(isPro: Boolean): ArrayList<LiveScoringEventBean> {
        val context: Context = AppConfig.getApplication()
        return arrayListOf<LiveScoringEventBean>().apply {
            if (isPro) {
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_assisting),
                        1,
                        102
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_tackle),
                        2,
                        202
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_block_a_shot),
                        2,
                        203
                    )
                )
                // updateLinkAge flags this entry after a missed shot by the same team.
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_offensive_rebound),
                        3,
                        309,
                        30902
                    )
                )
                // updateLinkAge flags this entry after a missed shot by the other team or by a
                // shot with no team id.
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_defensive_rebounds),
                        3,
                        309,
                        30901
                    )
                )
            } else {
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_assisting),
                        1,
                        102
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_tackle),
                        2,
                        202
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_block_a_shot),
                        2,
                        203
                    )
                )
                // Has no third level, so updateLinkAge flags it after any missed shot, whichever
                // team took it.
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_backboard),
                        3,
                        309
                    )
                )
            }

        }
    }

    /**
     * Stands alone at second level 308 and is not part of either list that getBasketballEvents
     * returns.
     */
    fun getPauseEvent(): LiveScoringEventBean {
        val context: Context = AppConfig.getApplication()
        return LiveScoringEventBean(
            (context.getString(R.string.basketball_scoring_pause)),
            3,
            308
        )
    }

    /**
     * The pro set puts an error entry at 105 and splits fouls into five entries under 307 with
     * third levels 30701 to 30705. The basic set keeps the error entry and adds one foul entry at
     * 307 with no third level.
     */
    fun getFoulEvents(isPro: Boolean): ArrayList<LiveScoringEventBean> {
        val context: Context = AppConfig.getApplication()
        return arrayListOf<LiveScoringEventBean>().apply {
            if (isPro) {
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_an_error),
                        1,
                        105
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_offensive_foul),
                        3,
                        307,
                        30705
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_foul_defence),
                        3,
                        307,
                        30701
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_technical_foul),
                        3,
                        307,
                        30702
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_seize_power),
                        3,
                        307,
                        30704
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_violation),
                        3,
                        307,
                        30703
                    )
                )
            } else {
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_an_error),
                        1,
                        105
                    )
                )
                add(
                    LiveScoringEventBean(
                        context.getString(R.string.basketball_scoring_foul),
                        3,
                        307
                    )
                )
            }
        }
    }

    fun getScoreEvents(
        isPadLayout: Boolean,
        isPlayerExpand: Boolean
    ): ArrayList<LiveScoringEventBean> {
        val context: Context = AppConfig.getApplication()
        // Made shots carry 1 and misses 0 here. getPointValue and updateLinkAge read the same
        // codes back from ActionEventBean as the strings "1" and "0".
        val goalResult = "1".toInt()
        val notGoalResult = "0".toInt()
        return arrayListOf<LiveScoringEventBean>().apply {
            // Made entries pass 1 in the fifth argument and a childEventName equal to their points.
            // Missed entries pass 0 and leave childEventName unset. A made entry and its miss share
            // second level 101 and the same third level.
            val goal2 = LiveScoringEventBean(
                context.getString(R.string.basketball_scoring_two_goal),
                1,
                101,
                10102,
                goalResult,
                childEventName = "2",
                specialEventNameList = context.resources.getStringArray(
                    R.array.second_score_goal_event_list_array
                )
            )
            val notGoal2 = LiveScoringEventBean(
                context.getString(R.string.basketball_scoring_two_not_goal),
                1,
                101,
                10102,
                notGoalResult,
                specialEventNameList = context.resources.getStringArray(
                    R.array.second_score_no_goal_event_list_array
                )
            )
            val goal3 = LiveScoringEventBean(
                context.getString(R.string.basketball_scoring_three_goal),
                1,
                101,
                10103,
                goalResult,
                childEventName = "3",
                specialEventNameList = context.resources.getStringArray(
                    R.array.third_score_goal_event_list_array
                )
            )
            val notGoal3 = LiveScoringEventBean(
                context.getString(R.string.basketball_scoring_three_not_goal),
                1,
                101,
                10103,
                notGoalResult,
                specialEventNameList = context.resources.getStringArray(
                    R.array.third_score_no_goal_event_list_array
                )
            )
            val goal1 = LiveScoringEventBean(
                context.getString(R.string.basketball_scoring_one_goal),
                1,
                101,
                10101,
                goalResult,
                childEventName = "1",
                specialEventNameList = context.resources.getStringArray(
                    R.array.one_score_goal_event_list_array
                )
            )
            val notGoal1 = LiveScoringEventBean(
                context.getString(R.string.basketball_scoring_one_not_goal),
                1,
                101,
                10101,
                notGoalResult,
                specialEventNameList = context.resources.getStringArray(
                    R.array.one_score_no_goal_event_list_array
                )
            )

            // With a pad layout and an expanded player panel, all made shots come first (2, 3, 1)
            // and then all misses in the same order. In every other case each made shot sits
            // directly before its miss. For example, the missed three is at index 4 in the pad
            // order and at index 3 otherwise.
            if (isPadLayout && isPlayerExpand) {
                addAll(listOf(goal2, goal3, goal1, notGoal2, notGoal3, notGoal1))
            } else {
                addAll(listOf(goal2, notGoal2, goal3, notGoal3, goal1, notGoal1))
            }
        }
    }

    /**
     * Points come only from a made shot, meaning second level 101 and result "1". The third level
     * then maps 10101 to 1, 10102 to 2 and 10103 to 3. A miss, any other level or a null level
     * gives 0. For example, (101, 10103, "1") returns 3, and the same event with "0" returns 0.
     */
    fun getPointValue(eventBean: ActionEventBean): Int {
        return when {
            isShootingLevel(eventBean.secondLevel) && eventBean.result == "1" -> {
                when (eventBean.thirdLevel) {
                    10101 -> 1
                    10102 -> 2
                    10103 -> 3
                    else -> 0
                }
            }

            else -> {
                0
            }
        }
    }

    /**
     * A null second level gives false.
     */
    fun isShootingLevel(secondLevel: Int?): Boolean {
        return secondLevel == 101
    }

    // Marks the events that follow from the chosen one: an assist after a made two/three by this team,
    // a rebound after a missed shot.
    fun updateLinkAge(
        chooseEventBean: ActionEventBean,
        eventList: List<LiveScoringEventBean>,
        teamId: Long,
    ) {
        // Every entry's flag is overwritten on each pass, so no flag from an earlier choice
        // remains. Any entry whose eventName equals the chosen event's name is cleared, including
        // the chosen button itself.
        eventList.forEach { fastEventBean ->
            when {
                fastEventBean.eventName == chooseEventBean.eventName -> {
                    fastEventBean.isLinkAge = false
                }

                else -> {
                    val secondLevel = fastEventBean.secondLevel
                    val thirdLevel = fastEventBean.thirdLevel
                    val chooseTeamId = chooseEventBean.teamId
                    val chooseThirdLevel = chooseEventBean.thirdLevel
                    when {
                        // The assist path is taken only when all of these hold: the chosen event
                        // has a team id, that id equals teamId, its result is "1", and it is a
                        // made two (10102) or made three (10103). A made one-pointer (10101) by
                        // the same team does not take this path. Every other case falls through to
                        // the miss checks below.
                        chooseTeamId == null || teamId != chooseTeamId || chooseEventBean.result != "1" || (chooseThirdLevel != 10102 && chooseThirdLevel != 10103) -> {
                            when {
                                // This branch covers a missed one, two or three, whichever team
                                // took it.
                                chooseEventBean.result == "0" && (chooseThirdLevel == 10101 || chooseThirdLevel == 10102 || chooseThirdLevel == 10103) -> {
                                    when {
                                        // This case is checked before the team comparison, so the
                                        // basic rebound entry is flagged on any miss.
                                        secondLevel == 309 && thirdLevel == null -> fastEventBean.isLinkAge =
                                            true

                                        // Example with teamId 7: a miss recorded for team 7 sets
                                        // only the 30902 entry. A miss for team 9, or one with a
                                        // null team id, sets only the 30901 entry. All other
                                        // entries are set to false.
                                        chooseEventBean.teamId != null && teamId == chooseEventBean.teamId -> {
                                            fastEventBean.isLinkAge = thirdLevel == 30902
                                        }

                                        else -> {
                                            fastEventBean.isLinkAge = thirdLevel == 30901
                                        }
                                    }
                                }

                                else -> {
                                    // This clears every entry when the chosen event is neither a
                                    // qualifying made two or three nor a miss. Examples are a
                                    // foul, or a made one-pointer by this team.
                                    fastEventBean.isLinkAge = false
                                }
                            }
                        }

                        else -> {
                            // Only assist entries (second level 102) are flagged. For example, a
                            // made two with team id 7 and teamId 7 marks the assist button and
                            // clears every other entry.
                            fastEventBean.isLinkAge = secondLevel == 102
                        }
                    }
                }
            }
        }
    }
}
