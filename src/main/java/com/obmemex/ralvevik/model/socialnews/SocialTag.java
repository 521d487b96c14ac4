/*
 * Plain tag record: an id, a title and a count kept as text.
 */
package com.obmemex.ralvevik.model.socialnews;

public class SocialTag {

    public String id;
    public String title;
    public String count;
}
