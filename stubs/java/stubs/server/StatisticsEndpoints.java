// Part of the stand-in for the app's cloud backend (see BackendServer): statistics/ — tables
// counted from the scoring events held (per member, per team, per game): totals where the request's
// statisticsType is 1, else per game of the games counted (the match detail's tables: totals), as
// MemberStatisticResponse {basicHeaders/advancedHeaders, items: MemberStatisticBean-shaped rows}.
// Team tables need a live subscription of the team's organisation (0008 none, 0009 expired).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class StatisticsEndpoints implements Endpoints {

  /** Games the team statistics page shows; the rest are behind its "more data" (hasMore). */
  private static final int PREVIEW = 3;

  @Override
  public void register(Router r) {
    r.post("statistics/getTeamUserFormBasicData", c -> memberTable(c, true));
    r.post("statistics/getTeamUserFormAdvancedData", c -> memberTable(c, false));
    r.post("statistics/getTeamUserFormBasicDataByUserId", c -> userTable(c, true));
    r.post("statistics/getTeamUserFormAdvancedDataByUserId", c -> userTable(c, false));
    r.post("statistics/getTeamFormBasicData", c -> list(teamTable(c, true, 0, PREVIEW)));
    r.post("statistics/getTeamFormAdvancedData", c -> list(teamTable(c, false, 0, PREVIEW)));
    r.post("statistics/getTeamFormGameBasicData", c -> teamTable(c, true, c.pageNum(), c.pageSize()));
    r.post("statistics/getTeamFormGameAdvancedData", c -> teamTable(c, false, c.pageNum(), c.pageSize()));
    r.post("statistics/getTeamFormDataByGameId", this::teamsOfGame);
    r.post("statistics/getTeamUserFormDataByGameId", this::membersOfGame);
    r.post("statistics/generateScoreSheet", this::generateScoreSheet);
  }

  // ---- counting ----

  /** Games matching the request's years and gameType. */
  private static Predicate<JsonObject> gameFilter(Call c) {
    List<Long> years = c.longs("years");
    Long type = c.lng("gameType");
    return g -> {
      if (type != null && !Json.same(Json.lng(g, "gameType"), type)) return false;
      if (years.isEmpty()) return true;
      Long t = Json.lng(g, "gameTime");
      return t != null && years.contains((long) Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).getYear());
    };
  }

  private static Set<String> eventNames(List<JsonObject> events) {
    Set<String> names = new TreeSet<>();
    for (JsonObject e : events) names.add(name(e));
    return names;
  }

  private static String name(JsonObject e) {
    String n = Json.str(e, "eventName");
    return n != null ? n : "Event " + (Json.lng(e, "secondLevel") == null ? "" : Json.lng(e, "secondLevel"));
  }

  /** The request's statisticsType: 1 totals, any other (or none) per-game averages. */
  private static boolean total(Call c) {
    return Json.same(c.lng("statisticsType"), 1L);
  }

  private static JsonArray headers(Set<String> names, boolean total, String first) {
    JsonArray h = new JsonArray();
    if (first != null) h.add(first);
    h.add("Games");
    h.add(total ? "Events" : "Events per game");
    for (String n : names) h.add(total ? n : n + " per game");
    return h;
  }

  /** Statistics matching headers(names, total, first != null): counts, or per game of the games played. */
  private static JsonArray row(List<JsonObject> events, Set<String> names, boolean total, String first) {
    long games = events.stream().map(e -> Json.lng(e, "gameId")).distinct().count();
    JsonArray r = new JsonArray();
    if (first != null) r.add(first);
    r.add(String.valueOf(games));
    r.add(value(events.size(), games, total));
    for (String n : names) r.add(value(events.stream().filter(e -> n.equals(name(e))).count(), games, total));
    return r;
  }

  private static String value(long count, long games, boolean total) {
    if (total) return String.valueOf(count);
    return games == 0 ? "0" : String.format("%.1f", (double) count / games);
  }

  private static JsonObject response(int type, String title, JsonArray headers, boolean basic, List<JsonObject> items) {
    return Json.of("type", type, "title", title, basic ? "basicHeaders" : "advancedHeaders", headers,
        "items", Json.array(items), "hasMore", false);
  }

  private static JsonObject memberItem(Store s, JsonObject member, JsonArray stats, boolean basic) {
    JsonObject b = Json.of("teamUserId", Json.lng(member, "teamUserId"), "userName", Json.str(member, "userName"),
        "userId", Json.lng(member, "userId"), "identityId", Json.lng(member, "identityId"), "roleId", Json.str(member, "roleId"),
        "squadNumber", Json.integer(member, "squadNumber"), "avatarUrl", Json.str(s.memberBean(member), "avatarUrl"),
        "bestPosition", Json.str(member, "bestPosition"));
    b.add(basic ? "basicStatistics" : "advancedStatistics", stats);
    return b;
  }

  private static void requireSubscription(Store s, JsonObject team) {
    JsonObject org = s.orgs.get(Json.lng(team, "orgId"));
    if (org == null) return;
    Integer status = s.subscriptionStatus(org);
    if (status == null) throw new ApiError(ApiError.NOT_SUBSCRIBED, "The organisation has no subscription");
    if (status == 0) throw new ApiError(ApiError.EXPIRED, "The organisation's subscription has expired");
  }

  /** The team named by teamId, by the member teamUserId, or the user's first team. */
  private static JsonObject team(Call c, long userId) {
    JsonObject team = c.store.teams.get(c.lng("teamId"));
    if (team == null) {
      JsonObject m = c.store.members.get(c.lng("teamUserId"));
      if (m != null) team = c.store.teams.get(Json.lng(m, "teamId"));
    }
    if (team == null) {
      List<JsonObject> mine = c.store.teamsOfUser(userId);
      if (mine.isEmpty()) throw ApiError.notFound("team");
      team = mine.get(0);
    }
    requireSubscription(c.store, team);
    return team;
  }

  private static List<JsonObject> eventsOf(Store s, Predicate<JsonObject> games, Predicate<JsonObject> event) {
    return s.events.stream().filter(e -> {
      JsonObject g = s.games.get(Json.lng(e, "gameId"));
      return g != null && games.test(g) && event.test(e);
    }).collect(Collectors.toList());
  }

  // ---- tables ----

  /** One table, one row per member of the team. */
  private Object memberTable(Call c, boolean basic) {
    long userId = c.userId();
    JsonObject team = team(c, userId);
    long teamId = Json.lng(team, "teamId");
    List<JsonObject> events = eventsOf(c.store, gameFilter(c), e -> Json.same(Json.lng(e, "teamId"), teamId));
    Set<String> names = eventNames(events);
    List<JsonObject> items = new ArrayList<>();
    for (JsonObject m : c.store.teamMembers(teamId)) {
      if (Json.same(Json.lng(m, "isTemp"), 1L)) continue;
      long id = Json.lng(m, "teamUserId");
      items.add(memberItem(c.store, m, row(events.stream().filter(e -> Json.same(Json.lng(e, "teamUserId"), id))
          .collect(Collectors.toList()), names, total(c), null), basic));
    }
    JsonArray out = new JsonArray();
    out.add(response(1, Json.str(team, "teamName"), headers(names, total(c), null), basic, items));
    return out;
  }

  /** One table with one row: all of a user's memberships together (selectedUserId, else the signed-in user). */
  private Object userTable(Call c, boolean basic) {
    long userId = c.userId();
    long who = c.lng("selectedUserId") != null ? c.lng("selectedUserId") : userId;
    JsonObject user = c.store.users.need(who, "user");
    Set<Long> memberIds = c.store.members.where("userId", who).stream().map(m -> Json.lng(m, "teamUserId"))
        .collect(Collectors.toSet());
    List<JsonObject> events = eventsOf(c.store, gameFilter(c), e -> memberIds.contains(Json.lng(e, "teamUserId")));
    Set<String> names = eventNames(events);
    JsonObject item = Json.of("userId", who, "userName", Json.str(user, "userName"), "avatarUrl", Json.str(user, "avatarUrl"));
    item.add(basic ? "basicStatistics" : "advancedStatistics", row(events, names, total(c), null));
    List<JsonObject> items = new ArrayList<>();
    items.add(item);
    JsonArray out = new JsonArray();
    out.add(response(3, Json.str(user, "userName"), headers(names, total(c), null), basic, items));
    return out;
  }

  private static JsonArray list(JsonObject o) {
    JsonArray out = new JsonArray();
    out.add(o);
    return out;
  }

  /**
   * One table, one row per game of the team (first column: date and opponent), newest first, paged
   * by {@code pageNum} counted from 0 (all games without {@code pageSize}), where {@code formType}
   * is 1 ("Match"); else one row "Over all" of those games on the first page.
   */
  private JsonObject teamTable(Call c, boolean basic, Integer pageNum, Integer pageSize) {
    long userId = c.userId();
    JsonObject team = team(c, userId);
    long teamId = Json.lng(team, "teamId");
    Predicate<JsonObject> filter = gameFilter(c);
    List<JsonObject> games = c.store.games.stream()
        .filter(g -> Json.same(Json.lng(g, "homeTeamId"), teamId) || Json.same(Json.lng(g, "awayTeamId"), teamId))
        .filter(filter).sorted(Json.byLong("gameTime", false)).collect(Collectors.toList());
    List<JsonObject> events = eventsOf(c.store, filter, e -> Json.same(Json.lng(e, "teamId"), teamId));
    Set<String> names = eventNames(events);
    int num = pageNum == null ? 0 : pageNum;
    List<JsonObject> page = Json.page(games, num + 1, pageSize);
    List<JsonObject> items = new ArrayList<>();
    boolean match = Json.same(c.lng("formType"), 1L);
    if (!match && num == 0) {
      JsonObject item = Json.of("teamAvatarUrl", Json.str(c.store.teamBean(team), "teamAvatarUrl"));
      item.add(basic ? "basicStatistics" : "advancedStatistics", row(events, names, total(c), "Over all"));
      items.add(item);
    }
    for (JsonObject g : match ? page : new ArrayList<JsonObject>()) {
      JsonObject bean = c.store.gameBean(g);
      boolean home = Json.same(Json.lng(g, "homeTeamId"), teamId);
      String opponent = Json.str(bean, home ? "awayTeamName" : "homeTeamName");
      Long t = Json.lng(g, "gameTime");
      String label = (t == null ? "" : Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate() + " ")
          + "vs " + (opponent == null ? "?" : opponent);
      long gameId = Json.lng(g, "gameId");
      JsonObject item = Json.of("teamAvatarUrl", Json.str(bean, home ? "homeTeamAvatarUrl" : "awayTeamAvatarUrl"));
      item.add(basic ? "basicStatistics" : "advancedStatistics", row(events.stream()
          .filter(e -> Json.same(Json.lng(e, "gameId"), gameId)).collect(Collectors.toList()), names, total(c), label));
      items.add(item);
    }
    JsonObject resp = response(4, Json.str(team, "teamName"), headers(names, total(c), "Game"), basic, items);
    resp.addProperty("hasMore", match && pageSize != null && (long) (num + 1) * pageSize < games.size());
    resp.add("teamInfoList", Json.array(page.stream().map(c.store::gameBean).collect(Collectors.toList())));
    return resp;
  }

  /**
   * Both teams' totals in the game, one row each led by the team's name. The match detail's team
   * table (type 4, no basic/advanced choice) reads the advanced lists.
   */
  private Object teamsOfGame(Call c) {
    JsonObject game = GameEndpoints.visibleGame(c, c.userId(), c.reqLng("gameId"));
    long gameId = Json.lng(game, "gameId");
    List<JsonObject> events = c.store.events.where("gameId", gameId);
    Set<String> names = eventNames(events);
    JsonObject bean = c.store.gameBean(game);
    List<JsonObject> items = new ArrayList<>();
    for (String side : new String[] {"home", "away"}) {
      Long teamId = Json.lng(game, side + "TeamId");
      JsonObject item = Json.of("userName", Json.str(bean, side + "TeamName"), "teamAvatarUrl", Json.str(bean, side + "TeamAvatarUrl"));
      item.add("advancedStatistics", row(events.stream().filter(e -> Json.same(Json.lng(e, "teamId"), teamId))
          .collect(Collectors.toList()), names, true, Json.str(bean, side + "TeamName")));
      items.add(item);
    }
    JsonArray out = new JsonArray();
    out.add(response(4, "Teams", headers(names, true, "Team"), false, items));
    return out;
  }

  /**
   * The members of both teams in the game, one row each, each team's rows after a head row
   * ({@code isHeader}: the team's name and the column titles).
   */
  private Object membersOfGame(Call c) {
    JsonObject game = GameEndpoints.visibleGame(c, c.userId(), c.reqLng("gameId"));
    long gameId = Json.lng(game, "gameId");
    JsonObject bean = c.store.gameBean(game);
    List<JsonObject> events = c.store.events.where("gameId", gameId);
    Set<String> names = eventNames(events);
    List<JsonObject> items = new ArrayList<>();
    for (String side : new String[] {"home", "away"}) {
      Long teamId = Json.lng(game, side + "TeamId");
      if (teamId == null) continue;
      JsonObject head = Json.of("userName", Json.str(bean, side + "TeamName"), "isHeader", true);
      head.add("basicStatistics", headers(names, true, null));
      items.add(head);
      for (JsonObject m : c.store.teamMembers(teamId)) {
        long id = Json.lng(m, "teamUserId");
        List<JsonObject> mine = events.stream().filter(e -> Json.same(Json.lng(e, "teamUserId"), id)).collect(Collectors.toList());
        if (Json.same(Json.lng(m, "isTemp"), 1L) && mine.isEmpty()) continue;
        items.add(memberItem(c.store, m, row(mine, names, true, null), true));
      }
    }
    JsonArray out = new JsonArray();
    out.add(response(6, "Players", headers(names, true, null), true, items));
    return out;
  }

  /** Marks the game's score sheet made and answers its page on this server's H5 root. */
  private Object generateScoreSheet(Call c) {
    JsonObject game = GameEndpoints.visibleGame(c, c.userId(), c.reqLng("gameId"));
    String url = c.store.baseUrl + "h5/scoreSheet.html?gameId=" + Json.lng(game, "gameId");
    game.addProperty("scoreSheetUrl", url);
    game.addProperty("scoreSheetState", 2);
    return url;
  }
}
