/* Stand-in for the UC Union ads SDK, which is served nowhere: the assets of a native ad, taken from its AdParams. */
package com.ucweb.union.ads.union.model;

import com.ucweb.union.ads.NativeAdAssets;
import com.ucweb.union.ads.mediation.config.model.AdParams;

import java.util.Collections;
import java.util.List;

public class NativeAdInfo {
  private final AdParams params;

  public NativeAdInfo(AdParams params) {
    this.params = params;
  }

  private String text(String key) {
    Object value = params.get(key);
    return value == null ? null : value.toString();
  }

  public List<NativeAdAssets.Image> getImages() {
    String image = text("image");
    return image == null ? null : Collections.singletonList(new NativeAdAssets.Image(image));
  }

  public NativeAdAssets.Image getIcon() {
    String icon = text("icon");
    return icon == null ? null : new NativeAdAssets.Image(icon);
  }

  public String getDescription() {
    return text("description");
  }

  public String getTitle() {
    return text("title");
  }

  public String getCallToAction() {
    return text("call_to_action");
  }

  public String getRating() {
    return text("rating");
  }
}
