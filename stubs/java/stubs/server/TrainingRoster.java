// Part of the stand-in for the app's cloud backend (see BackendServer): a training's players. A
// training has no team (its team ids are the placeholders 0 and 1 of its two groups), so its
// players are temporary members held by the game: each one is on a group's side (teamId 0 or 1,
// on the field) or on the bench (no teamId).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TrainingRoster {
  private TrainingRoster() {}

  static boolean isTraining(JsonObject game) {
    return Json.get(game, "trainingType") != null;
  }

  /** batchAddTeamUsers with a training's gameId and no teamId: each entry joins the bench. */
  static Object addPlayers(Call c) {
    JsonObject game = GameEndpoints.visibleGame(c, c.userId(), c.reqLng("gameId"));
    if (!isTraining(game)) throw ApiError.missing("teamId");
    Long gameId = Json.lng(game, "gameId");
    JsonArray out = new JsonArray();
    for (JsonObject info : c.objects("tempTeamUserInfos")) {
      JsonObject m = Json.of("gameId", gameId, "isTemp", 1, "isTopList", 0, "identityId", 2);
      Json.copy(info, m, "userName", "squadNumber", "avatarUrl");
      out.add(c.store.memberBean(c.store.members.add(m)));
    }
    return Json.of("gameId", gameId, "tempTeamUserInfos", out);
  }

  /** getGamePreData of a training: all its players with their game numbers, and each group's side (on the field: isTopList 1). */
  static void putPlayers(Store s, JsonObject game, JsonObject bean) {
    JsonArray all = new JsonArray();
    JsonArray home = new JsonArray();
    JsonArray away = new JsonArray();
    JsonObject numbers = Json.obj(game, "tempSquadNumbers");
    for (JsonObject m : s.members.where("gameId", Json.lng(game, "gameId"))) {
      JsonObject b = s.memberBean(m);
      Long side = Json.lng(m, "teamId");
      if (side != null) b.addProperty("isTopList", 1);
      if (numbers != null && Json.get(numbers, Json.str(m, "teamUserId")) != null) b.addProperty("tempSquadNumber", Json.str(numbers, Json.str(m, "teamUserId")));
      all.add(b);
      if (side != null && side.equals(Json.lng(game, "homeTeamId"))) home.add(b.deepCopy());
      if (side != null && side.equals(Json.lng(game, "awayTeamId"))) away.add(b.deepCopy());
    }
    bean.add("homeTeamMemberList", home);
    bean.add("awayTeamMemberList", away);
    bean.add("tempTeamUserInfos", all);
  }

  /** preSetting / substituteInGame entry of a training player: its side (none: bench) and number. */
  static void place(JsonObject info, JsonObject m) {
    m.remove("teamId");
    Json.copy(info, m, "teamId", "squadNumber", "userName");
  }
}
