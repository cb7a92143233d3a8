/*
 * Registers the league screens with the ARouter navigation library. loadInto writes one RouteMeta
 * per path string into the route table the router passes in, and later navigation by path finds
 * the entry there. Each entry pairs a path with the Activity or Fragment class to open, its
 * RouteType and the group name "league". The only state involved is that caller-owned map, since
 * this class keeps none. Calling loadInto twice puts fresh RouteMeta objects for the same 29 keys
 * and classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.league.LeaguePermissionDescriptionActivity;
import com.callevex.trac.camera.activity.league.addmember.LeagueAddMemberActivity;
import com.callevex.trac.camera.activity.league.attachfiles.LeagueTeamUploadLookAttachFilesActivity;
import com.callevex.trac.camera.activity.league.choose.ChooseLeagueActivity;
import com.callevex.trac.camera.activity.league.choosemember.LeagueChooseMemberActivity;
import com.callevex.trac.camera.activity.league.confirminfo.LeagueConfirmInformationActivity;
import com.callevex.trac.camera.activity.league.create.CreateLeagueActivity;
import com.callevex.trac.camera.activity.league.creategroup.LeagueCreateGroupActivity;
import com.callevex.trac.camera.activity.league.creatematch.CreateLeagueMatchActivity;
import com.callevex.trac.camera.activity.league.detail.LeagueDetailActivity;
import com.callevex.trac.camera.activity.league.detail.ranking.LeagueRankingFragment;
import com.callevex.trac.camera.activity.league.detail.schedule.LeagueScheduleFragment;
import com.callevex.trac.camera.activity.league.detail.team.LeagueTeamFragment;
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupFragment;
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupMatchFragment;
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupPartFragment;
import com.callevex.trac.camera.activity.league.groupmatch.AutoCreateGroupMatchActivity;
import com.callevex.trac.camera.activity.league.grouprank.GroupMatchRankActivity;
import com.callevex.trac.camera.activity.league.knockout.LeagueKnockoutMatchFragment;
import com.callevex.trac.camera.activity.league.knockoutchart.LeagueKnockoutChartActivity;
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListActivity;
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListFragment;
import com.callevex.trac.camera.activity.league.report.LeagueReportActivity;
import com.callevex.trac.camera.activity.league.review.LeagueReviewActivity;
import com.callevex.trac.camera.activity.league.reviewinfo.LeagueReviewInfoActivity;
import com.callevex.trac.camera.activity.league.setting.LeagueReportSettingActivity;
import com.callevex.trac.camera.activity.league.staff.LeagueStaffManagementActivity;
import com.callevex.trac.camera.activity.league.teamdetail.LeagueTeamMemberInfoActivity;
import com.callevex.trac.camera.activity.leaguestaff.LeagueStaffListActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can fill its table with every path whose first segment is
 * league. The class has no fields, so any instance behaves the same.
 */
public class ARouter$$Group$$league implements IRouteGroup {
  /**
   * loadInto only adds entries and never reads or clears the map, so routes already there from
   * other groups stay. If a key is already present, Map.put replaces its value with the new
   * RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every call follows one pattern. The key and the third argument are the same path, and the
    // group argument equals the path's first segment. null is passed for the parameter-type map,
    // and -1 and -2147483648 (Integer.MIN_VALUE) fill the priority and extra slots. If key and
    // path ever differed, a lookup by key would return a RouteMeta whose own path disagrees with
    // it.
    atlas.put("/league/auto_create_group_match_activity", RouteMeta.build(RouteType.ACTIVITY, AutoCreateGroupMatchActivity.class, "/league/auto_create_group_match_activity", "league", null, -1, -2147483648));
    atlas.put("/league/choose_league_activity", RouteMeta.build(RouteType.ACTIVITY, ChooseLeagueActivity.class, "/league/choose_league_activity", "league", null, -1, -2147483648));
    atlas.put("/league/create_group_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueCreateGroupActivity.class, "/league/create_group_activity", "league", null, -1, -2147483648));
    atlas.put("/league/create_league_activity", RouteMeta.build(RouteType.ACTIVITY, CreateLeagueActivity.class, "/league/create_league_activity", "league", null, -1, -2147483648));
    atlas.put("/league/create_match_activity", RouteMeta.build(RouteType.ACTIVITY, CreateLeagueMatchActivity.class, "/league/create_match_activity", "league", null, -1, -2147483648));
    // FRAGMENT entries differ from ACTIVITY ones only in RouteType. With ARouter, navigating to
    // such a path yields a fragment instance for the caller to host, rather than starting a
    // screen.
    atlas.put("/league/detail_schedule_fragment", RouteMeta.build(RouteType.FRAGMENT, LeagueScheduleFragment.class, "/league/detail_schedule_fragment", "league", null, -1, -2147483648));
    atlas.put("/league/detail_team_fragment", RouteMeta.build(RouteType.FRAGMENT, LeagueTeamFragment.class, "/league/detail_team_fragment", "league", null, -1, -2147483648));
    atlas.put("/league/group_list_fragment", RouteMeta.build(RouteType.FRAGMENT, LeagueGroupFragment.class, "/league/group_list_fragment", "league", null, -1, -2147483648));
    atlas.put("/league/group_match_list_fragment", RouteMeta.build(RouteType.FRAGMENT, LeagueGroupMatchFragment.class, "/league/group_match_list_fragment", "league", null, -1, -2147483648));
    atlas.put("/league/group_match_rank_activity", RouteMeta.build(RouteType.ACTIVITY, GroupMatchRankActivity.class, "/league/group_match_rank_activity", "league", null, -1, -2147483648));
    atlas.put("/league/group_part_list_fragment", RouteMeta.build(RouteType.FRAGMENT, LeagueGroupPartFragment.class, "/league/group_part_list_fragment", "league", null, -1, -2147483648));
    atlas.put("/league/knockout_chart_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueKnockoutChartActivity.class, "/league/knockout_chart_activity", "league", null, -1, -2147483648));
    atlas.put("/league/knockout_list_fragment", RouteMeta.build(RouteType.FRAGMENT, LeagueKnockoutMatchFragment.class, "/league/knockout_list_fragment", "league", null, -1, -2147483648));
    // Paths are matched as whole strings, so this one must be used with the repeated league
    // segment. "/league/add_member_activity" would not resolve to LeagueAddMemberActivity.
    atlas.put("/league/league_add_member_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueAddMemberActivity.class, "/league/league_add_member_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_choose_member_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueChooseMemberActivity.class, "/league/league_choose_member_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_confirm_information_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueConfirmInformationActivity.class, "/league/league_confirm_information_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_detail_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueDetailActivity.class, "/league/league_detail_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_match_list_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueMatchListActivity.class, "/league/league_match_list_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_permission_description_activity", RouteMeta.build(RouteType.ACTIVITY, LeaguePermissionDescriptionActivity.class, "/league/league_permission_description_activity", "league", null, -1, -2147483648));
    // The ranking, schedule and team fragments all come from the detail package but are registered
    // under separate paths, so a host must resolve each by its own string.
    atlas.put("/league/league_ranking_fragment", RouteMeta.build(RouteType.FRAGMENT, LeagueRankingFragment.class, "/league/league_ranking_fragment", "league", null, -1, -2147483648));
    atlas.put("/league/league_report_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueReportActivity.class, "/league/league_report_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_report_setting_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueReportSettingActivity.class, "/league/league_report_setting_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_review_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueReviewActivity.class, "/league/league_review_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_review_info_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueReviewInfoActivity.class, "/league/league_review_info_activity", "league", null, -1, -2147483648));
    // LeagueStaffListActivity sits in a leaguestaff package outside activity.league, yet it
    // belongs to this group. The group comes from the string argument and the path prefix, not
    // from the class's package.
    atlas.put("/league/league_staff_list_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueStaffListActivity.class, "/league/league_staff_list_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_staff_management_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueStaffManagementActivity.class, "/league/league_staff_management_activity", "league", null, -1, -2147483648));
    atlas.put("/league/league_team_member_info_activity", RouteMeta.build(RouteType.ACTIVITY, LeagueTeamMemberInfoActivity.class, "/league/league_team_member_info_activity", "league", null, -1, -2147483648));
    // This path has no _activity suffix even though its type is ACTIVITY. The suffix means nothing
    // to the router, which only compares whole strings.
    atlas.put("/league/league_team_upload_look_attach_files", RouteMeta.build(RouteType.ACTIVITY, LeagueTeamUploadLookAttachFilesActivity.class, "/league/league_team_upload_look_attach_files", "league", null, -1, -2147483648));
    // The puts run in alphabetical order of path. Because all 29 keys differ, reordering them
    // would leave the resulting map unchanged.
    atlas.put("/league/match_list_fragment", RouteMeta.build(RouteType.FRAGMENT, LeagueMatchListFragment.class, "/league/match_list_fragment", "league", null, -1, -2147483648));
  }
}
