/*
 * Abstract base type with no members, extended by NowPost.
 */
package com.obmemex.ralvevik.model.socialnews;

public abstract class Post {
}
