/* Stand-in for the UC Union ads SDK, which is served nowhere: thrown when an adapter cannot load. */
package com.ucweb.union.ads;

public class AdException extends Exception {
  public AdException(String message) {
    super(message);
  }
}
