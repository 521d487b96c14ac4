/*
 * One search hit: an id plus its CloudNews fields.
 */
package com.obmemex.ralvevik.model.awscloud;

import com.obmemex.ralvevik.model.core.CloudNews;

public class HitBean {
    public String id;
    public CloudNews fields;

    public String getId() {
        return id;
    }

    /**
     * Writes the hit id and view type 3 onto the fields object before returning it.
     */
    public CloudNews getFields() {
        fields.newsId=id;
        fields.setViewType(3);
        return fields;
    }
}
