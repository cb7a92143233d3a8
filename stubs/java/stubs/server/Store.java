// Part of the stand-in for the app's cloud backend (see BackendServer): everything the stand-in
// holds, in memory, as JSON objects keyed by the ids it hands out, plus the bean shapes that more
// than one area answers with. Lost when the process ends.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Store {
  static final long DAY = 24L * 3600 * 1000;

  /** Rows of one kind; each row carries its own id under idField. */
  static final class Table {
    final String idField;
    private long next;
    private final Map<Long, JsonObject> rows = new LinkedHashMap<>();

    Table(String idField, long firstId) {
      this.idField = idField;
      this.next = firstId;
    }

    JsonObject add(JsonObject row) {
      long id = next++;
      row.addProperty(idField, id);
      if (Json.get(row, "gmtCreate") == null) row.addProperty("gmtCreate", System.currentTimeMillis());
      rows.put(id, row);
      return row;
    }

    JsonObject get(Long id) {
      return id == null ? null : rows.get(id);
    }

    JsonObject need(Long id, String what) {
      JsonObject row = get(id);
      if (row == null) throw ApiError.notFound(what);
      return row;
    }

    JsonObject remove(Long id) {
      return id == null ? null : rows.remove(id);
    }

    Stream<JsonObject> stream() {
      return new ArrayList<>(rows.values()).stream();
    }

    List<JsonObject> where(String field, Long value) {
      return stream().filter(r -> Json.same(Json.lng(r, field), value)).collect(Collectors.toList());
    }
  }

  final Table users = new Table("userId", 10001);
  final Table orgs = new Table("orgId", 20001);
  final Table teams = new Table("teamId", 30001);
  final Table members = new Table("teamUserId", 40001);
  final Table games = new Table("gameId", 50001);
  final Table events = new Table("gameEventId", 60001);
  final Table leagues = new Table("leagueGameId", 70001);
  final Table groups = new Table("leagueGameGroupId", 71001);
  final Table preGames = new Table("leagueGamePreGameId", 72001);
  final Table leagueStaff = new Table("leagueGameMemberId", 73001);
  final Table videos = new Table("videoId", 80001);
  final Table comments = new Table("videoCommentId", 81001);
  final Table collections = new Table("collectionId", 82001);
  final Table tactics = new Table("tacticId", 83001);
  final Table messages = new Table("messageId", 90001);
  final Table orders = new Table("orderId", 91001);
  final Table devices = new Table("orgDeviceId", 92001);
  final Table applies = new Table("applyRecordId", 93001);
  final Table invites = new Table("inviteId", 94001);
  final Table feedbacks = new Table("feedbackId", 95001);

  /** This server's own root, e.g. http://127.0.0.1:8686/ (set by BackendServer.start). */
  String baseUrl = "http://127.0.0.1:8686/";
  /** Newest app version this server offers, and the camera firmware it offers (setting backend.firmwareVersion). */
  String latestAppVersion = "1.0.0";
  String latestFirmwareVersion = System.getProperty("backend.firmwareVersion", "5.109.1.1001");

  private final SecureRandom random = new SecureRandom();
  private final Map<String, Long> tokens = new HashMap<>();
  /** account (mobile or e-mail) -> [code, valid-until millis]. */
  private final Map<String, String[]> codes = new HashMap<>();

  /** The offered firmware's image, served at download/firmware.bin: a first line naming its version, then 64 KB of image. */
  byte[] firmwareImage() {
    byte[] header = ("firmware " + latestFirmwareVersion + "\n").getBytes(StandardCharsets.US_ASCII);
    return Arrays.copyOf(header, header.length + 64 * 1024);
  }

  // ---- sign-in codes and tokens ----

  static String account(String mobileOrEmail) {
    return mobileOrEmail == null ? "" : mobileOrEmail.trim().toLowerCase();
  }

  String issueCode(String account, long validMillis) {
    String code = String.format("%06d", random.nextInt(1_000_000));
    codes.put(account(account), new String[] {code, String.valueOf(System.currentTimeMillis() + validMillis)});
    System.out.println("[backend stand-in] verification code for " + account + ": " + code);
    return code;
  }

  String lastCode(String account) {
    String[] c = codes.get(account(account));
    return c == null ? null : c[0];
  }

  /** Checks and spends the code. */
  void useCode(String account, String code) {
    String[] c = codes.get(account(account));
    if (c == null || code == null || !c[0].equals(code.trim())
        || System.currentTimeMillis() > Long.parseLong(c[1])) {
      throw new ApiError(ApiError.BAD_CODE, "Verification code is wrong or has expired");
    }
    codes.remove(account(account));
  }

  String issueToken(long userId) {
    byte[] b = new byte[24];
    random.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    tokens.put(sb.toString(), userId);
    return sb.toString();
  }

  JsonObject userByToken(String token) {
    if (token == null) return null;
    Long id = tokens.get(token.trim());
    return id == null ? null : users.get(id);
  }

  // ---- teams and roles ----

  /** Members of the team that are not league-only or per-game temporary entries. */
  List<JsonObject> teamMembers(long teamId) {
    return members.where("teamId", teamId);
  }

  JsonObject memberOf(long userId, Long teamId) {
    return members.where("teamId", teamId).stream()
        .filter(m -> Json.same(Json.lng(m, "userId"), userId)).findFirst().orElse(null);
  }

  /** Teams the user belongs to, and every team of the organisations the user owns. */
  List<JsonObject> teamsOfUser(long userId) {
    Set<Long> ids = new LinkedHashSet<>();
    members.where("userId", userId).forEach(m -> ids.add(Json.lng(m, "teamId")));
    orgs.where("userId", userId).forEach(o -> teams.where("orgId", Json.lng(o, "orgId"))
        .forEach(t -> ids.add(Json.lng(t, "teamId"))));
    return ids.stream().map(teams::get).filter(t -> t != null).collect(Collectors.toList());
  }

  /** "1" owner, "2" admin, "3" editor, "4" viewer; null when the user has no place in the team. */
  String roleIn(long userId, Long teamId) {
    JsonObject team = teams.get(teamId);
    if (team != null) {
      JsonObject org = orgs.get(Json.lng(team, "orgId"));
      if (org != null && Json.same(Json.lng(org, "userId"), userId)) return "1";
      if (Json.same(Json.lng(team, "creatorId"), userId)) return "1";
    }
    JsonObject m = memberOf(userId, teamId);
    return m == null ? null : Json.str(m, "roleId");
  }

  /** Owners and admins may change the team. */
  void requireManager(long userId, Long teamId) {
    String role = roleIn(userId, teamId);
    if (!"1".equals(role) && !"2".equals(role)) {
      throw new ApiError(ApiError.FORBIDDEN, "Only team managers may do this");
    }
  }

  // ---- subscriptions ----

  /**
   * Seeded service catalogue; basic packages are 1, 3, 5, 7 and add-ons 2, 4, 6, 7. Each lists the
   * products (OrgSubscription keys) it grants: every basic package the management, device, video
   * and basic statistics ones; Standard and above also the score panel, live graphics and advanced
   * statistics. The add-ons add capacity (cloud space, AI games, devices), no product.
   */
  final List<JsonObject> services = new ArrayList<>();

  {
    String[] basic = {"org_manage", "team_manage", "game_manage", "statistics_basic", "device_manage", "video_live",
        "video_record", "video_manage", "video_comment", "video_highlight", "video_clip", "video_analyze", "league_game_sign_up"};
    String[] standard = Stream.concat(Stream.of(basic), Stream.of("score_panel", "video_live_scoreboard", "statistics_advanced"))
        .toArray(String[]::new);
    services.add(service(1, "Basic", 9900, 3, 30, 50, "50G", 2, basic));
    services.add(service(2, "Extra cloud space", 2900, 0, 0, 0, "100G", 0));
    services.add(service(3, "Standard", 19900, 10, 60, 200, "200G", 5, standard));
    services.add(service(4, "AI analysis", 4900, 0, 0, 100, "", 0));
    services.add(service(5, "Ultimate", 39900, 30, 100, 1000, "1T", 10, standard));
    services.add(service(6, "Extra devices", 1900, 0, 0, 0, "", 5));
    services.add(service(7, "Pro", 59900, 100, 200, 5000, "2T", 20, standard));
  }

  private static JsonObject service(int id, String title, int price, int teams, int members,
      int count, String cloud, int devices, String... products) {
    JsonArray keys = new JsonArray();
    for (String p : products) keys.add(p);
    return Json.of("serviceId", id, "serviceTitle", title, "rmbPrice", price, "price", price,
        "teamLimit", teams, "memberLimit", members, "countLimit", count,
        "cloudSpaceLimitStr", cloud, "deviceLimit", devices, "serviceDays", 365, "products", keys);
  }

  JsonObject serviceById(Integer id) {
    return services.stream().filter(s -> Json.same(Json.lng(s, "serviceId"), id == null ? null : id.longValue()))
        .findFirst().orElse(null);
  }

  /** The org's services with start/end dates, expired flag and remaining count filled in. */
  List<JsonObject> orgServices(JsonObject org) {
    List<JsonObject> out = new ArrayList<>();
    JsonArray held = Json.arr(org, "services");
    if (held == null) return out;
    long now = System.currentTimeMillis();
    for (JsonElement e : held) {
      JsonObject s = e.getAsJsonObject().deepCopy();
      Long end = Json.lng(s, "serviceEndDate");
      s.addProperty("expired", end != null && end < now);
      Integer limit = Json.integer(s, "countLimit");
      Integer used = Json.integer(s, "usedCount");
      if (limit != null && limit > 0) s.addProperty("remainingCount", Math.max(0, limit - (used == null ? 0 : used)));
      out.add(s);
    }
    return out;
  }

  /** 1 live, 0 expired, null never subscribed. */
  Integer subscriptionStatus(JsonObject org) {
    return subscriptionStatus(orgServices(org));
  }

  /** The same for one product (an OrgSubscription key), from the org's services that grant it. */
  Integer subscriptionStatus(JsonObject org, String productKey) {
    return subscriptionStatus(orgServices(org).stream()
        .filter(s -> Json.arr(s, "products") != null && Json.arr(s, "products").contains(new JsonPrimitive(productKey)))
        .collect(Collectors.toList()));
  }

  private static Integer subscriptionStatus(List<JsonObject> held) {
    if (held.isEmpty()) return null;
    return held.stream().anyMatch(s -> !Json.bool(s, "expired")) ? 1 : 0;
  }

  // ---- messages ----

  static final int MSG_TEAM = 1;
  static final int MSG_INTERACT = 2;
  static final int MSG_RENEW = 3;
  static final int MSG_SUBSCRIBE = 4;

  void addMessage(long receiverId, long senderId, int type, int linkType, String title, String content,
      JsonObject feature) {
    messages.add(Json.of("receiverId", receiverId, "senderId", senderId, "type", type, "linkType", linkType,
        "title", title, "content", content, "feature", feature == null ? null : feature.toString(),
        "state", 0));
  }

  /** Messages to the managers (owner and admins) of the team. */
  void messageManagers(long teamId, long senderId, int type, int linkType, String title, String content,
      JsonObject feature) {
    Set<Long> to = new LinkedHashSet<>();
    JsonObject team = teams.get(teamId);
    if (team != null) {
      JsonObject org = orgs.get(Json.lng(team, "orgId"));
      if (org != null) to.add(Json.lng(org, "userId"));
      if (Json.lng(team, "creatorId") != null) to.add(Json.lng(team, "creatorId"));
    }
    for (JsonObject m : teamMembers(teamId)) {
      String role = Json.str(m, "roleId");
      if (Json.lng(m, "userId") != null && ("1".equals(role) || "2".equals(role))) to.add(Json.lng(m, "userId"));
    }
    for (Long id : to) addMessage(id, senderId, type, linkType, title, content, feature);
  }

  // ---- bean shapes shared by several areas ----

  /** UserInfoBean; userId goes out as a string, the password never. */
  JsonObject userBean(JsonObject user) {
    JsonObject b = user.deepCopy();
    b.remove("password");
    b.addProperty("userId", Json.str(user, "userId"));
    if (Json.arr(b, "outAccList") == null) b.add("outAccList", new JsonArray());
    return b;
  }

  /** OrganizeBean. */
  JsonObject orgBean(JsonObject org) {
    return Json.of("orgId", Json.lng(org, "orgId"), "orgName", Json.str(org, "orgName"),
        "userId", Json.str(org, "userId"), "orgType", Json.integer(org, "orgType"));
  }

  /** TeamBean (teamType goes out as a string, as the bean declares it). */
  JsonObject teamBean(JsonObject team) {
    JsonObject b = new JsonObject();
    Json.copy(team, b, "teamId", "teamName", "teamAvatarUrl", "gameSportType", "isTemp", "orgId");
    if (Json.get(team, "teamType") != null) b.addProperty("teamType", Json.str(team, "teamType"));
    JsonObject org = orgs.get(Json.lng(team, "orgId"));
    String orgName = org != null ? Json.str(org, "orgName") : Json.str(team, "orgName");
    if (orgName != null) b.addProperty("orgName", orgName);
    if (Json.get(b, "teamAvatarUrl") == null) b.addProperty("teamAvatarUrl", baseUrl + "static/team.png");
    return b;
  }

  /** TeamBean with its member list. */
  JsonObject teamBeanWithMembers(JsonObject team) {
    JsonObject b = teamBean(team);
    b.add("memberList", Json.array(teamMembers(Json.lng(team, "teamId")).stream()
        .map(this::memberBean).collect(Collectors.toList())));
    return b;
  }

  /** MemberBean; a member linked to a user shows the user's avatar when it has none. */
  JsonObject memberBean(JsonObject member) {
    JsonObject b = member.deepCopy();
    JsonObject user = users.get(Json.lng(member, "userId"));
    if (user != null) {
      b.addProperty("userId", Json.str(user, "userId"));
      if (Json.get(b, "avatarUrl") == null && Json.get(user, "avatarUrl") != null) {
        b.addProperty("avatarUrl", Json.str(user, "avatarUrl"));
      }
      if (Json.get(b, "mobile") == null && Json.get(user, "mobile") != null) {
        b.addProperty("mobile", Json.str(user, "mobile"));
      }
    }
    return b;
  }

  /** MathDetailBean / GameTimeBean: the stored game with team, org, league and category names. */
  JsonObject gameBean(JsonObject game) {
    JsonObject b = game.deepCopy();
    b.remove("preSelected");
    b.remove("formations");
    b.remove("tempSquadNumbers");
    for (String side : new String[] {"home", "away"}) {
      // A training's sides are its two groups (its team ids are placeholders).
      JsonObject team = Json.get(game, "trainingType") != null ? null : teams.get(Json.lng(game, side + "TeamId"));
      if (team != null) {
        JsonObject t = teamBean(team);
        Json.put(b, side + "TeamName", Json.str(t, "teamName"));
        Json.put(b, side + "TeamAvatarUrl", Json.str(t, "teamAvatarUrl"));
        Json.put(b, side + "OrgName", Json.str(t, "orgName"));
        if (Json.get(b, "gameSportType") == null) Json.put(b, "gameSportType", Json.integer(t, "gameSportType"));
      } else if (Json.str(game, side + "GroupName") != null) {
        Json.put(b, side + "TeamName", Json.str(game, side + "GroupName"));
      }
      JsonObject group = groups.get(Json.lng(game, side + "TeamGroupId"));
      if (group != null) Json.put(b, side + "TeamGroupName", Json.str(group, "leagueGameGroupName"));
    }
    JsonObject team = teams.get(Json.lng(game, "teamId"));
    if (team != null) {
      JsonObject t = teamBean(team);
      Json.put(b, "teamName", Json.str(t, "teamName"));
      Json.put(b, "orgName", Json.str(t, "orgName"));
      Json.put(b, "orgId", Json.lng(t, "orgId"));
    }
    JsonObject league = leagues.get(Json.lng(game, "leagueGameId"));
    if (league != null) {
      Json.put(b, "leagueGameName", Json.str(league, "leagueGameName"));
      Json.put(b, "leagueGameType", Json.integer(league, "leagueGameType"));
      if (Json.get(b, "gameSportType") == null) Json.put(b, "gameSportType", Json.integer(league, "gameSportType"));
    }
    // A group-stage game's category is its group.
    JsonObject group = Json.same(Json.lng(game, "gameScheduleType"), 1L) ? groups.get(Json.lng(game, "gameScheduleCategoryId")) : null;
    String category = group != null ? Json.str(group, "leagueGameGroupName") : scheduleCategoryName(Json.integer(game, "gameScheduleCategoryId"));
    if (category != null) b.addProperty("gameScheduleCategoryName", category);
    return b;
  }

  /** Seeded schedule categories: knockout rounds by their chart ring (0 the final .. 3 the round of 16), then the placing match. */
  final List<JsonObject> scheduleCategories = new ArrayList<>();

  {
    String[] names = {"Final", "Semi-final", "Quarter-final", "Round of 16", "Third place"};
    for (int i = 0; i < names.length; i++) {
      scheduleCategories.add(Json.of("gameScheduleCategoryId", i, "gameScheduleCategoryName", names[i],
          "gameScheduleType", i < 4 ? 2 : 3));
    }
  }

  String scheduleCategoryName(Integer id) {
    if (id == null) return null;
    return scheduleCategories.stream().filter(c -> Json.same(Json.lng(c, "gameScheduleCategoryId"), id.longValue()))
        .map(c -> Json.str(c, "gameScheduleCategoryName")).findFirst().orElse(null);
  }

  /** Games the user may see: created by the user or played by one of the user's teams. */
  boolean canSee(long userId, JsonObject game) {
    if (Json.same(Json.lng(game, "creatorId"), userId)) return true;
    Set<Long> mine = teamsOfUser(userId).stream().map(t -> Json.lng(t, "teamId")).collect(Collectors.toSet());
    return mine.contains(Json.lng(game, "homeTeamId")) || mine.contains(Json.lng(game, "awayTeamId"))
        || mine.contains(Json.lng(game, "teamId"));
  }

  /** CloudVideoInfoBean with the viewer's collection state and the game's teams and scores. */
  JsonObject videoBean(JsonObject video, Long viewerId) {
    JsonObject b = video.deepCopy();
    JsonObject game = games.get(Json.lng(video, "gameId"));
    if (game != null) {
      JsonObject g = gameBean(game);
      Json.copy(g, b, "homeTeamName", "homeTeamId", "awayTeamName", "homeOrgName", "awayOrgName",
          "homeTeamAvatarUrl", "awayTeamAvatarUrl", "homeScore", "awayScore", "gameType", "scoringModelType",
          "gameMode", "trainingType", "isOpenAi", "gameTime");
    }
    // A video of a game with score events can be analysed; a shooting analysis shows the shot's measures it holds.
    b.addProperty("showAnalyzeButton", game != null && !events.where("gameId", Json.lng(game, "gameId")).isEmpty());
    b.addProperty("showShootingAnalysisButton", Stream.of("releaseSpeed", "releaseAngle", "elbowUpAngle", "kneeFlexionAngle")
        .anyMatch(k -> Json.get(video, k) != null));
    boolean collected = viewerId != null && collectionOf(viewerId, 0, Json.lng(video, "videoId")) != null;
    b.addProperty("collectionState", collected ? 1 : 0);
    b.addProperty("permissionType", 0);
    return b;
  }

  /** resourceType 0 = video, 1 = tactic. */
  JsonObject collectionOf(long userId, int resourceType, Long resourceId) {
    return collections.where("userId", userId).stream()
        .filter(c -> Json.same(Json.lng(c, "resourceType"), (long) resourceType)
            && Json.same(Json.lng(c, "resourceId"), resourceId))
        .findFirst().orElse(null);
  }

  /** The page and a sort, as most list endpoints take them. */
  static List<JsonObject> sortedPage(List<JsonObject> rows, String timeField, Boolean asc, Integer pageNum,
      Integer pageSize) {
    List<JsonObject> sorted = new ArrayList<>(rows);
    sorted.sort(Json.byLong(timeField, asc == null || asc));
    return Json.page(sorted, pageNum, pageSize);
  }

  static boolean inRange(Long t, Long start, Long end) {
    return (start == null || (t != null && t >= start)) && (end == null || (t != null && t <= end));
  }
}
