// For tests only: what the billing service and passing time would do to the backend stand-in,
// which itself never pays an order nor moves the end of a service.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Billing {
  private static final long SERVICE_DAYS = 365;

  private Billing() {
  }

  /**
   * Marks the order with this orderNo (as createOrder answered it) paid, as the billing service
   * would, and gives its services to its organisation.
   */
  public static void markOrderPaid(BackendServer server, String orderNo) {
    Store store = server.store;
    synchronized (store) {
      JsonObject order = store.orders.stream().filter(o -> orderNo != null && orderNo.equals(Json.str(o, "orderNo")))
          .findFirst().orElseThrow(() -> ApiError.notFound("order " + orderNo));
      if ("PAID".equals(Json.str(order, "orderState"))) return;
      order.addProperty("orderState", "PAID");
      order.addProperty("payTime", System.currentTimeMillis());
      JsonObject org = store.orgs.need(Json.lng(order, "orgId"), "organisation");
      List<String> titles = new ArrayList<>();
      for (Long id : Json.longs(order, "serviceIds")) {
        grantService(store, org, id.intValue());
        titles.add(Json.str(store.serviceById(id.intValue()), "serviceTitle"));
      }
      store.addMessage(Json.lng(order, "userId"), 0, Store.MSG_SUBSCRIBE, 0, "Subscription", "Order " + orderNo
          + " is paid: " + String.join(", ", titles), null);
    }
  }

  /**
   * As time passing would, moves the end of every service the organisations already hold to this
   * many days from now (fewer than 0: it has run out). Grants nothing.
   */
  public static void endHeldServices(BackendServer server, long days) {
    Store store = server.store;
    synchronized (store) {
      long end = System.currentTimeMillis() + days * Store.DAY;
      store.orgs.stream().map(org -> Json.arr(org, "services")).filter(Objects::nonNull)
          .forEach(held -> held.forEach(s -> s.getAsJsonObject().addProperty("serviceEndDate", end)));
    }
  }

  /** Adds (or extends) a catalogue service on the org for a year. */
  private static void grantService(Store store, JsonObject org, int serviceId) {
    JsonObject catalogue = store.serviceById(serviceId);
    if (catalogue == null) throw ApiError.notFound("service " + serviceId);
    JsonArray held = Json.arr(org, "services");
    if (held == null) {
      held = new JsonArray();
      org.add("services", held);
    }
    long now = System.currentTimeMillis();
    for (JsonElement e : held) {
      JsonObject s = e.getAsJsonObject();
      if (Json.same(Json.lng(s, "serviceId"), (long) serviceId)) {
        long end = Math.max(now, Json.lng(s, "serviceEndDate"));
        s.addProperty("serviceEndDate", end + SERVICE_DAYS * Store.DAY);
        return;
      }
    }
    JsonObject s = catalogue.deepCopy();
    s.addProperty("serviceStartDate", now);
    s.addProperty("serviceEndDate", now + SERVICE_DAYS * Store.DAY);
    s.addProperty("usedCount", 0);
    held.add(s);
  }
}
