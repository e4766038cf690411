/* Stand-in for the UC Union ads SDK, which is served nowhere: the assets of a native ad. */
package com.ucweb.union.ads;

public class NativeAdAssets {
  public static class Image {
    private final String url;

    public Image(String url) {
      this.url = url;
    }

    @Override
    public String toString() {
      return url;
    }
  }
}
