/*
 * Builds preference keys scoped to the current user by embedding the user id read from UserManager
 * at call time. When there is no user info or no id, the id becomes the text "null", so all such
 * states share one key.
 */
package app.settings

import com.callevex.trac.camera.manager.UserManager

object UserPrefKeys {

  fun getHistoryPlaceKey(): String {
    val userInfo = UserManager.getUserInfo()
    // The id is a suffix here but a prefix in the other keys, so changing either form would orphan
    // values already stored.
    return "history_place_str_key_${userInfo?.userId}"
  }

  fun getRoundSwitchKey(): String {
    val userInfo = UserManager.getUserInfo()
    return "${userInfo?.userId}_live_setting_section_round_switch"
  }

  fun getSectionKey(): String {
    val userInfo = UserManager.getUserInfo()
    return "${userInfo?.userId}_live_setting_section"
  }

  fun getTimeSwitchKey(): String {
    val userInfo = UserManager.getUserInfo()
    return "${userInfo?.userId}_live_setting_section_time_switch"
  }

  fun getReportLeagueOrgIdKey(): String {
    val userInfo = UserManager.getUserInfo()
    return "${userInfo?.userId}_switch_report_league_org_id"
  }

}
