/*
 * Turns a parsed search response into a news list, where each hit's fields object becomes one News
 * entry tagged with its hit id through HitBean.getFields.
 */
package com.obmemex.ralvevik.model.awscloud;

import com.obmemex.ralvevik.model.core.News;

import java.util.ArrayList;
import java.util.List;

public class CloudSearchResult {

    private HitsBean hits;

    public CloudSearchResult() {
    }

    public int getFound(){
        // A missing hits block counts as zero results.
        return this.hits!=null?this.hits.getFound():0;
    }

    public List<News> getNewsList(){
        List<News> list = new ArrayList<>();
        // Without hits the result is an empty list, never null.
        if(hits!=null){
            for (HitBean bean : hits.getHit()) {
                list.add(bean.getFields());
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return "CloudSearchResult{" +
                "hits="+getNewsList()+
                ",found="+getFound()+"}";
    }
}
