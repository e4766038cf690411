/* Stand-in for the UC Union ads SDK, which is served nowhere: an ad that reports to an AdListener. */
package com.ucweb.union.ads;

public class UnionAd {
}
