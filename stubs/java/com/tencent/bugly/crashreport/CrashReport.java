/*
 * Stand-in for the Bugly crash-report SDK: the real one reports to its own servers, which this
 * machine must not reach. It keeps what the app hands it (app id, debug flag, user id) and sends
 * nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
  private static String appId;
  private static boolean debug;
  private static String userId = "";

  private CrashReport() {}

  public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    CrashReport.appId = appId;
    CrashReport.debug = isDebug;
  }

  public static void setUserId(String userId) {
    CrashReport.userId = userId;
  }

  public static String getUserId() {
    return userId;
  }

  /** The options the app passes at start. */
  public static class UserStrategy {
    public UserStrategy(Context context) {}
  }
}
