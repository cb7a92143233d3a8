// Part of the stand-in for the app's cloud backend (see BackendServer): video/ — cloud videos of
// games (records only: the files themselves are not stored), including those the camera saves at
// the end of an upload, their comments, events and the organisation's cloud space.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class VideoEndpoints implements Endpoints {

  @Override
  public void register(Router r) {
    r.post("video/createVideo", this::createVideo);
    r.post("video/saveVideo", this::saveVideo);
    r.post("video/listGameVideos", this::listGameVideos);
    r.post("video/getVideoInfo", this::getVideoInfo);
    r.post("video/getShootingAnalysisInfo", this::getVideoInfo);
    r.post("video/getVideoPage", this::getVideoPage);
    r.post("video/editVideo", this::editVideo);
    r.post("video/deleteVideo", this::deleteVideo);
    r.post("video/getVideoComment", this::getVideoComment);
    r.post("video/saveVideoComment", this::saveVideoComment);
    r.post("video/deleteVideoComment", this::deleteVideoComment);
    r.post("video/getSurplusCloud", this::getSurplusCloud);
    r.post("video/listVideoEvents", this::listVideoEvents);
    r.post("video/listVideoEventOptions", this::listVideoEventOptions);
  }

  /** A video record for the game (videoCategory 1 = recording unless sent); answers its videoId. */
  private Object createVideo(Call c) {
    JsonObject user = c.user();
    JsonObject game = GameEndpoints.visibleGame(c, Json.lng(user, "userId"), c.reqLng("gameId"));
    JsonObject g = c.store.gameBean(game);
    String title = Json.str(g, "homeTeamName") != null
        ? Json.str(g, "homeTeamName") + (Json.str(g, "awayTeamName") != null ? " vs " + Json.str(g, "awayTeamName") : "")
        : "Game " + Json.lng(game, "gameId");
    JsonObject video = c.store.videos.add(Json.of("gameId", Json.lng(game, "gameId"), "teamId", Json.lng(game, "teamId"),
        "videoTitle", title, "videoCategory", c.integer("videoCategory") == null ? 1 : c.integer("videoCategory"),
        "recordUserId", Json.lng(user, "userId"), "recordUserName", Json.str(user, "userName"),
        "recordDate", System.currentTimeMillis(), "videoDuration", 0, "videoSize", 0, "panoramicVideoSize", 0,
        "matchPlace", Json.str(game, "gamePlace")));
    long id = Json.lng(video, "videoId");
    video.addProperty("videoUrl", c.store.baseUrl + "video/" + id + ".mp4");
    video.addProperty("coverUrl", c.store.baseUrl + "video/" + id + ".jpg");
    return id;
  }

  /**
   * A recording the camera has uploaded, as the camera sends it to the app's saveVideoUrl (the
   * fields of the app's CameraVideoUploadRequest): a video of the team's game (the gameId in its
   * extraInfo), recorded by the user whose token came with it; answers its videoId.
   */
  private Object saveVideo(Call c) {
    JsonObject user = c.user();
    long userId = Json.lng(user, "userId");
    JsonObject team = c.store.teams.need(c.reqLng("ourTeamId"), "team");
    if (!c.store.teamsOfUser(userId).contains(team)) throw new ApiError(ApiError.FORBIDDEN, "Not a member of the team");
    String extra = c.str("extraInfo");
    Long gameId = extra == null ? null : Json.lng(JsonParser.parseString(extra).getAsJsonObject(), "gameId");
    if (gameId != null) GameEndpoints.visibleGame(c, userId, gameId);
    JsonObject video = c.store.videos.add(Json.of("gameId", gameId, "teamId", Json.lng(team, "teamId"),
        "videoTitle", c.reqStr("videoTitle"), "videoDescribe", c.str("videoDescribe"), "videoType", c.integer("videoType"),
        "videoCategory", 1, "recordUserId", userId, "recordUserName", Json.str(user, "userName"),
        "recordDate", c.lng("recordDate"), "videoDuration", c.lng("videoDuration"), "videoSize", c.lng("videoSize"),
        "panoramicVideoDuration", c.lng("panoramicVideoDuration"), "panoramicVideoSize", c.lng("panoramicVideoSize"),
        "matchPlace", c.str("matchPlace")));
    long id = Json.lng(video, "videoId");
    video.addProperty("videoUrl", c.store.baseUrl + "video/" + id + ".mp4");
    video.addProperty("coverUrl", c.store.baseUrl + "video/" + id + ".jpg");
    return id;
  }

  /**
   * GameVideoResponse: the game's videos and their options. videoCategory here is the detail's tab
   * (0 recordings = stored 1, 1 highlights = stored 2, 2 clips = stored 3 and 4); none for all.
   */
  private Object listGameVideos(Call c) {
    long userId = c.userId();
    JsonObject game = GameEndpoints.visibleGame(c, userId, c.reqLng("gameId"));
    Long tab = c.lng("videoCategory");
    List<JsonObject> rows = c.store.videos.where("gameId", Json.lng(game, "gameId")).stream()
        .filter(v -> tab == null || (tab < 2 ? Json.same(Json.lng(v, "videoCategory"), tab + 1) : Json.lng(v, "videoCategory") >= 3))
        .map(v -> c.store.videoBean(v, userId)).collect(Collectors.toList());
    return Json.of("videoList", Json.array(rows), "videoOptionDtoList", UserEndpoints.options(rows));
  }

  /**
   * CloudVideoInfoBean (also for getShootingAnalysisInfo). A member's clip (videoCategory 3) may
   * be given to another member (showChangeBelongingButton); any other video may be deleted.
   */
  private Object getVideoInfo(Call c) {
    long userId = c.userId();
    JsonObject video = c.store.videos.need(c.reqLng("videoId"), "video");
    JsonObject b = c.store.videoBean(video, userId);
    b.addProperty("showChangeBelongingButton", Json.same(Json.lng(video, "videoCategory"), 3L));
    return b;
  }

  /** CloudVideoListResponse {videoList}: videos of the games the user can see, and the user's own recordings. */
  private Object getVideoPage(Call c) {
    long userId = c.userId();
    Long start = c.lng("startTime");
    Long end = c.lng("endTime");
    List<JsonObject> rows = c.store.videos.stream()
        .filter(v -> {
          JsonObject game = c.store.games.get(Json.lng(v, "gameId"));
          return Json.same(Json.lng(v, "recordUserId"), userId) || (game != null && c.store.canSee(userId, game));
        })
        .map(v -> c.store.videoBean(v, userId))
        .filter(v -> Store.inRange(Json.lng(v, "gmtCreate"), start, end))
        .filter(v -> UserEndpoints.eq(c, v, "gameType") && UserEndpoints.eq(c, v, "trainingType")
            && UserEndpoints.eq(c, v, "gameMode"))
        .collect(Collectors.toList());
    Boolean asc = c.bool("isAsc");
    return Json.of("videoList", Json.array(Store.sortedPage(rows, "gmtCreate", asc != null && asc, c.pageNum(), c.pageSize())));
  }

  private JsonObject ownVideo(Call c, long userId, Long videoId) {
    JsonObject video = c.store.videos.need(videoId, "video");
    if (!Json.same(Json.lng(video, "recordUserId"), userId)) c.store.requireManager(userId, Json.lng(video, "teamId"));
    return video;
  }

  private Object editVideo(Call c) {
    long userId = c.userId();
    Long id = c.lng("videoId") != null ? c.lng("videoId") : c.lng("id");
    if (id == null) throw ApiError.missing("videoId");
    JsonObject video = ownVideo(c, userId, id);
    Json.copy(c.body, video, "videoTitle", "videoDescribe", "matchPlace", "videoType", "videoUrl", "videoDuration",
        "videoSize", "panoramicVideoDuration", "panoramicVideoSize");
    return true;
  }

  private Object deleteVideo(Call c) {
    long userId = c.userId();
    JsonObject video = ownVideo(c, userId, c.reqLng("videoId"));
    long id = Json.lng(video, "videoId");
    c.store.comments.where("videoId", id).forEach(x -> c.store.comments.remove(Json.lng(x, "videoCommentId")));
    c.store.collections.stream().filter(x -> Json.same(Json.lng(x, "resourceType"), 0L) && Json.same(Json.lng(x, "resourceId"), id))
        .forEach(x -> c.store.collections.remove(Json.lng(x, "collectionId")));
    c.store.videos.remove(id);
    return true;
  }

  // ---- comments ----

  private static JsonObject commentBean(Store s, JsonObject comment) {
    JsonObject b = comment.deepCopy();
    JsonObject user = s.users.get(Json.lng(comment, "userId"));
    if (user != null) {
      b.addProperty("userName", Json.str(user, "userName"));
      Json.put(b, "avatarUrl", Json.str(user, "avatarUrl"));
    }
    b.addProperty("userId", Json.str(comment, "userId"));
    JsonObject parent = s.comments.get(Json.lng(comment, "parentCommentId"));
    if (parent != null) {
      JsonObject parentUser = s.users.get(Json.lng(parent, "userId"));
      if (parentUser != null) b.addProperty("replayUserName", Json.str(parentUser, "userName"));
    }
    return b;
  }

  /**
   * CloudVideoRemarkBean list, flat: top comments, newest first, each followed by its replies oldest
   * first (the app nests the replies by primaryCommentId).
   */
  private Object getVideoComment(Call c) {
    c.userId();
    long videoId = c.reqLng("videoId");
    c.store.videos.need(videoId, "video");
    List<JsonObject> all = c.store.comments.where("videoId", videoId);
    JsonArray out = new JsonArray();
    all.stream().filter(x -> Json.lng(x, "primaryCommentId") == null).sorted(Json.byLong("gmtCreate", false))
        .forEach(top -> {
          out.add(commentBean(c.store, top));
          long topId = Json.lng(top, "videoCommentId");
          all.stream().filter(x -> Json.same(Json.lng(x, "primaryCommentId"), topId)).sorted(Json.byLong("gmtCreate", true))
              .forEach(x -> out.add(commentBean(c.store, x)));
        });
    return out;
  }

  /** Adds a comment or reply; the video's recorder (or the replied-to author) gets an interaction message. */
  private Object saveVideoComment(Call c) {
    JsonObject user = c.user();
    long userId = Json.lng(user, "userId");
    JsonObject video = c.store.videos.need(c.reqLng("videoId"), "video");
    JsonObject comment = Json.of("videoId", Json.lng(video, "videoId"), "userId", userId, "content", c.reqStr("content"),
        "parentCommentId", c.lng("parentCommentId"), "primaryCommentId", c.lng("primaryCommentId"), "hiddenStatus", 0);
    if (c.lng("parentCommentId") != null) c.store.comments.need(c.lng("parentCommentId"), "comment");
    c.store.comments.add(comment);
    JsonObject parent = c.store.comments.get(c.lng("parentCommentId"));
    Long to = parent != null ? Json.lng(parent, "userId") : Json.lng(video, "recordUserId");
    if (to != null && to != userId) {
      JsonObject team = c.store.teams.get(Json.lng(video, "teamId"));
      JsonObject feature = Json.of("videoId", Json.lng(video, "videoId"), "teamId", Json.lng(video, "teamId"),
          "teamName", team == null ? null : Json.str(team, "teamName"));
      c.store.addMessage(to, userId, Store.MSG_INTERACT, 1, Json.str(user, "userName") + " commented",
          c.reqStr("content"), feature);
    }
    return commentBean(c.store, comment);
  }

  /** The author or the video's recorder may delete; replies go with it. */
  private Object deleteVideoComment(Call c) {
    long userId = c.userId();
    JsonObject comment = c.store.comments.need(c.reqLng("videoCommentId"), "comment");
    JsonObject video = c.store.videos.get(Json.lng(comment, "videoId"));
    if (!Json.same(Json.lng(comment, "userId"), userId) && (video == null || !Json.same(Json.lng(video, "recordUserId"), userId))) {
      throw new ApiError(ApiError.FORBIDDEN, "Only the author may delete the comment");
    }
    long id = Json.lng(comment, "videoCommentId");
    c.store.comments.stream().filter(x -> Json.same(Json.lng(x, "primaryCommentId"), id) || Json.same(Json.lng(x, "parentCommentId"), id))
        .forEach(x -> c.store.comments.remove(Json.lng(x, "videoCommentId")));
    c.store.comments.remove(id);
    return true;
  }

  // ---- cloud space ----

  /** "50G" / "1T" / "500M" in megabytes. */
  static long megabytes(String limit) {
    if (limit == null || limit.isEmpty()) return 0;
    String n = limit.replaceAll("[^0-9]", "");
    if (n.isEmpty()) return 0;
    long v = Long.parseLong(n);
    char unit = Character.toUpperCase(limit.charAt(limit.length() - 1));
    return unit == 'T' ? v * 1024 * 1024 : unit == 'G' ? v * 1024 : v;
  }

  /**
   * CloudStorageDisplayBean: whether the videos about to be uploaded (sizes in KB, as the camera and the video beans count them) fit in the
   * cloud space of the user's organisation (or the league's); a window explains when they don't.
   */
  private Object getSurplusCloud(Call c) {
    long userId = c.userId();
    JsonObject org = null;
    if (c.lng("authLeagueGameId") != null) {
      JsonObject league = c.store.leagues.need(c.lng("authLeagueGameId"), "league");
      org = c.store.orgs.get(Json.lng(league, "orgId"));
    }
    if (org == null) {
      List<JsonObject> owned = c.store.orgs.where("userId", userId);
      if (owned.isEmpty()) {
        List<JsonObject> teams = c.store.teamsOfUser(userId);
        if (!teams.isEmpty()) org = c.store.orgs.get(Json.lng(teams.get(0), "orgId"));
      } else {
        org = owned.get(0);
      }
    }
    if (org == null || c.store.subscriptionStatus(org) == null) {
      return Json.of("isShowWindow", true, "windowContent", "Subscribe to keep videos in the cloud",
          "buttonText", "Subscribe", "canJump", true);
    }
    final JsonObject o = org;
    long limit = c.store.orgServices(org).stream().filter(s -> !Json.bool(s, "expired"))
        .mapToLong(s -> megabytes(Json.str(s, "cloudSpaceLimitStr")) * 1024).sum();
    long used = c.store.videos.stream().filter(v -> {
      JsonObject team = c.store.teams.get(Json.lng(v, "teamId"));
      return team != null && Json.same(Json.lng(team, "orgId"), Json.lng(o, "orgId"));
    }).mapToLong(v -> nz(Json.lng(v, "videoSize")) + nz(Json.lng(v, "panoramicVideoSize"))).sum();
    long wanted = nz(c.lng("videoSize")) + nz(c.lng("panoramicVideoSize"));
    if (used + wanted <= limit) return Json.of("isShowWindow", false, "canJump", false);
    return Json.of("isShowWindow", true, "canJump", true, "buttonText", "Get more space",
        "windowContent", "Cloud space left: " + Math.max(0, limit - used) + " KB, needed: " + wanted + " KB");
  }

  private static long nz(Long v) {
    return v == null ? 0 : v;
  }

  // ---- events ----

  /** ActionEventBean list: events recorded on the video, else all events of its game. */
  private Object listVideoEvents(Call c) {
    c.userId();
    JsonObject video = c.store.videos.need(c.reqLng("videoId"), "video");
    List<JsonObject> rows = c.store.events.where("videoId", Json.lng(video, "videoId"));
    if (rows.isEmpty()) rows = c.store.events.where("gameId", Json.lng(video, "gameId"));
    rows.sort(Json.byLong("natureStartTime", true));
    // Each answered event carries its kind as type (the options' shoot code) and its seek-bar row:
    // 1 for a shot, 2 for any other event.
    List<JsonObject> answer = new ArrayList<>();
    for (JsonObject e : rows) {
      JsonObject a = e.deepCopy();
      a.addProperty("type", Json.lng(e, "secondLevel"));
      a.addProperty("lineIndex", Json.get(e, "shootType") != null ? 1 : 2);
      answer.add(a);
    }
    return Json.array(answer);
  }

  /**
   * VideoAnalysisOptionResponse: the game's teams with their members, the quarters and the kinds
   * of event (by secondLevel) found in the video's game, as VideoFilterEventBean trees.
   */
  private Object listVideoEventOptions(Call c) {
    c.userId();
    JsonObject video = c.store.videos.need(c.reqLng("videoId"), "video");
    JsonObject game = c.store.games.get(Json.lng(video, "gameId"));
    JsonArray teams = new JsonArray();
    List<JsonObject> events = new ArrayList<>();
    if (game != null) {
      for (String side : new String[] {"homeTeamId", "awayTeamId"}) {
        JsonObject team = c.store.teams.get(Json.lng(game, side));
        if (team == null) continue;
        JsonArray members = new JsonArray();
        for (JsonObject m : c.store.teamMembers(Json.lng(team, "teamId"))) {
          members.add(Json.of("code", Json.lng(m, "teamUserId"), "name", Json.str(m, "userName"),
              "teamId", Json.lng(team, "teamId"), "teamUserId", Json.lng(m, "teamUserId")));
        }
        teams.add(Json.of("code", Json.lng(team, "teamId"), "name", Json.str(team, "teamName"),
            "teamId", Json.lng(team, "teamId"), "children", members));
      }
      events = c.store.events.where("gameId", Json.lng(game, "gameId"));
    }
    Map<Long, String> kinds = new LinkedHashMap<>();
    Map<Long, Boolean> quarters = new LinkedHashMap<>();
    for (JsonObject e : events) {
      Long second = Json.lng(e, "secondLevel");
      if (second != null) kinds.putIfAbsent(second, Json.str(e, "eventName") != null ? Json.str(e, "eventName") : "Event " + second);
      Long q = Json.lng(e, "quarter");
      if (q != null) quarters.put(q, true);
    }
    // Each kind and each quarter is a choice of its own: a parent holding itself as its one child
    // (the chooser selects children).
    JsonArray shoot = new JsonArray();
    kinds.forEach((k, name) -> shoot.add(choice(Json.of("code", k, "name", name, "secondLevel", k))));
    JsonArray quarter = new JsonArray();
    quarters.keySet().stream().sorted().forEach(q -> quarter.add(choice(Json.of("code", q, "name", "Q" + q, "quarter", q))));
    return Json.of("teamAndUsers", teams, "shoot", shoot, "quarter", quarter);
  }

  private static JsonObject choice(JsonObject option) {
    JsonArray children = new JsonArray();
    children.add(option.deepCopy());
    option.add("children", children);
    return option;
  }
}
