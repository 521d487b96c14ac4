/*
 * Holds one row of a topic list: either a header title (viewType 1) or an AWSTopic entry (viewType
 * 2) marked as the last item or not.
 */
package com.obmemex.ralvevik.model;

import com.obmemex.ralvevik.AWSTopic;

public class AWSTopicItems {

    //list
    public AWSTopic topic;
    public boolean lastItem;
    public int viewType;
    //header
    public String title;

    public AWSTopicItems(String title){
        lastItem = false;
        viewType = 1;
        this.title = title;
    }

    public AWSTopicItems(AWSTopic topic, boolean lastItem){
        viewType = 2;
        this.topic = topic;
        this.lastItem = lastItem;
    }

    /**
     * The header title wins over the topic's title, and with neither set the caption is an empty
     * string.
     */
    public String getCaption() {
        if(title != null){
            return title;
        }
        else if(topic != null){
            return topic.getTitle();
        }
        return "";
    }

    @Override
    public String toString() {
        return String.format("%s=%s",viewType,title+topic+lastItem);
    }
}
