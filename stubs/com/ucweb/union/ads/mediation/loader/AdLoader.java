/* Stand-in for the UC Union ads SDK, which is served nowhere: the SDK's loader that an adapter hands back with native ads. */
package com.ucweb.union.ads.mediation.loader;

public class AdLoader {
}
