// Part of the stand-in for the app's cloud backend (see BackendServer): user/ — sign-in by SMS
// code, e-mail and outside account, the user's profile, collections, highlights, games and orders.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class UserEndpoints implements Endpoints {
  /** Header name the app is told to send its token under (UserInfoBean.tokenName). */
  static final String TOKEN_NAME = "token";
  private static final long SMS_VALID_SECONDS = 60;
  private static final long EMAIL_VALID_SECONDS = 600;

  @Override
  public void register(Router r) {
    r.post("user/sendSmsCode", this::sendSmsCode);
    r.post("user/loginBySmsCode", c -> loginBySms(c));
    r.post("user/bindMobileAndLogin", c -> loginBySms(c));
    r.post("user/loginByOutAcc", this::loginByOutAcc);
    r.post("user/bindOutAcc", this::bindOutAcc);
    r.post("user/unbindOutAcc", this::unbindOutAcc);
    r.post("user/emailRegister", this::emailRegister);
    r.post("user/loginByEmail", this::loginByEmail);
    r.post("user/sendEmailCode", this::sendEmailCode);
    r.post("user/changePassword", this::changePassword);
    r.post("user/getUserInfo", this::getUserInfo);
    r.post("user/updateUserInfo", this::updateUserInfo);
    r.post("user/listOrgSubscribes", this::listOrgSubscribes);
    r.post("user/collectVideo", this::collectVideo);
    r.post("user/collectResource", this::collectResource);
    r.post("user/listVideoCollections", this::listVideoCollections);
    r.post("user/listVideoCollectOptions", this::listVideoCollectOptions);
    r.post("user/listUserHighLights", this::listUserHighLights);
    r.post("user/listVideoOptions", this::listVideoOptions);
    r.post("user/getUserGamePage", this::getUserGamePage);
    r.post("user/listUserOrders", this::listUserOrders);
    r.post("user/listTacticCollections", this::listTacticCollections);
  }

  // ---- sign-in ----

  /** UserLoginBean {mobile, smsCodeValidTime (seconds)}; the code goes to stdout and lastCode. */
  private Object sendSmsCode(Call c) {
    String mobile = c.reqStr("mobile");
    c.store.issueCode(mobile, SMS_VALID_SECONDS * 1000);
    return Json.of("mobile", mobile, "smsCodeValidTime", SMS_VALID_SECONDS);
  }

  /**
   * loginBySmsCode and bindMobileAndLogin: spends the code, finds or creates the user with this
   * mobile, links the outside account if one is sent, and signs in.
   */
  private Object loginBySms(Call c) {
    String mobile = c.reqStr("mobile");
    c.store.useCode(mobile, c.reqStr("smsCode"));
    JsonObject user = c.store.users.stream().filter(u -> mobile.equals(Json.str(u, "mobile"))).findFirst()
        .orElseGet(() -> c.store.users.add(Json.of("mobile", mobile, "areaCode", c.integer("areaCode"),
            "userName", "User " + mobile.substring(Math.max(0, mobile.length() - 4)), "isDelete", 0)));
    String outAccId = c.str("outAccId");
    if (outAccId != null) {
      linkOutAcc(c.store, user, outAccId, c.str("outAccName"), c.integer("outAccType") == null ? 0 : c.integer("outAccType"));
    }
    return signIn(c.store, user);
  }

  /** UserInfoBean of the user holding this outside account, signed in; null data when none does. */
  private Object loginByOutAcc(Call c) {
    String outAccId = c.reqStr("outAccId");
    int type = c.integer("type") == null ? 0 : c.integer("type");
    JsonObject user = userByOutAcc(c.store, outAccId, type);
    return user == null ? null : signIn(c.store, user);
  }

  private Object bindOutAcc(Call c) {
    JsonObject user = c.user();
    linkOutAcc(c.store, user, c.reqStr("outAccId"), c.str("outAccName"),
        c.integer("outAccType") == null ? 0 : c.integer("outAccType"));
    return c.store.userBean(user);
  }

  private Object unbindOutAcc(Call c) {
    JsonObject user = c.user();
    int type = c.integer("outAccType") == null ? 0 : c.integer("outAccType");
    JsonArray list = Json.arr(user, "outAccList");
    if (list == null) return false;
    JsonArray kept = new JsonArray();
    for (JsonElement e : list) {
      if (!Json.same(Json.lng(e.getAsJsonObject(), "outAccType"), (long) type)) kept.add(e);
    }
    boolean removed = kept.size() != list.size();
    user.add("outAccList", kept);
    return removed;
  }

  private static JsonObject userByOutAcc(Store s, String outAccId, int type) {
    return s.users.stream().filter(u -> {
      JsonArray list = Json.arr(u, "outAccList");
      if (list == null) return false;
      for (JsonElement e : list) {
        JsonObject a = e.getAsJsonObject();
        if (outAccId.equals(Json.str(a, "outAccId")) && Json.same(Json.lng(a, "outAccType"), (long) type)) return true;
      }
      return false;
    }).findFirst().orElse(null);
  }

  private static void linkOutAcc(Store s, JsonObject user, String outAccId, String outAccName, int type) {
    JsonObject holder = userByOutAcc(s, outAccId, type);
    if (holder != null && holder != user) {
      throw new ApiError(ApiError.ACCOUNT, "This account is already linked to another user");
    }
    if (holder == user) return;
    JsonArray list = Json.arr(user, "outAccList");
    if (list == null) {
      list = new JsonArray();
      user.add("outAccList", list);
    }
    JsonArray kept = new JsonArray();
    for (JsonElement e : list) {
      if (!Json.same(Json.lng(e.getAsJsonObject(), "outAccType"), (long) type)) kept.add(e);
    }
    kept.add(Json.of("outAccId", outAccId, "outAccName", outAccName, "outAccType", type));
    user.add("outAccList", kept);
  }

  /** UserInfoBean with tokenName/tokenValue; the token is what later calls must send. */
  static JsonObject signIn(Store s, JsonObject user) {
    JsonObject bean = s.userBean(user);
    bean.addProperty("tokenName", TOKEN_NAME);
    bean.addProperty("tokenValue", s.issueToken(Json.lng(user, "userId")));
    return bean;
  }

  private static JsonObject userByEmail(Store s, String email) {
    return s.users.stream().filter(u -> Store.account(email).equals(Store.account(Json.str(u, "email"))))
        .findFirst().orElse(null);
  }

  /** true once the account exists; the password is kept as sent (the app sends a hash). */
  private Object emailRegister(Call c) {
    String email = c.reqStr("email");
    String password = c.reqStr("password");
    if (!email.contains("@")) throw new ApiError(ApiError.BAD_REQUEST, "Not an e-mail address");
    if (userByEmail(c.store, email) != null) throw new ApiError(ApiError.ACCOUNT, "This e-mail is already registered");
    String name = c.str("nickName");
    c.store.users.add(Json.of("email", email, "password", password,
        "userName", name != null ? name : email.substring(0, email.indexOf('@')), "isDelete", 0));
    return true;
  }

  private Object loginByEmail(Call c) {
    JsonObject user = userByEmail(c.store, c.reqStr("email"));
    if (user == null || !c.reqStr("password").equals(Json.str(user, "password"))) {
      throw new ApiError(ApiError.ACCOUNT, "Wrong e-mail or password");
    }
    return signIn(c.store, user);
  }

  /** Sends (prints) a code for resetting the password of a registered e-mail. */
  private Object sendEmailCode(Call c) {
    String email = c.reqStr("email");
    if (userByEmail(c.store, email) == null) throw new ApiError(ApiError.ACCOUNT, "This e-mail is not registered");
    c.store.issueCode(email, EMAIL_VALID_SECONDS * 1000);
    return true;
  }

  private Object changePassword(Call c) {
    String email = c.reqStr("email");
    JsonObject user = userByEmail(c.store, email);
    if (user == null) throw new ApiError(ApiError.ACCOUNT, "This e-mail is not registered");
    c.store.useCode(email, c.reqStr("emailCode"));
    user.addProperty("password", c.reqStr("password"));
    return true;
  }

  // ---- profile ----

  /** The signed-in user, or the user named by selectedUserId (without contact details). */
  private Object getUserInfo(Call c) {
    JsonObject me = c.user();
    Long selected = c.lng("selectedUserId");
    if (selected == null || Json.same(selected, Json.lng(me, "userId"))) return c.store.userBean(me);
    JsonObject other = c.store.users.need(selected, "user");
    JsonObject bean = c.store.userBean(other);
    bean.remove("mobile");
    bean.remove("email");
    bean.remove("outAccList");
    return bean;
  }

  private Object updateUserInfo(Call c) {
    JsonObject user = c.user();
    Json.copy(c.body, user, "avatarUrl", "userName", "personalInfo");
    return c.store.userBean(user);
  }

  /** SubscribeServiceBean of the organisation the user owns (the newest one with services), or null. */
  private Object listOrgSubscribes(Call c) {
    long userId = c.userId();
    List<JsonObject> owned = c.store.orgs.where("userId", userId);
    JsonObject org = null;
    for (JsonObject o : owned) {
      if (!c.store.orgServices(o).isEmpty()) org = o;
    }
    if (org == null) return null;
    List<JsonObject> services = c.store.orgServices(org);
    boolean expired = services.stream().allMatch(s -> Json.bool(s, "expired"));
    boolean ai = services.stream().anyMatch(s -> !Json.bool(s, "expired") && Json.same(Json.lng(s, "serviceId"), 4L));
    // The package is the live basic service (1, 3, 5, 7) ranked highest, else the first held.
    JsonObject main = services.stream()
        .filter(s -> !Json.bool(s, "expired") && Json.lng(s, "serviceId") % 2 == 1)
        .max(Json.byLong("serviceId", true)).orElse(services.get(0));
    JsonObject pack = Json.of("servicePackageId", Json.lng(main, "serviceId"),
        "servicePackageName", Json.str(main, "serviceTitle"), "services", Json.array(services));
    String cloud = services.stream().map(s -> Json.str(s, "cloudSpaceLimitStr")).filter(s -> s != null && !s.isEmpty())
        .findFirst().orElse("0G");
    return Json.of("orgServicePackage", pack, "aiOpen", ai, "remainingCloudSpaceStr", cloud,
        "orgName", Json.str(org, "orgName"), "expired", expired, "gmtCreate", Json.lng(org, "gmtCreate"));
  }

  // ---- collections ----

  private Object collectVideo(Call c) {
    long userId = c.userId();
    Long videoId = c.reqLng("videoId");
    c.store.videos.need(videoId, "video");
    return setCollected(c.store, userId, 0, videoId, c.integer("aimOperation"));
  }

  /** resourceType 1 is a tactic; other types are kept by (type, id) as sent. */
  private Object collectResource(Call c) {
    long userId = c.userId();
    Integer type = c.integer("resourceType");
    Long id = c.lng("resourceId");
    if (type == null) throw ApiError.missing("resourceType");
    if (id == null) id = c.lng("videoId");
    if (id == null) throw ApiError.missing("resourceId");
    if (type == 1) c.store.tactics.need(id, "tactic");
    return setCollected(c.store, userId, type, id, c.integer("aimOperation"));
  }

  /** aimOperation 1 collects, 0 removes; true when the state is as asked. */
  private static boolean setCollected(Store s, long userId, int type, long id, Integer aim) {
    if (aim == null) throw ApiError.missing("aimOperation");
    JsonObject held = s.collectionOf(userId, type, id);
    if (aim == 1 && held == null) {
      s.collections.add(Json.of("userId", userId, "resourceType", type, "resourceId", id));
    } else if (aim == 0 && held != null) {
      s.collections.remove(Json.lng(held, "collectionId"));
    }
    return true;
  }

  private static List<JsonObject> collectedVideos(Call c, long userId) {
    List<JsonObject> out = new ArrayList<>();
    c.store.collections.where("userId", userId).stream()
        .filter(x -> Json.same(Json.lng(x, "resourceType"), 0L))
        .forEach(x -> {
          JsonObject v = c.store.videos.get(Json.lng(x, "resourceId"));
          if (v != null) {
            JsonObject bean = c.store.videoBean(v, userId);
            bean.addProperty("collectTime", Json.lng(x, "gmtCreate"));
            out.add(bean);
          }
        });
    return out;
  }

  /** CollectVideoListResponse {pageList}, newest collection first unless isAsc. */
  private Object listVideoCollections(Call c) {
    long userId = c.userId();
    Integer category = c.integer("videoCategory");
    Integer gameMode = c.integer("gameMode");
    List<JsonObject> rows = collectedVideos(c, userId).stream()
        .filter(v -> category == null || Json.same(Json.lng(v, "videoCategory"), category.longValue()))
        .filter(v -> gameMode == null || Json.same(Json.lng(v, "gameMode"), gameMode.longValue()))
        .filter(v -> matchesOption(v, c.integer("optionLevel"), c.integer("optionValue"), c.integer("result")))
        .collect(Collectors.toList());
    Boolean asc = c.bool("isAsc");
    return Json.of("pageList", Json.array(Store.sortedPage(rows, "collectTime", asc != null && asc, c.pageNum(), c.pageSize())));
  }

  private Object listVideoCollectOptions(Call c) {
    return options(collectedVideos(c, c.userId()));
  }

  /** Highlight videos (videoCategory 2) of the user's team memberships, or of teamUserId. */
  private static List<JsonObject> highlights(Call c, long userId) {
    Long teamUserId = c.lng("teamUserId");
    Set<Long> mine = teamUserId != null ? Set.of(teamUserId)
        : c.store.members.where("userId", userId).stream().map(m -> Json.lng(m, "teamUserId")).collect(Collectors.toSet());
    Integer gameMode = c.integer("gameMode");
    return c.store.videos.stream()
        .filter(v -> Json.same(Json.lng(v, "videoCategory"), 2L))
        .filter(v -> mine.contains(Json.lng(v, "belongTeamUserId"))
            || (teamUserId == null && Json.same(Json.lng(v, "recordUserId"), userId)))
        .map(v -> c.store.videoBean(v, userId))
        .filter(v -> gameMode == null || Json.same(Json.lng(v, "gameMode"), gameMode.longValue()))
        .collect(Collectors.toList());
  }

  /** UserHighLightsVideoListResponse {pageList}, newest first. */
  private Object listUserHighLights(Call c) {
    long userId = c.userId();
    Long start = c.lng("startTime");
    Long end = c.lng("endTime");
    List<JsonObject> rows = highlights(c, userId).stream()
        .filter(v -> Store.inRange(Json.lng(v, "gmtCreate"), start, end))
        .filter(v -> matchesOption(v, c.integer("optionLevel"), c.integer("optionValue"), c.integer("result")))
        .collect(Collectors.toList());
    return Json.of("pageList", Json.array(Store.sortedPage(rows, "gmtCreate", false, c.pageNum(), c.pageSize())));
  }

  private Object listVideoOptions(Call c) {
    return options(highlights(c, c.userId()));
  }

  /**
   * HighLightVideoOptionBean list: one option per event kind (secondLevel) the videos carry, with
   * num = how many, and sub-options per thirdLevel.
   */
  static JsonArray options(List<JsonObject> videos) {
    Map<Long, List<JsonObject>> bySecond = new LinkedHashMap<>();
    for (JsonObject v : videos) {
      Long second = Json.lng(v, "secondLevel");
      if (second != null) bySecond.computeIfAbsent(second, k -> new ArrayList<>()).add(v);
    }
    JsonArray out = new JsonArray();
    for (Map.Entry<Long, List<JsonObject>> e : bySecond.entrySet()) {
      JsonObject option = Json.of("optionName", label(e.getValue().get(0), "Event " + e.getKey()),
          "optionLevel", 2, "optionValue", e.getKey(), "num", e.getValue().size());
      Map<Long, Integer> third = new LinkedHashMap<>();
      for (JsonObject v : e.getValue()) {
        Long t = Json.lng(v, "thirdLevel");
        if (t != null) third.merge(t, 1, Integer::sum);
      }
      JsonArray subs = new JsonArray();
      third.forEach((t, n) -> subs.add(Json.of("optionName", "Event " + e.getKey() + "." + t, "optionLevel", 3,
          "optionValue", t, "num", n)));
      if (subs.size() > 0) option.add("subOptions", subs);
      out.add(option);
    }
    return out;
  }

  private static String label(JsonObject video, String fallback) {
    String l = Json.str(video, "videoLabel");
    return l != null ? l : fallback;
  }

  static boolean matchesOption(JsonObject v, Integer level, Integer value, Integer result) {
    if (level != null && value != null) {
      String field = level == 3 ? "thirdLevel" : "secondLevel";
      if (!Json.same(Json.lng(v, field), value.longValue())) return false;
    }
    return result == null || Json.same(Json.lng(v, "result"), result.longValue());
  }

  // ---- the user's games, orders and tactics ----

  /** GetGameTimeResponse {gameDtoList} of the games the user can see, by game time. */
  private Object getUserGamePage(Call c) {
    long userId = c.userId();
    Long start = c.lng("startTime");
    Long end = c.lng("endTime");
    List<JsonObject> rows = c.store.games.stream()
        .filter(g -> c.store.canSee(userId, g))
        .filter(g -> Store.inRange(Json.lng(g, "gameTime"), start, end))
        .filter(g -> eq(c, g, "gameType") && eq(c, g, "trainingType") && eq(c, g, "gameMode"))
        .map(c.store::gameBean)
        .collect(Collectors.toList());
    Boolean asc = c.bool("isAsc");
    return Json.of("gameDtoList", Json.array(Store.sortedPage(rows, "gameTime", asc != null && asc, c.pageNum(), c.pageSize())));
  }

  /** True when the request does not filter on the field or the row has the same value. */
  static boolean eq(Call c, JsonObject row, String field) {
    Long want = c.lng(field);
    return want == null || Json.same(Json.lng(row, field), want);
  }

  /** OrderInfoResponse {pageList}, newest first. */
  private Object listUserOrders(Call c) {
    long userId = c.userId();
    List<JsonObject> rows = c.store.orders.where("userId", userId).stream()
        .map(o -> OrderEndpoints.orderBean(c.store, o)).collect(Collectors.toList());
    return Json.of("pageList", Json.array(Store.sortedPage(rows, "gmtCreate", false, c.pageNum(), c.pageSize())));
  }

  /** TacticInfoBean list of the tactics the user collected (optionally only recommended ones). */
  private Object listTacticCollections(Call c) {
    long userId = c.userId();
    Integer recommend = c.integer("isRecommend");
    List<JsonObject> out = new ArrayList<>();
    c.store.collections.where("userId", userId).stream()
        .filter(x -> Json.same(Json.lng(x, "resourceType"), 1L))
        .forEach(x -> {
          JsonObject t = c.store.tactics.get(Json.lng(x, "resourceId"));
          Long rec = t == null ? null : Json.lng(Json.obj(t, "tactic"), "isRecommend");
          if (t != null && (recommend == null || recommend.longValue() == (rec == null ? 0 : rec))) {
            out.add(TacticEndpoints.tacticInfo(c.store, t, userId));
          }
        });
    return Json.array(out);
  }

  // ---- WeChat sign-in's token exchange (GET sns/..., answered bare as WeChat's OAuth does) ----

  /**
   * sns/oauth2/access_token: the code the user's grant gave turns into a token and openid;
   * sns/userinfo: the token gives the WeChat account (unionid, nickname) behind that grant.
   */
  static JsonObject wechatOAuth(String path, JsonObject query) {
    String code = Json.str(query, "code");
    String token = Json.str(query, "access_token");
    // Any non-empty code is accepted here, and the token and openid are made from the code itself;
    // appid, secret and grant_type are not checked. WeChat's own endpoint checks the app
    // credentials and the one-time code, issues its own opaque values, and also returns
    // refresh_token and scope.
    if (path.endsWith("sns/oauth2/access_token") && code != null && !code.isEmpty()) {
      return Json.of("access_token", "at_" + code, "openid", "op_" + code, "expires_in", 7200);
    }
    // Any token beginning with at_ counts as valid, and the account is built from the text after
    // that prefix without checking the openid parameter. WeChat checks the token against the
    // openid and also returns profile fields such as sex, province, city, country, headimgurl and
    // privilege.
    if (path.endsWith("sns/userinfo") && token != null && token.startsWith("at_")) {
      String grant = token.substring(3);
      return Json.of("openid", "op_" + grant, "unionid", "un_" + grant, "nickname", "WeChat " + grant);
    }
    return Json.of("errcode", 40029, "errmsg", "invalid code or access_token");
  }
}
