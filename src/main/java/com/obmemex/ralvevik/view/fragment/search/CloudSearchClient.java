/*
 * Builds the request parameters for a paged search and turns a hit count into a page count. The
 * query is set first, either as plain text or as a field:'value' expression that also switches to
 * the structured parser. getRequestParams then works out the start offset from a 1-based page
 * number and fills in fixed sort, size and return fields. setFound stores the hit total that
 * getTotal divides into pages.
 */
package com.obmemex.ralvevik.view.fragment.search;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CloudSearchClient {
    private String query;//搜索内容

    private int found = 0;//总数
    private int start = 0;//请求索引开始位置
    private static final int PAGE_SIZE = 20;
    private static final String TAG = "CloudSearchClient";
    private boolean structured;

    public CloudSearchClient() {
        this.found = 0;
        this.start = 0;
        this.structured = false;
    }

    public void setQuery(String query) {
        this.query = query;
    }
    /**
     * Field "title" and query "rain" give "title:'rain'", and from then on the structured flag
     * stays set.
     */
    public void setQuery(String field, String query) {
        this.query = String.format("%s:'%s'", field, query);
        this.structured = true;
    }

    public void setFound(int found) {
        this.found = found;
    }

    public void setStart(int page) {
        // Pages count from 1: page 3 gives start 40, and page 0 would give -20.
        this.start = PAGE_SIZE * (page - 1);
    }

    /**
     * @return page total
     */
    public int getTotal() {
        // 45 hits give ceil(45 / 20.0) = 3 pages, and 0 hits give 0.
        return (int) Math.ceil((double) found / PAGE_SIZE);
    }

    /**
     * Builds the request parameters for the given page.
     *
     * @return parameter map
     */
    //q(查询条件)  q.parser（解析器）  sort(排序)  size（请求数量）  start(开始索引）  return（返回字段名）
    public Map<String, String> getRequestParams(int page) {
        setStart(page);
        Map<String, String> params = new HashMap<>();
        // A query with no space is wrapped in double quotes, so "rain" is sent as "\"rain\"". A
        // query that contains a space, or a null one, is passed through unchanged.
        if (this.query != null && !this.query.contains(" ")) {
            params.put("q", String.format("\"%s\"", this.query));
        } else {
            params.put("q", this.query);
        }
        if(this.structured) {
            params.put("q.parser", "structured");
        }
        params.put("sort", "publishdate desc");
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("start", String.valueOf(start));
        params.put("return", "title,category,imageurl,publishdate");
        Log.e(TAG, String.format("%s?%s", "https://doc-search.example/2013-01-01/search", params));
        return params;
    }

    @Override
    public String toString() {
        return String.format("found=%s,start=%s,total=%s", found, start, getTotal());
    }
}
