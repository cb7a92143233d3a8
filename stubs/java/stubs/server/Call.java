// Part of the stand-in for the app's cloud backend (see BackendServer): one POST as a handler sees
// it: the JSON body (with the app's common params in it), the headers and the shared Store.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class Call {
  final Store store;
  final JsonObject body;
  private final Map<String, List<String>> headers;

  Call(Store store, JsonObject body, Map<String, List<String>> headers) {
    this.store = store;
    this.body = body;
    this.headers = headers;
  }

  String str(String key) {
    return Json.str(body, key);
  }

  Long lng(String key) {
    return Json.lng(body, key);
  }

  Integer integer(String key) {
    return Json.integer(body, key);
  }

  Boolean bool(String key) {
    return Json.bool(body, key);
  }

  JsonArray arr(String key) {
    return Json.arr(body, key);
  }

  List<Long> longs(String key) {
    return Json.longs(body, key);
  }

  List<JsonObject> objects(String key) {
    return Json.objects(body, key);
  }

  String reqStr(String key) {
    String v = str(key);
    if (v == null || v.trim().isEmpty()) throw ApiError.missing(key);
    return v.trim();
  }

  long reqLng(String key) {
    Long v = lng(key);
    if (v == null) throw ApiError.missing(key);
    return v;
  }

  /** pageNum, or pageNo as some callers name it. */
  Integer pageNum() {
    Integer n = integer("pageNum");
    return n != null ? n : integer("pageNo");
  }

  Integer pageSize() {
    return integer("pageSize");
  }

  /**
   * The user whose token came with the request. The token is looked for in any header value (the
   * app sends it under the tokenName this server gave at sign-in, "token"), with or without a
   * "Bearer " prefix, then in a token/tokenValue body field.
   */
  JsonObject userOrNull() {
    if (headers != null) {
      for (List<String> values : headers.values()) {
        for (String v : values) {
          JsonObject u = store.userByToken(v.startsWith("Bearer ") ? v.substring(7) : v);
          if (u != null) return u;
        }
      }
    }
    JsonObject u = store.userByToken(str("tokenValue"));
    return u != null ? u : store.userByToken(str("token"));
  }

  JsonObject user() {
    JsonObject u = userOrNull();
    if (u == null) throw new ApiError(ApiError.NOT_SIGNED_IN, "Please sign in again");
    return u;
  }

  long userId() {
    return Json.lng(user(), "userId");
  }
}
