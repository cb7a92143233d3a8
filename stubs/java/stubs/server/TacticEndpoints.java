// Part of the stand-in for the app's cloud backend (see BackendServer): tactic/ — tactics boards
// (TacticResponse: the tactic and its steps and actions), kept per author.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.stream.Collectors;

final class TacticEndpoints implements Endpoints {
  private long nextStepId = 1;
  private long nextActionId = 1;

  @Override
  public void register(Router r) {
    r.post("tactic/addTactic", this::addTactic);
    r.post("tactic/updateTactic", this::updateTactic);
    r.post("tactic/getTacticInfo", this::getTacticInfo);
    r.post("tactic/listTactics", this::listTactics);
    r.post("tactic/deleteTactic", this::deleteTactic);
  }

  /** Stores {tactic, tacticSteps} with ids given to the tactic, its steps and actions. */
  private Object addTactic(Call c) {
    JsonObject user = c.user();
    JsonObject info = Json.obj(c.body, "tactic");
    if (info == null) throw ApiError.missing("tactic");
    JsonObject row = c.store.tactics.add(Json.of("userId", Json.lng(user, "userId")));
    fill(row, info.deepCopy(), c.arr("tacticSteps"));
    return response(c.store, row, Json.lng(user, "userId"));
  }

  private Object updateTactic(Call c) {
    long userId = c.userId();
    JsonObject info = Json.obj(c.body, "tactic");
    if (info == null) throw ApiError.missing("tactic");
    JsonObject row = c.store.tactics.need(Json.lng(info, "tacticId"), "tactic");
    if (!Json.same(Json.lng(row, "userId"), userId)) throw new ApiError(ApiError.FORBIDDEN, "Only the author may change it");
    fill(row, info.deepCopy(), c.arr("tacticSteps"));
    return response(c.store, row, userId);
  }

  private void fill(JsonObject row, JsonObject info, JsonArray steps) {
    long tacticId = Json.lng(row, "tacticId");
    info.addProperty("tacticId", tacticId);
    JsonArray kept = new JsonArray();
    if (steps != null) {
      int number = 1;
      for (JsonElement e : steps) {
        JsonObject step = e.getAsJsonObject().deepCopy();
        step.addProperty("tacticId", tacticId);
        if (Json.lng(step, "tacticStepId") == null) step.addProperty("tacticStepId", nextStepId++);
        if (Json.lng(step, "tacticStepNumber") == null) step.addProperty("tacticStepNumber", number);
        number++;
        JsonArray actions = Json.arr(step, "tacticActions");
        if (actions != null) {
          for (JsonElement a : actions) {
            JsonObject action = a.getAsJsonObject();
            action.addProperty("tacticId", tacticId);
            action.addProperty("tacticStepId", Json.lng(step, "tacticStepId"));
            if (Json.lng(action, "tacticActionId") == null) action.addProperty("tacticActionId", nextActionId++);
          }
        }
        kept.add(step);
      }
    }
    info.addProperty("stepCount", kept.size());
    row.add("tactic", info);
    row.add("tacticSteps", kept);
  }

  /** TacticInfoBean with the author's name, the viewer's collection state and edit right. */
  static JsonObject tacticInfo(Store s, JsonObject row, long viewerId) {
    JsonObject info = Json.obj(row, "tactic").deepCopy();
    JsonObject author = s.users.get(Json.lng(row, "userId"));
    if (author != null) info.addProperty("userName", Json.str(author, "userName"));
    info.addProperty("collectionState", s.collectionOf(viewerId, 1, Json.lng(row, "tacticId")) != null ? 1 : 0);
    info.addProperty("editable", Json.same(Json.lng(row, "userId"), viewerId) ? 1 : 0);
    return info;
  }

  private static JsonObject response(Store s, JsonObject row, long viewerId) {
    return Json.of("tactic", tacticInfo(s, row, viewerId), "tacticSteps", Json.arr(row, "tacticSteps").deepCopy());
  }

  private Object getTacticInfo(Call c) {
    long userId = c.userId();
    return response(c.store, c.store.tactics.need(c.reqLng("tacticId"), "tactic"), userId);
  }

  /** The user's own tactics, or the recommended ones with isRecommend 1; tacticType filters when sent. */
  private Object listTactics(Call c) {
    long userId = c.userId();
    Long recommend = c.lng("isRecommend");
    Long type = c.lng("tacticType");
    return Json.array(c.store.tactics.stream()
        .filter(t -> Json.same(recommend, 1L) ? Json.same(Json.lng(Json.obj(t, "tactic"), "isRecommend"), 1L)
            : Json.same(Json.lng(t, "userId"), userId))
        .filter(t -> type == null || Json.same(Json.lng(Json.obj(t, "tactic"), "tacticType"), type))
        .map(t -> tacticInfo(c.store, t, userId)).collect(Collectors.toList()));
  }

  private Object deleteTactic(Call c) {
    long userId = c.userId();
    JsonObject row = c.store.tactics.need(c.reqLng("tacticId"), "tactic");
    if (!Json.same(Json.lng(row, "userId"), userId)) throw new ApiError(ApiError.FORBIDDEN, "Only the author may delete it");
    long id = Json.lng(row, "tacticId");
    c.store.collections.stream().filter(x -> Json.same(Json.lng(x, "resourceType"), 1L) && Json.same(Json.lng(x, "resourceId"), id))
        .forEach(x -> c.store.collections.remove(Json.lng(x, "collectionId")));
    c.store.tactics.remove(id);
    return true;
  }
}
