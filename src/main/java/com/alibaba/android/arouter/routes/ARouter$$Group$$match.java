/*
 * Registers the match group. loadInto puts two activities, CreateMatchActivity and
 * MatchDetailActivity, and eight fragments into the router's map. The fragments cover data,
 * formation, info, score and video, plus a formation team variant and score record and score type
 * fragments. Each fragment is resolvable on its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.match.create.CreateMatchActivity;
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity;
import com.callevex.trac.camera.activity.match.detail.formation.MatchFormationFragment;
import com.callevex.trac.camera.activity.match.detail.formation.MatchFormationTeamFragment;
import com.callevex.trac.camera.activity.match.detail.info.MatchDetailInfoFragment;
import com.callevex.trac.camera.activity.match.detail.score.MatchDetailScoreFragment;
import com.callevex.trac.camera.activity.match.detail.score.fragment.ScoreRecordFragment;
import com.callevex.trac.camera.activity.match.detail.score.fragment.ScoreTypeFragment;
import com.callevex.trac.camera.activity.match.detail.video.MatchVideoFragment;

import java.util.Map;

import app.match.statistic.CloudVideoStatisticFragment;

/**
 * Keeps no state of its own, and all of its effects go into the map passed to loadInto.
 */
public class ARouter$$Group$$match implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is distinct from "/league/create_match_activity" in the league group, which maps to
    // CreateLeagueMatchActivity. The differing first segment is what keeps the two routes apart.
    atlas.put("/match/create_match_activity", RouteMeta.build(RouteType.ACTIVITY, CreateMatchActivity.class, "/match/create_match_activity", "match", null, -1, -2147483648));
    atlas.put("/match/detail_activity", RouteMeta.build(RouteType.ACTIVITY, MatchDetailActivity.class, "/match/detail_activity", "match", null, -1, -2147483648));
    // The path is detail_data_fragment, but the class is CloudVideoStatisticFragment from the
    // app.match.statistic package, outside the com.callevex tree. Grouping and lookup depend only
    // on the strings, so the class's package plays no part.
    atlas.put("/match/detail_data_fragment", RouteMeta.build(RouteType.FRAGMENT, CloudVideoStatisticFragment.class, "/match/detail_data_fragment", "match", null, -1, -2147483648));
    atlas.put("/match/detail_formation_fragment", RouteMeta.build(RouteType.FRAGMENT, MatchFormationFragment.class, "/match/detail_formation_fragment", "match", null, -1, -2147483648));
    atlas.put("/match/detail_formation_team_fragment", RouteMeta.build(RouteType.FRAGMENT, MatchFormationTeamFragment.class, "/match/detail_formation_team_fragment", "match", null, -1, -2147483648));
    atlas.put("/match/detail_info_fragment", RouteMeta.build(RouteType.FRAGMENT, MatchDetailInfoFragment.class, "/match/detail_info_fragment", "match", null, -1, -2147483648));
    atlas.put("/match/detail_score_fragment", RouteMeta.build(RouteType.FRAGMENT, MatchDetailScoreFragment.class, "/match/detail_score_fragment", "match", null, -1, -2147483648));
    // The score sub-fragments are flat routes. "/match/detail_score_record_fragment" is just
    // another key beside "/match/detail_score_fragment", not a child of it, because the table has
    // no hierarchy.
    atlas.put("/match/detail_score_record_fragment", RouteMeta.build(RouteType.FRAGMENT, ScoreRecordFragment.class, "/match/detail_score_record_fragment", "match", null, -1, -2147483648));
    atlas.put("/match/detail_score_type_fragment", RouteMeta.build(RouteType.FRAGMENT, ScoreTypeFragment.class, "/match/detail_score_type_fragment", "match", null, -1, -2147483648));
    atlas.put("/match/detail_video_fragment", RouteMeta.build(RouteType.FRAGMENT, MatchVideoFragment.class, "/match/detail_video_fragment", "match", null, -1, -2147483648));
  }
}
