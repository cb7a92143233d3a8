package com.callevex.common.takephoto.model;

/**
 * One photo taken or picked, as a file of the app's own.
 */
public class TakeImage {

  private final String originalPath;

  public TakeImage(String originalPath) {
    this.originalPath = originalPath;
  }

  public String getOriginalPath() {
    return originalPath;
  }
}
