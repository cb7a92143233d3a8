// Part of the stand-in for the app's cloud backend (see BackendServer): org/ — organisations,
// teams, team members, invitations and applications, powers, subscriptions and bound cameras.
// Also h5/joinTeam, which the invitation page (not the app) posts to apply for a team.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

final class OrgEndpoints implements Endpoints {
  static final int APPLYING = 1;
  static final int AGREED = 2;
  static final int IGNORED = 3;

  @Override
  public void register(Router r) {
    r.post("org/createOrg", this::createOrg);
    r.post("org/getOrgList", this::getOrgList);
    r.post("org/getTeamList", this::getTeamList);
    r.post("org/createTeam", this::createTeam);
    r.post("org/modifyTeam", this::modifyTeam);
    r.post("org/deleteTeam", this::deleteTeam);
    r.post("org/getTeamUserList", this::getTeamUserList);
    r.post("org/modifyTeamUser", this::modifyTeamUser);
    r.post("org/deleteTeamUser", this::deleteTeamUser);
    r.post("org/leaveTeam", this::leaveTeam);
    r.post("org/batchAddTeamUsers", this::addTeamUsers);
    r.post("org/importTeamUsers", this::addTeamUsers);
    r.post("org/completeTeamUserInformationV2", this::completeTeamUserInformation);
    r.post("org/getInviteUrl", this::getInviteUrl);
    r.post("h5/joinTeam", this::joinTeam);
    r.post("org/getTeamApplyRecordPage", this::getTeamApplyRecordPage);
    r.post("org/getTeamApplyRecordCount", this::getTeamApplyRecordCount);
    r.post("org/handleTeamApplyRecord", this::handleTeamApplyRecord);
    r.post("org/getLeagueGameApplyRecordList", this::getLeagueGameApplyRecordList);
    r.post("org/getOrgTeamPowers", this::getOrgTeamPowers);
    r.post("org/getTeamListByIds", this::getTeamListByIds);
    r.post("org/getTeamListByUserId", this::getTeamListByUserId);
    r.post("org/checkSubscription", this::checkSubscription);
    r.post("org/bindDevice", this::bindDevice);
    r.post("org/getBindDeviceList", this::getBindDeviceList);
    r.post("org/getOrgDeviceList", this::getOrgDeviceList);
    r.post("org/unBindingDevice", this::unbindDevice);
    r.post("org/preSelectTeamUsers", this::preSelectTeamUsers);
    r.post("org/saveTempSquadNumber", this::saveTempSquadNumber);
  }

  // ---- organisations ----

  /** OrganizeBean of the new organisation, owned by the user, with no service until an order is paid. */
  private Object createOrg(Call c) {
    long userId = c.userId();
    JsonObject org = c.store.orgs.add(Json.of("orgName", c.reqStr("orgName"), "userId", userId, "orgType", 1));
    return c.store.orgBean(org);
  }

  /** Organisations the user owns or has a team in. */
  private Object getOrgList(Call c) {
    long userId = c.userId();
    Set<Long> ids = new LinkedHashSet<>();
    c.store.orgs.where("userId", userId).forEach(o -> ids.add(Json.lng(o, "orgId")));
    c.store.teamsOfUser(userId).forEach(t -> {
      if (Json.lng(t, "orgId") != null) ids.add(Json.lng(t, "orgId"));
    });
    return Json.array(ids.stream().map(c.store.orgs::get).filter(o -> o != null).map(c.store::orgBean)
        .collect(Collectors.toList()));
  }

  // ---- teams ----

  /** The org's (non-temporary) teams the user may see: all of them for the owner. */
  private Object getTeamList(Call c) {
    long userId = c.userId();
    JsonObject org = c.store.orgs.need(c.reqLng("orgId"), "organisation");
    boolean owner = Json.same(Json.lng(org, "userId"), userId);
    return Json.array(c.store.teams.where("orgId", Json.lng(org, "orgId")).stream()
        .filter(t -> !Json.same(Json.lng(t, "isTemp"), 1L))
        .filter(t -> owner || c.store.memberOf(userId, Json.lng(t, "teamId")) != null)
        .map(c.store::teamBeanWithMembers).collect(Collectors.toList()));
  }

  /**
   * TeamBean of the new team. A regular team belongs to orgId (or to a new organisation named
   * orgName) and gets the creator as owner member; a temporary team (isTemp 1, e.g. an opponent)
   * has no organisation. tempTeamUserInfos become its first members.
   */
  private Object createTeam(Call c) {
    JsonObject user = c.user();
    long userId = Json.lng(user, "userId");
    Integer isTemp = c.integer("isTemp") != null ? c.integer("isTemp") : c.integer("temp");
    boolean temp = isTemp != null && isTemp == 1;
    JsonObject team = Json.of("teamName", c.reqStr("teamName"), "teamAvatarUrl", c.str("teamAvatarUrl"),
        "teamType", c.str("teamType"), "gameSportType", c.integer("gameSportType"), "isTemp", temp ? 1 : 0,
        "creatorId", userId);
    if (!temp) {
      JsonObject org;
      if (c.lng("orgId") != null) {
        org = c.store.orgs.need(c.lng("orgId"), "organisation");
        if (!Json.same(Json.lng(org, "userId"), userId)) {
          throw new ApiError(ApiError.FORBIDDEN, "Only the organisation's owner may create teams");
        }
      } else {
        org = c.store.orgs.add(Json.of("orgName", c.reqStr("orgName"), "userId", userId, "orgType", 1));
      }
      team.addProperty("orgId", Json.lng(org, "orgId"));
    }
    c.store.teams.add(team);
    long teamId = Json.lng(team, "teamId");
    if (!temp) {
      c.store.members.add(Json.of("teamId", teamId, "userId", userId, "userName", Json.str(user, "userName"),
          "identityId", c.integer("identityId"), "roleId", "1", "isTemp", 0));
    }
    for (JsonObject info : c.objects("tempTeamUserInfos")) {
      addMember(c.store, teamId, info, temp ? 1 : 0, null);
    }
    return c.store.teamBeanWithMembers(team);
  }

  private Object modifyTeam(Call c) {
    long userId = c.userId();
    JsonObject team = c.store.teams.need(c.reqLng("teamId"), "team");
    if (!Json.same(Json.lng(team, "creatorId"), userId)) c.store.requireManager(userId, Json.lng(team, "teamId"));
    Json.copy(c.body, team, "teamName", "teamAvatarUrl");
    return c.store.teamBean(team);
  }

  private Object deleteTeam(Call c) {
    long userId = c.userId();
    JsonObject team = c.store.teams.need(c.reqLng("teamId"), "team");
    long teamId = Json.lng(team, "teamId");
    if (!"1".equals(c.store.roleIn(userId, teamId))) {
      throw new ApiError(ApiError.FORBIDDEN, "Only the owner may delete the team");
    }
    c.store.members.where("teamId", teamId).forEach(m -> c.store.members.remove(Json.lng(m, "teamUserId")));
    c.store.teams.remove(teamId);
    return true;
  }

  // ---- members ----

  private static final String[] MEMBER_FIELDS = {"userName", "squadNumber", "identityId", "roleId", "bestPosition",
    "avatarUrl", "userRealName", "certNumber", "gender", "birthday", "height", "weight", "userSignUpAvatarUrl",
    "attachFileUrl", "remarks", "isLeader", "isTopList", "tempUserNumber", "isPreSelected", "isAiSelected", "mobile"};

  /** Adds a member to the team from a TempTeamMemberBean/MemberBean-like object. */
  static JsonObject addMember(Store s, long teamId, JsonObject info, int isTemp, Long leagueGameId) {
    JsonObject m = Json.of("teamId", teamId, "isTemp", Json.integer(info, "isTemp") != null ? Json.integer(info, "isTemp") : isTemp,
        "leagueGameId", leagueGameId);
    Json.copy(info, m, MEMBER_FIELDS);
    if (Json.get(m, "roleId") == null) m.addProperty("roleId", "4");
    if (Json.get(m, "identityId") == null) m.addProperty("identityId", 2);
    if (Json.lng(info, "userId") != null) m.addProperty("userId", Json.lng(info, "userId"));
    return s.members.add(m);
  }

  /**
   * The team's members, temporary ones too unless isTemp is 0. With leagueGameId, members entered
   * for that league are listed too.
   */
  private Object getTeamUserList(Call c) {
    c.userId();
    long teamId = c.reqLng("teamId");
    c.store.teams.need(teamId, "team");
    boolean withTemp = !Json.same(c.lng("isTemp"), 0L);
    Long league = c.lng("leagueGameId");
    return Json.array(c.store.teamMembers(teamId).stream()
        .filter(m -> withTemp || !Json.same(Json.lng(m, "isTemp"), 1L))
        .filter(m -> Json.lng(m, "leagueGameId") == null || Json.same(Json.lng(m, "leagueGameId"), league))
        .map(c.store::memberBean).collect(Collectors.toList()));
  }

  /** Managers may edit anyone in the team; others only themselves, and not their role. */
  private Object modifyTeamUser(Call c) {
    long userId = c.userId();
    JsonObject m = c.store.members.need(c.reqLng("teamUserId"), "member");
    boolean self = Json.same(Json.lng(m, "userId"), userId);
    if (!self || c.str("roleId") != null) c.store.requireManager(userId, Json.lng(m, "teamId"));
    Json.copy(c.body, m, "identityId", "roleId", "userName", "bestPosition", "squadNumber");
    return true;
  }

  private Object deleteTeamUser(Call c) {
    long userId = c.userId();
    JsonObject m = c.store.members.need(c.reqLng("teamUserId"), "member");
    c.store.requireManager(userId, Json.lng(m, "teamId"));
    if ("1".equals(Json.str(m, "roleId"))) throw new ApiError(ApiError.FORBIDDEN, "The owner cannot be removed");
    c.store.members.remove(Json.lng(m, "teamUserId"));
    return true;
  }

  private Object leaveTeam(Call c) {
    long userId = c.userId();
    JsonObject m = c.store.memberOf(userId, c.reqLng("teamId"));
    if (m == null) throw ApiError.notFound("membership");
    c.store.members.remove(Json.lng(m, "teamUserId"));
    return true;
  }

  /**
   * batchAddTeamUsers / importTeamUsers (team or league request): each entry with a teamUserId of
   * this team is updated, others are added. A squad number already used in the team is refused
   * for that entry (errorMsg). Answers {gameId, tempTeamUserInfos}.
   */
  private Object addTeamUsers(Call c) {
    long userId = c.userId();
    if (c.lng("teamId") == null && c.lng("gameId") != null) return TrainingRoster.addPlayers(c);
    long teamId = c.reqLng("teamId");
    c.store.teams.need(teamId, "team");
    Long gameId = c.lng("gameId");
    Long leagueGameId = c.lng("leagueGameId");
    JsonObject team = c.store.teams.get(teamId);
    if (!Json.same(Json.lng(team, "isTemp"), 1L) && !Json.same(Json.lng(team, "creatorId"), userId)) {
      c.store.requireManager(userId, teamId);
    }
    JsonArray out = new JsonArray();
    for (JsonObject info : c.objects("tempTeamUserInfos")) {
      JsonObject existing = c.store.members.get(Json.lng(info, "teamUserId"));
      if (existing != null && !Json.same(Json.lng(existing, "teamId"), teamId)) existing = null;
      String number = Json.str(info, "squadNumber");
      Long selfId = existing == null ? null : Json.lng(existing, "teamUserId");
      boolean taken = number != null && !number.isEmpty() && c.store.teamMembers(teamId).stream()
          .anyMatch(m -> number.equals(Json.str(m, "squadNumber")) && !Json.same(Json.lng(m, "teamUserId"), selfId));
      if (taken) {
        JsonObject refused = info.deepCopy();
        refused.addProperty("errorMsg", "Number " + number + " is already used in this team");
        out.add(refused);
        continue;
      }
      if (existing != null) {
        Json.copy(info, existing, MEMBER_FIELDS);
      } else {
        existing = addMember(c.store, teamId, info, gameId != null ? 1 : 0, leagueGameId);
      }
      JsonObject b = c.store.memberBean(existing);
      if (gameId != null && Json.get(b, "isTopList") == null) b.addProperty("isTopList", 0); // on the game's bench until sent on
      out.add(b);
    }
    return Json.of("gameId", gameId, "tempTeamUserInfos", out);
  }

  /** Creates or completes a member from LeagueAddTeamUserRequest; answers the MemberBean. */
  private Object completeTeamUserInformation(Call c) {
    JsonObject user = c.user();
    JsonObject m = c.store.members.get(c.lng("teamUserId"));
    if (m == null) {
      long teamId = c.reqLng("teamId");
      c.store.teams.need(teamId, "team");
      JsonObject info = c.body.deepCopy();
      if (Json.get(info, "userId") == null) info.addProperty("userId", Json.lng(user, "userId"));
      if (Json.get(info, "userName") == null) info.addProperty("userName", Json.str(user, "userName"));
      m = addMember(c.store, teamId, info, Json.integer(info, "isTemp") == null ? 0 : Json.integer(info, "isTemp"),
          c.lng("leagueGameId"));
    } else {
      Json.copy(c.body, m, MEMBER_FIELDS);
      Json.copy(c.body, m, "leagueGameId");
    }
    return c.store.memberBean(m);
  }

  // ---- invitations and applications ----

  /** InviteUrlBean: a page on this server's H5 root carrying the invitation's code. */
  private Object getInviteUrl(Call c) {
    long userId = c.userId();
    Long teamId = c.lng("teamId");
    if (teamId != null) c.store.teams.need(teamId, "team");
    String code = UUID.randomUUID().toString().replace("-", "");
    JsonObject invite = Json.of("code", code, "inviterId", userId);
    Json.copy(c.body, invite, "teamId", "leagueGameId", "roleId", "identityId", "leagueGameRoleId", "orgId",
        "teamUserId", "source");
    c.store.invites.add(invite);
    return Json.of("inviteUrl", c.store.baseUrl + "h5/invite.html?code=" + code, "buttonText", "Share invitation",
        "tips", "Anyone with this link can apply to join");
  }

  /**
   * h5/joinTeam {code, remarks}: the signed-in user applies to the invitation's team (its managers
   * get a team message), or, for a league invitation without a team, to the league's staff.
   * Answers the applyRecordId.
   */
  private Object joinTeam(Call c) {
    JsonObject user = c.user();
    long userId = Json.lng(user, "userId");
    String code = c.reqStr("code");
    JsonObject invite = c.store.invites.stream().filter(i -> code.equals(Json.str(i, "code"))).findFirst()
        .orElseThrow(() -> ApiError.notFound("invitation"));
    Long leagueId = Json.lng(invite, "leagueGameId");
    if (Json.lng(invite, "teamId") == null && leagueId != null) {
      JsonObject league = c.store.leagues.need(leagueId, "league");
      JsonObject apply = c.store.applies.add(Json.of("kind", "league", "applyRecordType", 2, "leagueGameId", leagueId,
          "applyUserId", userId, "leagueGameRoleId", Json.integer(invite, "leagueGameRoleId"), "remarks", c.str("remarks"),
          "state", APPLYING));
      for (JsonObject staff : c.store.leagueStaff.where("leagueGameId", leagueId)) {
        c.store.addMessage(Json.lng(staff, "userId"), userId, Store.MSG_TEAM, 0, "League application",
            Json.str(user, "userName") + " applied to help run " + Json.str(league, "leagueGameName"), null);
      }
      return Json.lng(apply, "applyRecordId");
    }
    long teamId = Json.lng(invite, "teamId");
    JsonObject team = c.store.teams.need(teamId, "team");
    if (c.store.memberOf(userId, teamId) != null) throw new ApiError(ApiError.BAD_REQUEST, "Already in this team");
    JsonObject apply = c.store.applies.add(Json.of("kind", "team", "teamId", teamId, "orgId", Json.lng(team, "orgId"),
        "applyUserId", userId, "roleId", Json.str(invite, "roleId") == null ? "4" : Json.str(invite, "roleId"),
        "identityId", Json.integer(invite, "identityId") == null ? 2 : Json.integer(invite, "identityId"),
        "remarks", c.str("remarks"), "state", APPLYING));
    JsonObject feature = Json.of("teamId", teamId, "teamName", Json.str(team, "teamName"));
    c.store.messageManagers(teamId, userId, Store.MSG_TEAM, 2, "Team application",
        Json.str(user, "userName") + " applied to join " + Json.str(team, "teamName"), feature);
    return Json.lng(apply, "applyRecordId");
  }

  /** TeamCheckBean of an application to join a team. */
  private static JsonObject teamCheckBean(Store s, JsonObject a) {
    JsonObject team = s.teams.get(Json.lng(a, "teamId"));
    JsonObject org = s.orgs.get(Json.lng(a, "orgId"));
    JsonObject user = s.users.get(Json.lng(a, "applyUserId"));
    JsonObject b = Json.of("applyRecordId", Json.lng(a, "applyRecordId"), "teamId", Json.str(a, "teamId"),
        "orgId", Json.str(a, "orgId"), "teamName", team == null ? null : Json.str(team, "teamName"),
        "orgName", org == null ? null : Json.str(org, "orgName"), "roleId", Json.str(a, "roleId"),
        "identityId", Json.integer(a, "identityId"), "applyUserId", Json.str(a, "applyUserId"),
        "gmtCreate", Json.lng(a, "gmtCreate"), "remarks", Json.str(a, "remarks"), "state", Json.integer(a, "state"),
        "refuseReason", Json.str(a, "refuseReason"),
        "memberCount", team == null ? 0 : s.teamMembers(Json.lng(team, "teamId")).size());
    if (user != null) {
      Json.put(b, "applyUserName", Json.str(user, "userName"));
      Json.put(b, "applyAvatarUrl", Json.str(user, "avatarUrl"));
      Json.put(b, "mobile", Json.str(user, "mobile"));
      Json.put(b, "email", Json.str(user, "email"));
    }
    return b;
  }

  /** Applications to the team (or to all teams of the org the user manages), newest first. */
  private List<JsonObject> teamApplies(Call c) {
    long userId = c.userId();
    Long teamId = c.lng("teamId");
    Long orgId = c.lng("orgId");
    if (orgId != null) {
      JsonObject org = c.store.orgs.need(orgId, "organisation");
      if (c.store.subscriptionStatus(org) == null) throw new ApiError(ApiError.NOT_SUBSCRIBED, "No subscription");
    }
    return c.store.applies.stream()
        .filter(a -> "team".equals(Json.str(a, "kind")))
        .filter(a -> teamId == null || Json.same(Json.lng(a, "teamId"), teamId))
        .filter(a -> orgId == null || Json.same(Json.lng(a, "orgId"), orgId))
        .filter(a -> {
          String role = c.store.roleIn(userId, Json.lng(a, "teamId"));
          return "1".equals(role) || "2".equals(role);
        })
        .collect(Collectors.toList());
  }

  /** ApplyTeamMessageResponse {applyRecordList}. */
  private Object getTeamApplyRecordPage(Call c) {
    List<JsonObject> rows = Store.sortedPage(teamApplies(c), "gmtCreate", false, c.pageNum(), c.pageSize());
    return Json.of("applyRecordList", Json.array(rows.stream().map(a -> teamCheckBean(c.store, a))
        .collect(Collectors.toList())));
  }

  /** How many applications still wait. */
  private Object getTeamApplyRecordCount(Call c) {
    return teamApplies(c).stream().filter(a -> Json.same(Json.lng(a, "state"), (long) APPLYING)).count();
  }

  /**
   * state 2 agrees, 3 ignores. Agreeing to a team application adds the applicant as a member;
   * agreeing to a league application (see LeagueEndpoints) enters the team or person.
   */
  private Object handleTeamApplyRecord(Call c) {
    long userId = c.userId();
    JsonObject a = c.store.applies.need(c.reqLng("applyRecordId"), "application");
    Integer state = c.integer("state");
    if (state == null || (state != AGREED && state != IGNORED)) throw new ApiError(ApiError.BAD_REQUEST, "state must be 2 or 3");
    if ("league".equals(Json.str(a, "kind"))) {
      LeagueEndpoints.handleApplication(c.store, userId, a, state, c.str("refuseReason"));
      return true;
    }
    long teamId = Json.lng(a, "teamId");
    c.store.requireManager(userId, teamId);
    if (!Json.same(Json.lng(a, "state"), (long) APPLYING)) throw new ApiError(ApiError.BAD_REQUEST, "Already handled");
    a.addProperty("state", state);
    Json.put(a, "refuseReason", c.str("refuseReason"));
    long applicant = Json.lng(a, "applyUserId");
    JsonObject team = c.store.teams.get(teamId);
    if (state == AGREED && team != null && c.store.memberOf(applicant, teamId) == null) {
      JsonObject user = c.store.users.get(applicant);
      addMember(c.store, teamId, Json.of("userId", applicant, "userName", user == null ? null : Json.str(user, "userName"),
          "roleId", Json.str(a, "roleId"), "identityId", Json.integer(a, "identityId")), 0, null);
    }
    String teamName = team == null ? "" : Json.str(team, "teamName");
    c.store.addMessage(applicant, userId, Store.MSG_TEAM, 0, "Team application",
        (state == AGREED ? "You have joined " : "Your application was not accepted: ") + teamName,
        Json.of("teamId", teamId, "teamName", teamName));
    return true;
  }

  /** The league's applications (teams and personnel) as LeagueCheckBean. */
  private Object getLeagueGameApplyRecordList(Call c) {
    c.userId();
    Long leagueGameId = c.reqLng("leagueGameId");
    return Json.array(c.store.applies.stream()
        .filter(a -> "league".equals(Json.str(a, "kind")) && Json.same(Json.lng(a, "leagueGameId"), leagueGameId))
        .sorted(Json.byLong("gmtCreate", false))
        .map(a -> LeagueEndpoints.leagueCheckBean(c.store, a)).collect(Collectors.toList()));
  }

  // ---- powers and subscriptions ----

  private static final List<String> ALL_POWERS = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
      "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "24", "25", "26", "27", "28", "29");
  private static final List<String> EDITOR_POWERS = Arrays.asList("5", "8", "10", "11", "12", "14", "15", "17",
      "18", "20", "21", "22", "24", "29");
  private static final List<String> VIEWER_POWERS = Arrays.asList("10", "14", "18");

  /** OrganizeTeamPowerInfoBean: the user's role in the team and the power ids (UserPowers) it grants. */
  private Object getOrgTeamPowers(Call c) {
    long userId = c.userId();
    JsonObject team = c.store.teams.get(c.lng("teamId"));
    JsonObject org = c.store.orgs.get(c.lng("orgId"));
    if (c.lng("teamId") == null && c.lng("orgId") == null) {
      // Nothing chosen yet (the team tab's first load): the user's first team, else first organisation, else none.
      team = c.store.teamsOfUser(userId).stream().filter(t -> !Json.same(Json.lng(t, "isTemp"), 1L)).findFirst().orElse(null);
      org = team != null ? null : c.store.orgs.where("userId", userId).stream().findFirst().orElse(null);
      if (team == null && org == null) return null;
    } else if (team == null && org != null) {
      // An organisation chosen without a team (switching organisation): the user's first team in it.
      Long orgId = Json.lng(org, "orgId");
      team = c.store.teamsOfUser(userId).stream().filter(t -> Json.same(Json.lng(t, "orgId"), orgId))
          .filter(t -> !Json.same(Json.lng(t, "isTemp"), 1L)).findFirst().orElse(null);
    }
    if (org == null && team != null) org = c.store.orgs.get(Json.lng(team, "orgId"));
    if (org == null && team == null) throw ApiError.notFound("organisation");
    String role = null;
    if (team != null) {
      role = c.store.roleIn(userId, Json.lng(team, "teamId"));
    } else if (Json.same(Json.lng(org, "userId"), userId)) {
      role = "1";
    }
    if (role == null) throw new ApiError(ApiError.FORBIDDEN, "Not a member of this team");
    List<String> powers = "1".equals(role) || "2".equals(role) ? ALL_POWERS
        : "3".equals(role) ? EDITOR_POWERS : VIEWER_POWERS;
    JsonObject member = team == null ? null : c.store.memberOf(userId, Json.lng(team, "teamId"));
    JsonArray p = new JsonArray();
    powers.forEach(p::add);
    return Json.of("orgInfoDto", org == null ? null : c.store.orgBean(org),
        "teamInfoDto", team == null ? null : c.store.teamBean(team),
        "identityId", member == null ? null : Json.integer(member, "identityId"),
        "currentRoleId", Integer.valueOf(role), "powers", p, "orgTeamToken", c.store.issueToken(userId));
  }

  /** Teams by id (each once); with no ids, all but temporary teams; either way those whose name contains searchKey. */
  private Object getTeamListByIds(Call c) {
    c.userId();
    List<Long> ids = c.longs("teamIds");
    String key = c.str("searchKey");
    List<JsonObject> rows = ids.isEmpty()
        ? c.store.teams.stream().filter(t -> !Json.same(Json.lng(t, "isTemp"), 1L)).collect(Collectors.toList())
        : ids.stream().distinct().map(c.store.teams::get).filter(t -> t != null).collect(Collectors.toList());
    return Json.array(rows.stream().filter(t -> key == null || Json.str(t, "teamName").contains(key))
        .map(c.store::teamBean).collect(Collectors.toList()));
  }

  /**
   * The user's teams and the temporary teams (opponents) they created, optionally those whose
   * name contains searchKey.
   */
  private Object getTeamListByUserId(Call c) {
    long userId = c.userId();
    String key = c.str("searchKey");
    Set<JsonObject> teams = new LinkedHashSet<>(c.store.teamsOfUser(userId));
    c.store.teams.where("creatorId", userId).stream().filter(t -> Json.same(Json.lng(t, "isTemp"), 1L)).forEach(teams::add);
    return Json.array(teams.stream()
        .filter(t -> key == null || Json.str(t, "teamName").contains(key))
        .map(c.store::teamBean).collect(Collectors.toList()));
  }

  /**
   * OrgSubscriptionStatus for the product (productKey) of the org (or the league's org; with
   * neither, the user's own org, else their first team's), from the services it holds that grant
   * the product: 1 live, 0 expired, null none (also for a user in no organisation).
   */
  private Object checkSubscription(Call c) {
    long userId = c.userId();
    String productKey = c.reqStr("productKey");
    JsonObject org = c.store.orgs.get(c.lng("orgId"));
    if (org == null && c.lng("authLeagueGameId") != null) {
      JsonObject league = c.store.leagues.need(c.lng("authLeagueGameId"), "league");
      org = c.store.orgs.get(Json.lng(league, "orgId"));
    }
    if (org == null && c.lng("orgId") != null) throw ApiError.notFound("organisation");
    if (org == null) {
      List<JsonObject> owned = c.store.orgs.where("userId", userId);
      List<JsonObject> teams = c.store.teamsOfUser(userId);
      org = !owned.isEmpty() ? owned.get(0) : teams.isEmpty() ? null : c.store.orgs.get(Json.lng(teams.get(0), "orgId"));
    }
    return org == null ? null : c.store.subscriptionStatus(org, productKey);
  }

  // ---- cameras ----

  private static JsonObject ownedOrg(Call c, long userId) {
    JsonObject org = c.store.orgs.get(c.lng("orgId"));
    if (org == null) {
      List<JsonObject> owned = c.store.orgs.where("userId", userId);
      if (owned.isEmpty()) throw new ApiError(ApiError.FORBIDDEN, "Create an organisation first");
      org = owned.get(0);
    }
    if (!Json.same(Json.lng(org, "userId"), userId)) throw new ApiError(ApiError.FORBIDDEN, "Not the organisation's owner");
    return org;
  }

  private static int deviceSlots(Store s, JsonObject org) {
    int limit = s.orgServices(org).stream().filter(x -> !Json.bool(x, "expired"))
        .mapToInt(x -> Json.integer(x, "deviceLimit") == null ? 0 : Json.integer(x, "deviceLimit")).sum();
    return Math.max(0, limit - s.devices.where("orgId", Json.lng(org, "orgId")).size());
  }

  /** Binds the camera to the user's organisation while it has a free device slot. */
  private Object bindDevice(Call c) {
    long userId = c.userId();
    JsonObject org = ownedOrg(c, userId);
    String serial = c.reqStr("serialNumber");
    if (c.store.devices.stream().anyMatch(d -> serial.equals(Json.str(d, "serialNumber")))) {
      throw new ApiError(ApiError.BAD_REQUEST, "This camera is already bound");
    }
    if (deviceSlots(c.store, org) <= 0) throw new ApiError(ApiError.FORBIDDEN, "No free device slot in the subscription");
    c.store.devices.add(Json.of("orgId", Json.lng(org, "orgId"), "name", c.str("name"), "mac", c.str("mac"),
        "serialNumber", serial, "isDelete", 0, "newTag", true));
    return true;
  }

  /** OrgDeviceInfoBean per organisation the user owns. */
  private Object getBindDeviceList(Call c) {
    long userId = c.userId();
    JsonArray out = new JsonArray();
    for (JsonObject org : c.store.orgs.where("userId", userId)) {
      out.add(Json.of("orgId", Json.lng(org, "orgId"), "orgName", Json.str(org, "orgName"),
          "availableBindNumber", deviceSlots(c.store, org),
          "orgDeviceList", Json.array(c.store.devices.where("orgId", Json.lng(org, "orgId")))));
    }
    return out;
  }

  /** CameraDeviceInfoBean list of the org (or the team's org). */
  private Object getOrgDeviceList(Call c) {
    c.userId();
    Long orgId = c.lng("orgId");
    if (orgId == null && c.lng("teamId") != null) orgId = Json.lng(c.store.teams.need(c.lng("teamId"), "team"), "orgId");
    if (orgId == null) throw ApiError.missing("orgId");
    return Json.array(c.store.devices.where("orgId", orgId));
  }

  private Object unbindDevice(Call c) {
    long userId = c.userId();
    JsonObject d = c.store.devices.need(c.reqLng("orgDeviceId"), "device");
    JsonObject org = c.store.orgs.get(Json.lng(d, "orgId"));
    if (org == null || !Json.same(Json.lng(org, "userId"), userId)) throw new ApiError(ApiError.FORBIDDEN, "Not the owner");
    c.store.devices.remove(Json.lng(d, "orgDeviceId"));
    return true;
  }

  // ---- per-game line-ups ----

  /** Keeps teamUserIdMap {teamId: [teamUserId]} on the game, a team's replacing only its own; getGameTeamUserList marks them. */
  private Object preSelectTeamUsers(Call c) {
    c.userId();
    JsonObject game = c.store.games.need(c.reqLng("gameId"), "game");
    JsonObject map = Json.obj(c.body, "teamUserIdMap");
    if (map == null) throw ApiError.missing("teamUserIdMap");
    JsonObject pre = Json.obj(game, "preSelected");
    if (pre == null) game.add("preSelected", pre = new JsonObject());
    for (String k : map.keySet()) pre.add(k, map.get(k).deepCopy());
    List<Long> all = new ArrayList<>();
    for (String k : map.keySet()) {
      JsonElement ids = map.get(k);
      if (ids.isJsonArray()) ids.getAsJsonArray().forEach(e -> all.add(e.getAsLong()));
    }
    return Json.of("gameId", Json.lng(game, "gameId"), "teamUserIds", Json.numbers(all));
  }

  /** A squad number for one member in one game only. */
  private Object saveTempSquadNumber(Call c) {
    c.userId();
    JsonObject game = c.store.games.need(c.reqLng("gameId"), "game");
    long teamUserId = c.reqLng("teamUserId");
    c.store.members.need(teamUserId, "member");
    JsonObject numbers = Json.obj(game, "tempSquadNumbers");
    if (numbers == null) {
      numbers = new JsonObject();
      game.add("tempSquadNumbers", numbers);
    }
    Json.put(numbers, String.valueOf(teamUserId), c.str("squadNumber"));
    return true;
  }
}
