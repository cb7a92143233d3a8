// Part of the stand-in for the app's cloud backend (see BackendServer): the registry of POST paths
// ("area/name", as written in CameraApiService) to their handlers.
package stubs.server;

import java.util.HashMap;
import java.util.Map;

final class Router {
  /** Returns the value for BaseHttpResponse.data (JsonElement, List, Number, Boolean, String or null). */
  interface Handler {
    Object handle(Call call);
  }

  private final Map<String, Handler> handlers = new HashMap<>();

  void post(String path, Handler handler) {
    if (handlers.put(path, handler) != null) {
      throw new IllegalStateException("path registered twice: " + path);
    }
  }

  /** The path's last two segments pick the handler, so any base-URL prefix is ignored. */
  Handler find(String requestPath) {
    String[] parts = requestPath.replaceAll("/+$", "").split("/");
    if (parts.length < 2) return null;
    return handlers.get(parts[parts.length - 2] + "/" + parts[parts.length - 1]);
  }

  int size() {
    return handlers.size();
  }
}
