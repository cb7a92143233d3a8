// Part of the stand-in for the app's cloud backend (see BackendServer): message/ — the message
// centre (one entry per message type), the messages of a type, and marking them read. Messages are
// written by the other areas through Store.addMessage (team applications, comments, orders).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class MessageEndpoints implements Endpoints {
  private static final int NO_READ = 0;
  private static final int HAVE_READ = 1;
  private static final int HAVE_DELETE = 2;
  private static final long WEEK = 7 * Store.DAY;

  /** type -> title, logo text, logo colour shown in the centre. */
  private static final Object[][] TYPES = {
    {Store.MSG_TEAM, "Team", "T", "#2ABB7F"},
    {Store.MSG_INTERACT, "Interaction", "I", "#388BFF"},
    {Store.MSG_RENEW, "Renewal", "R", "#FEC57B"},
    {Store.MSG_SUBSCRIBE, "Subscription", "S", "#E34935"},
  };

  @Override
  public void register(Router r) {
    r.post("message/getMessageCenterList", this::getMessageCenterList);
    r.post("message/getMessagePage", this::getMessagePage);
    r.post("message/handleMessage", this::handleMessage);
  }

  private static List<JsonObject> mine(Call c, long userId) {
    return c.store.messages.where("receiverId", userId).stream()
        .filter(m -> !Json.same(Json.lng(m, "state"), (long) HAVE_DELETE))
        .collect(Collectors.toList());
  }

  /**
   * One MessageBean per type that has messages: the type's title and logo, the newest message's
   * content and time, state unread (0) while any message of the type is unread.
   */
  private Object getMessageCenterList(Call c) {
    long userId = c.userId();
    List<JsonObject> all = mine(c, userId);
    JsonArray out = new JsonArray();
    for (Object[] t : TYPES) {
      int type = (Integer) t[0];
      List<JsonObject> ofType = all.stream().filter(m -> Json.same(Json.lng(m, "type"), (long) type))
          .sorted(Comparator.comparing((JsonObject m) -> Json.lng(m, "gmtCreate")).reversed())
          .collect(Collectors.toList());
      if (ofType.isEmpty()) continue;
      JsonObject newest = ofType.get(0);
      boolean unread = ofType.stream().anyMatch(m -> Json.same(Json.lng(m, "state"), (long) NO_READ));
      out.add(Json.of("messageId", type, "receiverId", userId, "senderId", 0, "type", type, "linkType", 0,
          "title", t[1], "logoText", t[2], "logoColor", t[3], "content", Json.str(newest, "content"),
          "gmtCreate", Json.lng(newest, "gmtCreate"), "state", unread ? NO_READ : HAVE_READ));
    }
    return out;
  }

  /** MessageDetailListResponse {messageDtoList}: the type's messages, newest first, last 7 days unless showAllMessage. */
  private Object getMessagePage(Call c) {
    long userId = c.userId();
    Integer type = c.integer("type");
    if (type == null) throw ApiError.missing("type");
    boolean all = Boolean.TRUE.equals(c.bool("showAllMessage"));
    long since = System.currentTimeMillis() - WEEK;
    List<JsonObject> rows = mine(c, userId).stream()
        .filter(m -> Json.same(Json.lng(m, "type"), type.longValue()))
        .filter(m -> all || Json.lng(m, "gmtCreate") >= since)
        .collect(Collectors.toList());
    Object[] style = null;
    for (Object[] t : TYPES) if ((Integer) t[0] == type) style = t;
    JsonArray out = new JsonArray();
    for (JsonObject m : Store.sortedPage(rows, "gmtCreate", false, c.pageNum(), c.pageSize())) {
      JsonObject bean = m.deepCopy();
      if (style != null) {
        bean.addProperty("logoText", (String) style[2]);
        bean.addProperty("logoColor", (String) style[3]);
      }
      out.add(bean);
    }
    return Json.of("messageDtoList", out);
  }

  /** Marks the listed messages (comma-separated ids) of the user read; true when any was found. */
  private Object handleMessage(Call c) {
    long userId = c.userId();
    List<Long> ids = c.longs("messageIds");
    if (ids.isEmpty()) throw ApiError.missing("messageIds");
    boolean any = false;
    for (Long id : ids) {
      JsonObject m = c.store.messages.get(id);
      if (m != null && Json.same(Json.lng(m, "receiverId"), userId)) {
        m.addProperty("state", HAVE_READ);
        any = true;
      }
    }
    return any;
  }
}
