/* Stand-in for the UC Union ads SDK, which is served nowhere: a request for an ad of one publisher. It holds no anonymous
 * class, whose compiled name would be AdRequest$1. */
package com.ucweb.union.ads;

public class AdRequest {
  final String pub;

  AdRequest(String pub) {
    this.pub = pub;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private String pub;

    public Builder pub(String pub) {
      this.pub = pub;
      return this;
    }

    public AdRequest build() {
      return new AdRequest(pub);
    }
  }
}
