// Part of the stand-in for the app's cloud backend (see BackendServer): operate/ — user feedback.
package stubs.server;

final class OperateEndpoints implements Endpoints {

  @Override
  public void register(Router r) {
    r.post("operate/saveFeedBack", this::saveFeedBack);
  }

  /** Keeps the text and the picture URLs (comma-separated, as sent) with the sender and app details. */
  private Object saveFeedBack(Call c) {
    long userId = c.userId();
    String text = c.reqStr("feedBackText");
    c.store.feedbacks.add(Json.of("userId", userId, "feedBackText", text, "feedBackPicUrl", c.str("feedBackPicUrl"),
        "appVersion", c.str("appVersion"), "deviceModel", c.str("deviceModel"), "osVersion", c.str("osVersion")));
    return true;
  }
}
