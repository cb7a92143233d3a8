package com.callevex.common.takephoto.model;

import java.io.Serializable;

/**
 * How a photo is cropped: the crop frame has the aspect ratio aspectX:aspectY (taken from the
 * middle of the photo) and the result is scaled down to fit within outputX x outputY. With own
 * crop the app crops in-process; otherwise the system crop screen is asked to do it.
 */
public class CropOptions implements Serializable {

  private int aspectX;
  private int aspectY;
  private int outputX;
  private int outputY;
  private boolean withOwnCrop;

  public int getAspectX() {
    return aspectX;
  }

  public int getAspectY() {
    return aspectY;
  }

  public int getOutputX() {
    return outputX;
  }

  public int getOutputY() {
    return outputY;
  }

  public boolean isWithOwnCrop() {
    return withOwnCrop;
  }

  public static class Builder {

    private final CropOptions options = new CropOptions();

    public Builder setAspectX(int aspectX) {
      options.aspectX = aspectX;
      return this;
    }

    public Builder setAspectY(int aspectY) {
      options.aspectY = aspectY;
      return this;
    }

    public Builder setOutputX(int outputX) {
      options.outputX = outputX;
      return this;
    }

    public Builder setOutputY(int outputY) {
      options.outputY = outputY;
      return this;
    }

    public Builder setWithOwnCrop(boolean withOwnCrop) {
      options.withOwnCrop = withOwnCrop;
      return this;
    }

    public CropOptions build() {
      return options;
    }
  }
}
