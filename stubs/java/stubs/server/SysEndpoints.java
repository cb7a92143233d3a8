// Part of the stand-in for the app's cloud backend (see BackendServer): sys/ — phone area codes,
// app and firmware versions, and the app config (identities, roles, sports, positions, H5 root).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SysEndpoints implements Endpoints {

  @Override
  public void register(Router r) {
    r.post("sys/getSmsAreaCode", this::getSmsAreaCode);
    r.post("sys/getAppVersion", this::getAppVersion);
    r.post("sys/getSysConfig", this::getSysConfig);
    r.post("sys/getFirmwareVersion", this::getFirmwareVersion);
  }

  /** List of PhoneAreaBean {areaCode, areaName}. */
  private Object getSmsAreaCode(Call c) {
    Object[][] areas = {
      {86, "China mainland"}, {852, "Hong Kong"}, {853, "Macao"}, {886, "Taiwan"}, {1, "United States / Canada"},
      {44, "United Kingdom"}, {61, "Australia"}, {65, "Singapore"}, {81, "Japan"}, {82, "Korea"}
    };
    JsonArray list = new JsonArray();
    for (Object[] a : areas) list.add(Json.of("areaCode", a[0], "areaName", a[1]));
    return list;
  }

  /** AppVersionInfoBean; hasNewVersion compares the app's appVersion with the newest one held. */
  private Object getAppVersion(Call c) {
    String latest = c.store.latestAppVersion;
    boolean newer = compareVersions(latest, c.str("appVersion")) > 0;
    return Json.of("version", latest, "hasNewVersion", newer, "upgradeStrategy", newer ? 1 : 0,
        "downloadChannel", c.str("downloadChannel"), "downloadLink", c.store.baseUrl + "download/app.apk",
        "updateLog", newer ? "Version " + latest : null);
  }

  /** CameraNewVersionInfoBean for the firmware the camera reports. */
  private Object getFirmwareVersion(Call c) {
    String latest = c.store.latestFirmwareVersion;
    boolean newer = compareVersions(latest, c.reqStr("firmwareVersion")) > 0;
    return Json.of("version", latest, "hasNewVersion", newer, "upgradeStrategy", newer ? 1 : 0,
        "downloadLink", c.store.baseUrl + "download/firmware.bin", "updateLog", newer ? "Firmware " + latest : null);
  }

  /** Dotted numbers compared part by part; a missing or unreadable version counts as 0. */
  static int compareVersions(String a, String b) {
    String[] x = a == null ? new String[0] : a.replaceAll("[^0-9.]", "").split("\\.");
    String[] y = b == null ? new String[0] : b.replaceAll("[^0-9.]", "").split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
      int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
      if (p != q) return Integer.compare(p, q);
    }
    return 0;
  }

  /** AppConfigDataBean; its H5 root (h5RootUrl, ending in "/") is this server's /h5/. */
  private Object getSysConfig(Call c) {
    String base = c.store.baseUrl;
    JsonObject config = new JsonObject();
    config.add("identityList", codes(new Object[][] {{1, "Coach"}, {2, "Player"}, {3, "Staff"}}, false));
    JsonArray roles = codes(new Object[][] {{1, "Owner"}, {2, "Admin"}, {3, "Editor"}, {4, "Viewer"}}, false);
    roles.get(0).getAsJsonObject().addProperty("hideSelect", true);
    config.add("roleList", roles);
    config.add("gameSportTypeList", codes(new Object[][] {{1, "Football"}, {2, "Basketball"}}, false));
    JsonArray positions = new JsonArray();
    Object[][] football = {{1, "Goalkeeper", 1, "GK"}, {2, "Defender", 11, "CB"}, {2, "Defender", 12, "FB"},
        {3, "Midfielder", 21, "CM"}, {3, "Midfielder", 22, "WM"}, {4, "Forward", 31, "ST"}, {4, "Forward", 32, "WF"}};
    Object[][] basketball = {{5, "Guard", 41, "PG"}, {5, "Guard", 42, "SG"}, {6, "Forward", 43, "SF"},
        {6, "Forward", 44, "PF"}, {7, "Centre", 45, "C"}};
    int sort = 0;
    for (Object[][] sport : new Object[][][] {football, basketball}) {
      for (Object[] p : sport) {
        positions.add(Json.of("positionCategoryCode", p[0], "positionCategoryText", p[1], "code", p[2],
            "text", p[3], "gameSportType", sport == football ? 1 : 2, "sort", sort++, "hideSelect", false));
      }
    }
    config.add("positionList", positions);
    config.addProperty("h5RootUrl", base + "h5/");
    config.addProperty("identityRolePicUrl", base + "static/identity_role.png");
    config.addProperty("leagueGameRolePicUrl", base + "static/league_role.png");
    config.addProperty("customerServiceTel", "400-000-0000");
    JsonArray about = new JsonArray();
    about.add(base + "static/about_us_1.png");
    about.add(base + "static/about_us_2.png");
    config.add("aboutUsUrls", about);
    config.addProperty("defaultTeamAvatarUrl", base + "static/team.png");
    config.addProperty("defaultNoTeamAvatarUrl", base + "static/no_team.png");
    config.addProperty("recordPreparePower", 20);
    config.addProperty("recordPrepareStorage", 2048L);
    config.addProperty("recordingLowPower", 10);
    config.addProperty("recordingLowStorage", 1024L);
    config.addProperty("recordingHighLowPower", 5);
    config.addProperty("recordingHighLowStorage", 512L);
    config.addProperty("otaUpgradePower", 30L);
    config.add("highDefinitionCodeRates", ints(4000, 8000));
    config.add("superDefinitionCodeRates", ints(8000, 16000));
    config.addProperty("teamUserPreSelectedCountLimit", 30);
    config.addProperty("mixVolumeWeight", 100);
    config.addProperty("isOpenAi", 1);
    return config;
  }

  private static JsonArray codes(Object[][] items, boolean hide) {
    JsonArray a = new JsonArray();
    int sort = 0;
    for (Object[] i : items) a.add(Json.of("code", i[0], "text", i[1], "hideSelect", hide, "sort", sort++));
    return a;
  }

  private static JsonArray ints(int... values) {
    JsonArray a = new JsonArray();
    for (int v : values) a.add(v);
    return a;
  }
}
