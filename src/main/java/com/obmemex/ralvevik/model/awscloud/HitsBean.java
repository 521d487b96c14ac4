/*
 * Hits block of a search response: the found total, the start offset and the hit list.
 */
package com.obmemex.ralvevik.model.awscloud;

import java.util.ArrayList;
import java.util.List;

public class HitsBean {
    public int found;
    public int start;
    public List<HitBean> hit;

    public int getFound() {
        return found;
    }

    public int getStart() {
        return start;
    }

    /**
     * A null list gives a fresh empty one, so callers can loop without a null check.
     */
    public List<HitBean> getHit() {
        return hit!=null?hit:new ArrayList<HitBean>();
    }
}
