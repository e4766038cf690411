/* Stand-in for the UC Union ads SDK, which is served nowhere: ad assets under numeric keys. */
package com.ucweb.union.base.data;

import java.util.HashMap;

public class AdData extends HashMap<Integer, Object> {
}
