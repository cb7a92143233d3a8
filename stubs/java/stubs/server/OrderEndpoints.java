// Part of the stand-in for the app's cloud backend (see BackendServer): order/ — the service
// catalogue, orders and the organisation's service state. Payment is a billing service this
// stand-in does not have: an order is created unpaid and stays so, and no service goes to the
// buyer's organisation.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class OrderEndpoints implements Endpoints {
  @Override
  public void register(Router r) {
    r.post("order/listServices", this::listServices);
    r.post("order/createOrder", this::createOrder);
    r.post("order/getServiceInfo", this::getServiceInfo);
    r.post("order/checkServiceState", this::checkServiceState);
  }

  private static JsonObject buyerOrg(Call c, long userId) {
    JsonObject org = c.store.orgs.get(c.lng("orgId"));
    if (org != null) return org;
    List<JsonObject> owned = c.store.orgs.where("userId", userId);
    if (owned.isEmpty()) throw new ApiError(ApiError.FORBIDDEN, "Create an organisation first");
    return owned.get(owned.size() - 1);
  }

  private static List<JsonObject> chosen(Call c) {
    List<Long> ids = c.longs("serviceIds");
    Long packageId = c.lng("servicePackageId");
    if (packageId != null && !ids.contains(packageId)) ids.add(0, packageId);
    if (ids.isEmpty()) return c.store.services;
    return ids.stream().map(id -> c.store.serviceById(id.intValue())).filter(s -> s != null).collect(Collectors.toList());
  }

  /** SubscribePackageResponse: the chosen catalogue services (all when none is named) for the user's organisation. */
  private Object listServices(Call c) {
    long userId = c.userId();
    JsonObject org = buyerOrg(c, userId);
    return Json.of("orgId", Json.lng(org, "orgId"), "orgName", Json.str(org, "orgName"),
        "services", Json.array(chosen(c)));
  }

  /** OrderInfoBean of an unpaid order for the services; amount, when sent, must match their prices. */
  private Object createOrder(Call c) {
    long userId = c.userId();
    JsonObject org = buyerOrg(c, userId);
    List<JsonObject> services = chosen(c);
    if (c.longs("serviceIds").isEmpty()) throw ApiError.missing("serviceIds");
    int total = services.stream().mapToInt(s -> Json.integer(s, "price")).sum();
    Integer amount = c.integer("amount");
    if (amount != null && amount != total) throw new ApiError(ApiError.BAD_REQUEST, "amount does not match the services");
    long now = System.currentTimeMillis();
    JsonArray ids = new JsonArray();
    services.forEach(s -> ids.add(Json.lng(s, "serviceId")));
    JsonObject order = c.store.orders.add(Json.of("userId", userId, "orgId", Json.lng(org, "orgId"), "serviceIds", ids,
        "realAmount", total, "paymentType", c.integer("paymentType"), "orderState", "UNPAID"));
    order.addProperty("orderNo", String.format("NO%d%06d", now, Json.lng(order, "orderId")));
    if (Integer.valueOf(0).equals(c.integer("paymentType"))) order.addProperty("payData", weChatPayRequest(order).toString());
    return orderBean(c.store, order);
  }

  /**
   * For WeChat Pay (paymentType 0): the pay request the WeChat app takes (its PayReq fields), for a
   * prepay id made from the order number, signed over its fields.
   */
  private static JsonObject weChatPayRequest(JsonObject order) {
    JsonObject req = Json.of("appId", "wxstandin", "partnerId", "1900000000", "prepayId", "wx" + Json.str(order, "orderNo"),
        "nonceStr", UUID.randomUUID().toString().replace("-", ""), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
        "packageValue", "Sign=WXPay");
    String signed = req.entrySet().stream().sorted(Map.Entry.comparingByKey())
        .map(e -> e.getKey() + "=" + e.getValue().getAsString()).collect(Collectors.joining("&"));
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(signed.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) hex.append(String.format("%02X", b));
      req.addProperty("sign", hex.toString());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    return req;
  }

  /** OrderInfoBean. */
  static JsonObject orderBean(Store s, JsonObject order) {
    JsonObject org = s.orgs.get(Json.lng(order, "orgId"));
    JsonArray services = new JsonArray();
    for (Long id : Json.longs(order, "serviceIds")) {
      JsonObject svc = s.serviceById(id.intValue());
      if (svc != null) services.add(svc);
    }
    int amount = Json.integer(order, "realAmount");
    return Json.of("orderNo", Json.str(order, "orderNo"), "realAmount", amount,
        "realAmountStr", String.format("%d.%02d", amount / 100, amount % 100),
        "orgName", org == null ? null : Json.str(org, "orgName"), "payTime", Json.lng(order, "payTime"),
        "orderState", Json.str(order, "orderState"), "payDataType", "json",
        "payData", order.has("payData") ? Json.str(order, "payData") : Json.of("orderNo", Json.str(order, "orderNo"), "amount", amount).toString(),
        "orgServicePackage", Json.of("servicePackageId", services.size() > 0 ? Json.lng(services.get(0).getAsJsonObject(), "serviceId") : null,
            "servicePackageName", services.size() > 0 ? Json.str(services.get(0).getAsJsonObject(), "serviceTitle") : null,
            "services", services),
        "gmtCreate", Json.lng(order, "gmtCreate"));
  }

  /**
   * PackageServerInfoBean of the org's service for serviceType 0 (creating games: a basic
   * package) or 1 (AI: service 4), with remainingCount; null data when it has none.
   */
  private Object getServiceInfo(Call c) {
    long userId = c.userId();
    JsonObject org = buyerOrg(c, userId);
    int type = c.integer("serviceType") == null ? 0 : c.integer("serviceType");
    return c.store.orgServices(org).stream()
        .filter(s -> {
          long id = Json.lng(s, "serviceId");
          return type == 1 ? id == 4 : id == 1 || id == 3 || id == 5 || id == 7;
        })
        .sorted(Json.byLong("serviceEndDate", false))
        .findFirst().orElse(null);
  }

  /** A renewal notice when a service of the user's organisations has run out or ends within 7 days; else null. */
  private Object checkServiceState(Call c) {
    long userId = c.userId();
    long soon = System.currentTimeMillis() + 7 * Store.DAY;
    for (JsonObject org : c.store.orgs.where("userId", userId)) {
      for (JsonObject s : c.store.orgServices(org)) {
        if (Json.lng(s, "serviceEndDate") < soon) {
          return (Json.bool(s, "expired") ? "The service \"" + Json.str(s, "serviceTitle") + "\" of " + Json.str(org, "orgName") + " has expired."
              : "The service \"" + Json.str(s, "serviceTitle") + "\" of " + Json.str(org, "orgName") + " ends within 7 days.");
        }
      }
    }
    return null;
  }
}
