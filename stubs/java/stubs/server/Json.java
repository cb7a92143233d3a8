// Part of the stand-in for the app's cloud backend (see BackendServer): small helpers for reading
// and building the JSON objects the stand-in keeps and answers with.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Json {
  private Json() {}

  static JsonElement get(JsonObject o, String key) {
    if (o == null) return null;
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? null : e;
  }

  static String str(JsonObject o, String key) {
    JsonElement e = get(o, key);
    if (e == null) return null;
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  /** A number, or a string holding one; anything else is null. */
  static Long lng(JsonObject o, String key) {
    JsonElement e = get(o, key);
    if (e == null || !e.isJsonPrimitive()) return null;
    JsonPrimitive p = e.getAsJsonPrimitive();
    if (p.isBoolean()) return null;
    try {
      return p.isNumber() ? p.getAsLong() : Long.valueOf(p.getAsString().trim());
    } catch (NumberFormatException ex) {
      try {
        return (long) Double.parseDouble(p.getAsString().trim());
      } catch (NumberFormatException ex2) {
        return null;
      }
    }
  }

  static Integer integer(JsonObject o, String key) {
    Long v = lng(o, key);
    return v == null ? null : v.intValue();
  }

  static Boolean bool(JsonObject o, String key) {
    JsonElement e = get(o, key);
    if (e == null || !e.isJsonPrimitive()) return null;
    JsonPrimitive p = e.getAsJsonPrimitive();
    if (p.isBoolean()) return p.getAsBoolean();
    if (p.isNumber()) return p.getAsInt() != 0;
    return "true".equalsIgnoreCase(p.getAsString()) || "1".equals(p.getAsString());
  }

  static JsonArray arr(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
  }

  static JsonObject obj(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
  }

  /** Ids sent as a JSON array (numbers or strings) or as one comma-separated string. */
  static List<Long> longs(JsonObject o, String key) {
    List<Long> out = new ArrayList<>();
    JsonElement e = get(o, key);
    if (e == null) return out;
    if (e.isJsonArray()) {
      for (JsonElement x : e.getAsJsonArray()) {
        if (x.isJsonPrimitive()) addLong(out, x.getAsString());
      }
    } else if (e.isJsonPrimitive()) {
      for (String s : e.getAsString().split(",")) addLong(out, s);
    }
    return out;
  }

  private static void addLong(List<Long> out, String s) {
    try {
      out.add(Long.valueOf(s.trim()));
    } catch (NumberFormatException ignored) {
      // not an id
    }
  }

  static List<JsonObject> objects(JsonObject o, String key) {
    List<JsonObject> out = new ArrayList<>();
    JsonArray a = arr(o, key);
    if (a != null) {
      for (JsonElement x : a) {
        if (x.isJsonObject()) out.add(x.getAsJsonObject());
      }
    }
    return out;
  }

  /** Copies each named key that from holds with a non-null value. */
  static void copy(JsonObject from, JsonObject to, String... keys) {
    for (String k : keys) {
      JsonElement e = get(from, k);
      if (e != null) to.add(k, e.deepCopy());
    }
  }

  static void put(JsonObject o, String key, Object value) {
    if (value == null) {
      o.remove(key);
    } else if (value instanceof JsonElement) {
      o.add(key, (JsonElement) value);
    } else if (value instanceof Number) {
      o.addProperty(key, (Number) value);
    } else if (value instanceof Boolean) {
      o.addProperty(key, (Boolean) value);
    } else {
      o.addProperty(key, value.toString());
    }
  }

  static JsonObject of(Object... keyValues) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < keyValues.length; i += 2) put(o, (String) keyValues[i], keyValues[i + 1]);
    return o;
  }

  static JsonArray array(Iterable<? extends JsonElement> items) {
    JsonArray a = new JsonArray();
    for (JsonElement e : items) a.add(e);
    return a;
  }

  static JsonArray numbers(Iterable<Long> items) {
    JsonArray a = new JsonArray();
    for (Long e : items) a.add(e);
    return a;
  }

  /** Orders by a long field, rows without it last. */
  static Comparator<JsonObject> byLong(String key, boolean asc) {
    Comparator<JsonObject> c =
        Comparator.comparing(o -> lng(o, key), Comparator.nullsLast(Comparator.naturalOrder()));
    return asc ? c : Comparator.comparing((JsonObject o) -> lng(o, key),
        Comparator.nullsLast(Comparator.<Long>reverseOrder()));
  }

  /** One page (numbered from 1) of the list; null page or size means the whole list. */
  static <T> List<T> page(List<T> all, Integer pageNum, Integer pageSize) {
    if (pageNum == null || pageSize == null || pageSize <= 0) return all;
    long from = (long) (Math.max(pageNum, 1) - 1) * pageSize;
    if (from >= all.size()) return new ArrayList<>();
    return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
  }

  static boolean same(Long a, Long b) {
    return a != null && a.equals(b);
  }
}
