package com.callevex.common.takephoto.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The photos a take or pick produced; getImage() is the first of them.
 */
public class TakeResult {

  private final List<TakeImage> images;

  private TakeResult(List<TakeImage> images) {
    this.images = images;
  }

  public static TakeResult of(TakeImage image) {
    return new TakeResult(Collections.singletonList(image));
  }

  public static TakeResult of(List<TakeImage> images) {
    return new TakeResult(new ArrayList<>(images));
  }

  public TakeImage getImage() {
    return images.get(0);
  }

  public List<TakeImage> getImages() {
    return images;
  }
}
