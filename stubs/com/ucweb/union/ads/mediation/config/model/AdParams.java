/* Stand-in for the UC Union ads SDK, which is served nowhere: the parameters of one ad placement, such as "placement_id". */
package com.ucweb.union.ads.mediation.config.model;

import java.util.HashMap;

public class AdParams extends HashMap<String, Object> {
}
