/*
 * Concrete Post subtype that adds no members of its own.
 */
package com.obmemex.ralvevik.model.socialnews;

public class NowPost extends Post {
}
