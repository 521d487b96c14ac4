/*
 * Contract for list rows that bind an untyped data object and report a loaded flag.
 */
package com.obmemex.ralvevik.viewholder.newslist;

public interface ListViewHolder {
    void bindData(Object data);
    boolean loaded();
}
