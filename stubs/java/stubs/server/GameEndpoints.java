// Part of the stand-in for the app's cloud backend (see BackendServer): game/ — matches and
// trainings (saveGameV2), their pages and details, start/end and scores, scoring events, line-ups,
// pre-game settings and formations.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class GameEndpoints implements Endpoints {
  static final int NOT_STARTED = 0;
  static final int STARTED = 1;
  static final int ENDED = 2;

  /** Fields of CreateMatchRequest / CreateTrainRequest kept on the game. */
  private static final String[] GAME_FIELDS = {"homeScore", "homeTeamId", "awayScore", "awayTeamId", "gameTime",
    "gamePlace", "gameType", "leagueGameId", "permissionType", "teamIds", "orgIds", "homeOvertimeScore",
    "awayOvertimeScore", "gameScheduleCategoryId", "gameScheduleType", "remarks", "leagueGamePreGameId",
    "positionIndex", "isAutoGenerateTeams", "homeTeamGroupId", "homeTeamRanking", "awayTeamGroupId",
    "awayTeamRanking", "trainingType", "gameMode", "homeGroupName", "awayGroupName"};

  @Override
  public void register(Router r) {
    r.post("game/saveGameV2", this::saveGame);
    r.post("game/deleteGame", this::deleteGame);
    r.post("game/getGamePage", c -> gamePage(c, false));
    r.post("game/getGameOfLeaguePage", c -> gamePage(c, true));
    r.post("game/getGameInfo", this::getGameInfo);
    r.post("game/getGameListByIds", this::gamesByIds);
    r.post("game/listGameScore", this::gamesByIds);
    r.post("game/gameStart", this::startGame);
    r.post("game/gameEndV2", this::endGame);
    r.post("game/modifyGameScore", this::modifyGameScore);
    r.post("game/addGameEvent", this::addGameEvent);
    r.post("game/modifyGameEvent", this::modifyGameEvent);
    r.post("game/removeGameEvent", this::removeGameEvent);
    r.post("game/listGameEvents", this::listGameEvents);
    r.post("game/listGameEventOptions", this::listGameEventOptions);
    r.post("game/getGameTeamUserList", this::getGameTeamUserList);
    r.post("game/getGamePreData", this::preData);
    r.post("game/getAiGameInfo", this::preData);
    r.post("game/preSetting", this::preSetting);
    r.post("game/substituteInGame", this::preSetting);
    r.post("game/getGameFormation", this::getGameFormation);
    r.post("game/saveGameFormation", this::saveGameFormation);
    r.post("game/listGameScheduleCategory", this::listGameScheduleCategory);
    r.post("game/openAiService", this::openAiService);
    r.post("game/matchTeamUserGameEvent", this::matchTeamUserGameEvent);
  }

  static JsonObject visibleGame(Call c, long userId, Long gameId) {
    JsonObject game = c.store.games.need(gameId, "game");
    if (!c.store.canSee(userId, game) && Json.lng(game, "leagueGameId") == null) {
      throw new ApiError(ApiError.FORBIDDEN, "No access to this game");
    }
    return game;
  }

  // ---- create, change, delete ----

  /**
   * Creates (no gameId) or updates a match or training from the request's fields and answers the
   * gameId. A new game uses one game from its home team's subscription count.
   */
  private Object saveGame(Call c) {
    long userId = c.userId();
    Long gameId = c.lng("gameId");
    JsonObject game;
    if (gameId == null) {
      Long home = c.lng("homeTeamId");
      JsonObject homeTeam = c.store.teams.get(home);
      if (c.lng("trainingType") == null && homeTeam == null) throw ApiError.missing("homeTeamId");
      if (c.lng("leagueGameId") != null) c.store.leagues.need(c.lng("leagueGameId"), "league");
      // AI scoring stays off (0) until openAiService turns it on. Unless sent, a game outside a
      // league is of schedule type 0, and its mode is a training's (1) or a match's (0).
      game = Json.of("creatorId", userId, "scoringState", NOT_STARTED, "isOpenAi", 0,
          "gameScheduleType", c.lng("leagueGameId") == null ? 0 : null, "gameMode", c.lng("trainingType") == null ? 0 : 1);
      Json.copy(c.body, game, GAME_FIELDS);
      if (homeTeam != null) {
        game.addProperty("teamId", home);
        Json.put(game, "gameSportType", Json.integer(homeTeam, "gameSportType"));
        useGameCount(c.store, c.store.orgs.get(Json.lng(homeTeam, "orgId")));
      } else {
        // A training names no team: it is the user's team (the first, as the team tab opens on).
        JsonObject own = c.store.teamsOfUser(userId).stream().filter(t -> !Json.same(Json.lng(t, "isTemp"), 1L)).findFirst().orElse(null);
        if (own != null) game.addProperty("teamId", Json.lng(own, "teamId"));
      }
      c.store.games.add(game);
      JsonObject pre = c.store.preGames.get(c.lng("leagueGamePreGameId"));
      if (pre != null) pre.addProperty("gameId", Json.lng(game, "gameId"));
      // A game made from a group's fixture keeps the fixture's group (knockout fixtures name the groups they draw from).
      if (pre != null && Json.lng(pre, "leagueGameGroupId") != null) Json.copy(pre, game, "homeTeamGroupId", "awayTeamGroupId");
    } else {
      game = visibleGame(c, userId, gameId);
      Json.copy(c.body, game, GAME_FIELDS);
    }
    return Json.lng(game, "gameId");
  }

  private static void useGameCount(Store s, JsonObject org) {
    if (org == null) return;
    JsonArray held = Json.arr(org, "services");
    if (held == null) return;
    long now = System.currentTimeMillis();
    for (JsonElement e : held) {
      JsonObject svc = e.getAsJsonObject();
      Integer limit = Json.integer(svc, "countLimit");
      Integer used = Json.integer(svc, "usedCount");
      if (limit != null && limit > 0 && Json.lng(svc, "serviceEndDate") > now) {
        svc.addProperty("usedCount", (used == null ? 0 : used) + 1);
        return;
      }
    }
  }

  /** The creator or a manager of the home team may delete; its events go with it. */
  private Object deleteGame(Call c) {
    long userId = c.userId();
    JsonObject game = c.store.games.need(c.reqLng("gameId"), "game");
    if (!Json.same(Json.lng(game, "creatorId"), userId)) c.store.requireManager(userId, Json.lng(game, "homeTeamId"));
    long gameId = Json.lng(game, "gameId");
    c.store.events.where("gameId", gameId).forEach(e -> c.store.events.remove(Json.lng(e, "gameEventId")));
    c.store.games.remove(gameId);
    return true;
  }

  // ---- lists and details ----

  /**
   * GetGameTimeResponse {gameDtoList}: with leagueGameId the league's games, otherwise the games
   * the user can see; filtered by time range and the type fields, by game time (isAsc, default
   * ascending), one page.
   */
  private Object gamePage(Call c, boolean leagueOnly) {
    if (!leagueOnly && (c.body.has("isMyGame") || c.body.has("scheduleType"))) return tabPage(c);
    long userId = c.userId();
    Long league = c.lng("leagueGameId");
    if (leagueOnly && league == null) throw ApiError.missing("leagueGameId");
    Long start = c.lng("startTime");
    Long end = c.lng("endTime");
    List<JsonObject> rows = c.store.games.stream()
        .filter(g -> league != null ? Json.same(Json.lng(g, "leagueGameId"), league) : c.store.canSee(userId, g))
        .filter(g -> Store.inRange(Json.lng(g, "gameTime"), start, end))
        .filter(g -> UserEndpoints.eq(c, g, "gameType") && UserEndpoints.eq(c, g, "gameScheduleType")
            && UserEndpoints.eq(c, g, "gameMode") && UserEndpoints.eq(c, g, "trainingType"))
        .map(c.store::gameBean)
        .collect(Collectors.toList());
    Boolean asc = c.bool("isAsc");
    return Json.of("gameDtoList", Json.array(Store.sortedPage(rows, "gameTime", asc == null || asc, c.pageNum(), c.pageSize())));
  }

  /**
   * The main screen's match and training tabs, GetGameTimeResponse {gameDtoList} in ascending game
   * time: scheduleType 0 the trainings (those with a trainingType, filtered by it), otherwise the
   * matches (filtered by type = gameType); isMyGame 1 the games shared with the user's teams
   * (teamIds), otherwise those the user can see. Paged by the gameTime cursor: isStartMatch 1 the
   * next games after it, 0 the ones just before it, none the games from today on (or, when none
   * are left, the latest ones before today); pageSize games (default 10).
   */
  private Object tabPage(Call c) {
    long userId = c.userId();
    boolean trainings = Json.same(c.lng("scheduleType"), 0L);
    boolean shared = Json.same(c.lng("isMyGame"), 1L);
    Long type = c.lng("type");
    Set<Long> myTeams = c.store.teamsOfUser(userId).stream().map(t -> Json.lng(t, "teamId")).collect(Collectors.toSet());
    List<JsonObject> rows = c.store.games.stream()
        .filter(g -> shared
            ? !c.store.canSee(userId, g) && Json.longs(g, "teamIds").stream().anyMatch(myTeams::contains)
            : c.store.canSee(userId, g))
        .filter(g -> Json.lng(g, "gameTime") != null && (Json.get(g, "trainingType") != null) == trainings)
        .filter(g -> trainings ? UserEndpoints.eq(c, g, "trainingType") : type == null || Json.same(Json.lng(g, "gameType"), type))
        .sorted(Json.byLong("gameTime", true))
        .collect(Collectors.toList());
    int size = c.pageSize() != null && c.pageSize() > 0 ? c.pageSize() : 10;
    Long anchor = c.lng("gameTime");
    Long direction = c.lng("isStartMatch");
    List<JsonObject> page;
    if (anchor != null && Json.same(direction, 1L)) {
      page = rows.stream().filter(g -> Json.lng(g, "gameTime") > anchor).limit(size).collect(Collectors.toList());
    } else if (anchor != null && Json.same(direction, 0L)) {
      page = lastOf(rows.stream().filter(g -> Json.lng(g, "gameTime") < anchor).collect(Collectors.toList()), size);
    } else {
      long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
      List<JsonObject> coming = rows.stream().filter(g -> Json.lng(g, "gameTime") >= today).limit(size).collect(Collectors.toList());
      page = coming.isEmpty() ? lastOf(rows, size) : coming;
    }
    return Json.of("gameDtoList", Json.array(page.stream().map(c.store::gameBean).collect(Collectors.toList())));
  }

  private static List<JsonObject> lastOf(List<JsonObject> rows, int size) {
    return rows.subList(Math.max(0, rows.size() - size), rows.size());
  }

  /** MathDetailBean. */
  private Object getGameInfo(Call c) {
    return c.store.gameBean(visibleGame(c, c.userId(), c.reqLng("gameId")));
  }

  /** MathDetailBean / GameTimeBean list, in the order asked, skipping unknown ids. */
  private Object gamesByIds(Call c) {
    c.userId();
    return Json.array(c.longs("gameIds").stream().map(c.store.games::get).filter(g -> g != null)
        .map(c.store::gameBean).collect(Collectors.toList()));
  }

  // ---- scoring ----

  private Object startGame(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    if (Json.same(Json.lng(game, "scoringState"), (long) ENDED)) throw new ApiError(ApiError.BAD_REQUEST, "The game has ended");
    game.addProperty("scoringState", STARTED);
    Json.copy(c.body, game, "scoringModelType");
    if (Json.get(game, "homeScore") == null) game.addProperty("homeScore", 0);
    if (Json.get(game, "awayScore") == null) game.addProperty("awayScore", 0);
    return true;
  }

  /**
   * Ends the game with its final scores. GameEndResponse: for a league group game, the group and
   * whether all its fixtures are now played and ended (rankings can be shown). A knockout game's
   * winner moves on to the next round's fixture.
   */
  private Object endGame(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    Json.copy(c.body, game, "homeScore", "awayScore", "quarter", "natureStartTime", "gameEventStartTime", "videoIndex",
        "homeOvertimeScore", "awayOvertimeScore");
    game.addProperty("scoringState", ENDED);
    LeagueEndpoints.moveWinnerOn(c.store, game);
    JsonObject group = c.store.groups.get(Json.lng(game, "homeTeamGroupId"));
    if (group == null) return Json.of("showGroupRankings", false);
    long groupId = Json.lng(group, "leagueGameGroupId");
    return Json.of("showGroupRankings", LeagueEndpoints.groupFinished(c.store, groupId), "leagueGameGroupId", groupId,
        "leagueGameGroupName", Json.str(group, "leagueGameGroupName"));
  }

  private Object modifyGameScore(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    if (c.lng("homeScore") == null || c.lng("awayScore") == null) throw ApiError.missing("homeScore/awayScore");
    Json.copy(c.body, game, "homeScore", "awayScore", "homeOvertimeScore", "awayOvertimeScore");
    return true;
  }

  /** Keeps the ActionEventBean as sent and answers it with its gameEventId. */
  private Object addGameEvent(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    JsonObject event = c.body.deepCopy();
    dropCommon(event);
    event.remove("gameEventId");
    Long teamUserId = Json.lng(event, "teamUserId");
    JsonObject member = c.store.members.get(teamUserId);
    if (member != null && Json.get(event, "userName") == null) event.addProperty("userName", Json.str(member, "userName"));
    event.addProperty("gameId", Json.lng(game, "gameId"));
    return c.store.events.add(event);
  }

  private Object modifyGameEvent(Call c) {
    c.userId();
    JsonObject event = c.store.events.need(c.reqLng("gameEventId"), "game event");
    JsonObject changes = c.body.deepCopy();
    dropCommon(changes);
    changes.remove("gameId");
    for (String k : changes.keySet()) event.add(k, changes.get(k));
    return event;
  }

  private Object removeGameEvent(Call c) {
    c.userId();
    JsonObject event = c.store.events.need(c.reqLng("gameEventId"), "game event");
    c.store.events.remove(Json.lng(event, "gameEventId"));
    return true;
  }

  /** MatchScoreRecordBean list of the game, in time order, isHomeEvent from the event's team. */
  private Object listGameEvents(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    long gameId = Json.lng(game, "gameId");
    List<JsonObject> rows = c.store.events.where("gameId", gameId);
    rows.sort(Json.byLong("natureStartTime", true));
    JsonArray out = new JsonArray();
    for (JsonObject e : rows) {
      JsonObject b = e.deepCopy();
      Long teamId = Json.lng(e, "teamId");
      if (teamId != null) b.addProperty("isHomeEvent", Json.same(teamId, Json.lng(game, "homeTeamId")));
      // The record's type is the kind listGameEventOptions names it by.
      if (Json.get(b, "type") == null) Json.put(b, "type", Json.get(e, "secondLevel"));
      out.add(b);
    }
    return out;
  }

  /** MatchScoreRecordTypeBean {name, type}: the kinds of event the game has, by secondLevel. */
  private Object listGameEventOptions(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    Map<Long, String> kinds = new LinkedHashMap<>();
    for (JsonObject e : c.store.events.where("gameId", Json.lng(game, "gameId"))) {
      Long type = Json.lng(e, "secondLevel");
      if (type == null) type = Json.lng(e, "type");
      if (type == null) continue;
      String name = Json.str(e, "eventName");
      kinds.putIfAbsent(type, name != null ? name : "Event " + type);
    }
    JsonArray out = new JsonArray();
    out.add(Json.of("name", "All", "type", 0)); // type 0: every record
    kinds.forEach((type, name) -> out.add(Json.of("name", name, "type", type)));
    return out;
  }

  // ---- line-ups ----

  /** The side's members for this game: pre-selection and per-game numbers applied. */
  static JsonArray sideMembers(Store s, JsonObject game, Long teamId) {
    JsonArray out = new JsonArray();
    if (teamId == null || s.teams.get(teamId) == null) return out;
    JsonObject pre = Json.obj(game, "preSelected");
    Set<Long> selected = pre == null || Json.get(pre, String.valueOf(teamId)) == null ? null
        : Json.longs(pre, String.valueOf(teamId)).stream().collect(Collectors.toSet());
    JsonObject numbers = Json.obj(game, "tempSquadNumbers");
    for (JsonObject m : s.teamMembers(teamId)) {
      if (Json.same(Json.lng(m, "isTemp"), 1L) && !Json.same(Json.lng(m, "gameId"), Json.lng(game, "gameId"))
          && Json.lng(m, "gameId") != null) {
        continue;
      }
      JsonObject b = s.memberBean(m);
      String id = Json.str(m, "teamUserId");
      if (selected != null) b.addProperty("isPreSelected", selected.contains(Json.lng(m, "teamUserId")) ? 1 : 0);
      if (Json.get(b, "isTopList") == null) b.addProperty("isTopList", 0); // on the bench until sent on
      if (numbers != null && Json.get(numbers, id) != null) b.addProperty("tempSquadNumber", Json.str(numbers, id));
      out.add(b);
    }
    return out;
  }

  /** MatchPlayerListResponse. */
  private Object getGameTeamUserList(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    JsonObject g = c.store.gameBean(game);
    return Json.of("homeTeamId", Json.lng(game, "homeTeamId"), "homeTeamName", Json.str(g, "homeTeamName"),
        "homeTeamUserList", sideMembers(c.store, game, Json.lng(game, "homeTeamId")),
        "awayTeamId", Json.lng(game, "awayTeamId"), "awayTeamName", Json.str(g, "awayTeamName"),
        "awayTeamUserList", sideMembers(c.store, game, Json.lng(game, "awayTeamId")));
  }

  /** PregameSetUpTeamBean (getGamePreData and getAiGameInfo): the game, both sides' members, settings, events. */
  private Object preData(Call c) {
    long userId = c.userId();
    JsonObject game = visibleGame(c, userId, c.reqLng("gameId"));
    JsonObject b = c.store.gameBean(game);
    JsonArray home = sideMembers(c.store, game, Json.lng(game, "homeTeamId"));
    JsonArray away = sideMembers(c.store, game, Json.lng(game, "awayTeamId"));
    b.add("homeTeamMemberList", picked(home));
    b.add("awayTeamMemberList", picked(away));
    JsonArray both = home.deepCopy();
    both.addAll(away.deepCopy());
    b.add("tempTeamUserInfos", both);
    if (TrainingRoster.isTraining(game)) TrainingRoster.putPlayers(c.store, game, b);
    Set<Long> mine = c.store.teamsOfUser(userId).stream().map(t -> Json.lng(t, "teamId")).collect(Collectors.toSet());
    b.addProperty("ourTeamType", mine.contains(Json.lng(game, "awayTeamId")) && !mine.contains(Json.lng(game, "homeTeamId")) ? 2 : 1);
    b.addProperty("hasPreSelected", Json.obj(game, "preSelected") != null);
    if (!Boolean.FALSE.equals(c.bool("isNeedGameEvents"))) {
      List<JsonObject> events = c.store.events.where("gameId", Json.lng(game, "gameId"));
      events.sort(Json.byLong("natureStartTime", true));
      b.add("gameEvents", Json.array(events));
    }
    return b;
  }

  /** A side's members for the game: all but those its pre-selection left out. */
  private static JsonArray picked(JsonArray side) {
    JsonArray out = new JsonArray();
    for (JsonElement e : side) if (!Json.same(Json.lng(e.getAsJsonObject(), "isPreSelected"), 0L)) out.add(e);
    return out;
  }

  /**
   * preSetting and substituteInGame: keeps colours, quarter, times and video index on the game;
   * each tempTeamUserInfos entry updates its member or adds a temporary one to its team for this
   * game. PregameSettingResponse {gameId, tempTeamUserInfos}.
   */
  private Object preSetting(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    long gameId = Json.lng(game, "gameId");
    Json.copy(c.body, game, "videoIndex", "homeTeamColor", "awayTeamColor", "gameEventStartTime", "natureStartTime", "quarter");
    JsonArray out = new JsonArray();
    for (JsonObject info : c.objects("tempTeamUserInfos")) {
      JsonObject m = c.store.members.get(Json.lng(info, "teamUserId"));
      if (m == null) {
        Long teamId = Json.lng(info, "teamId");
        if (teamId == null || c.store.teams.get(teamId) == null) throw ApiError.notFound("team of " + Json.str(info, "userName"));
        m = OrgEndpoints.addMember(c.store, teamId, info, 1, null);
        m.addProperty("gameId", gameId);
      } else {
        Json.copy(info, m, "isTopList", "isPreSelected", "isAiSelected");
        if (TrainingRoster.isTraining(game)) TrainingRoster.place(info, m);
      }
      JsonObject b = c.store.memberBean(m);
      Json.copy(info, b, "squadNumber", "isTopList");
      out.add(b);
    }
    return Json.of("gameId", gameId, "tempTeamUserInfos", out);
  }

  /** The 30 formation positions; positionCode is the place in this list, from 1. */
  static final String[] POSITIONS = {"ST", "RS", "LS", "CF", "RF", "RW", "LF", "LW", "CAM", "RCAM", "LCAM", "CM",
      "RM", "LM", "RCM", "RWM", "LCM", "LWM", "CDM", "RCDM", "LCDM", "CWP", "CB", "RB", "LB", "RCB", "RWB", "LCB", "LWB", "GK"};

  /**
   * FootballFormationResponse of the team in the game: every position, with the member saved on
   * it (none before a formation is saved).
   */
  private Object getGameFormation(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    JsonObject formations = Json.obj(game, "formations");
    Long teamId = c.lng("teamId");
    if (teamId == null) teamId = Json.lng(game, "homeTeamId");
    JsonObject saved = formations == null ? null : Json.obj(formations, String.valueOf(teamId));
    JsonArray positions = new JsonArray();
    for (int i = 0; i < POSITIONS.length; i++) {
      JsonObject p = Json.of("positionCode", i + 1, "positionName", POSITIONS[i]);
      JsonArray taken = saved == null ? null : saved.getAsJsonArray("gameFormationArrangement");
      if (taken != null) {
        for (JsonElement e : taken) {
          if (POSITIONS[i].equals(Json.str(e.getAsJsonObject(), "positionName"))) {
            Json.copy(e.getAsJsonObject(), p, "teamUserId", "squadNumber", "userName");
            // The app saves ids only; the member's name and shirt number are the team's current ones.
            JsonObject m = c.store.members.get(Json.lng(p, "teamUserId"));
            if (m != null) Json.copy(m, p, "squadNumber", "userName");
          }
        }
      }
      positions.add(p);
    }
    return Json.of("gameId", Json.lng(game, "gameId"), "teamId", teamId,
        "gameFormationTitle", saved == null ? null : Json.str(saved, "gameFormationTitle"), "gameFormationArrangement", positions);
  }

  private Object saveGameFormation(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    long teamId = c.reqLng("teamId");
    JsonObject formations = Json.obj(game, "formations");
    if (formations == null) {
      formations = new JsonObject();
      game.add("formations", formations);
    }
    JsonObject f = Json.of("gameId", Json.lng(game, "gameId"), "teamId", teamId,
        "gameFormationTitle", c.str("gameFormationTitle"), "gameFormationArrangement", c.arr("gameFormationArrangement"));
    formations.add(String.valueOf(teamId), f);
    return f;
  }

  /** GameScheduleCategoryBean list, of one schedule type when asked. */
  private Object listGameScheduleCategory(Call c) {
    Long type = c.lng("gameScheduleType");
    return Json.array(c.store.scheduleCategories.stream()
        .filter(x -> type == null || Json.same(Json.lng(x, "gameScheduleType"), type))
        .collect(Collectors.toList()));
  }

  /** Turns on AI scoring for the game with the chosen players. */
  private Object openAiService(Call c) {
    JsonObject game = visibleGame(c, c.userId(), c.reqLng("gameId"));
    game.addProperty("isOpenAi", 1);
    JsonArray infos = c.arr("teamUserInfos");
    if (infos != null) {
      for (JsonElement e : infos) {
        JsonObject m = c.store.members.get(Json.lng(e.getAsJsonObject(), "teamUserId"));
        if (m != null) m.addProperty("isAiSelected", 1);
      }
    }
    return true;
  }

  /** Gives the video, and the game events it holds, to the member; with no member sent, to nobody. */
  private Object matchTeamUserGameEvent(Call c) {
    c.userId();
    JsonObject member = c.lng("teamUserId") == null ? null : c.store.members.need(c.lng("teamUserId"), "member");
    JsonObject video = c.store.videos.need(c.reqLng("videoId"), "video");
    video.addProperty("belongTeamUserId", Json.lng(member, "teamUserId"));
    video.addProperty("belongTeamId", Json.lng(member, "teamId"));
    for (JsonObject e : c.store.events.where("videoId", Json.lng(video, "videoId"))) {
      e.addProperty("teamUserId", Json.lng(member, "teamUserId"));
      e.addProperty("userName", Json.str(member, "userName"));
    }
    return true;
  }

  /** Removes the app's common params (BaseCommonRequest fields) from a body kept as a record. */
  static void dropCommon(JsonObject o) {
    for (String k : new String[] {"envName", "osType", "deviceModel", "brandName", "osVersion", "appVersion",
        "downloadChannel", "deviceId", "pushToken", "language"}) {
      o.remove(k);
    }
  }
}
