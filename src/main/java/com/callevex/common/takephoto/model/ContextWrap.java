/*
 * Holds the Activity given to of. The private constructor makes of the only way to build one, and
 * getActivity returns that same Activity.
 */
package com.callevex.common.takephoto.model;

import android.app.Activity;

/**
 * The screen that takes the photo.
 */
public class ContextWrap {

  private final Activity activity;

  private ContextWrap(Activity activity) {
    this.activity = activity;
  }

  public static ContextWrap of(Activity activity) {
    return new ContextWrap(activity);
  }

  public Activity getActivity() {
    return activity;
  }
}
