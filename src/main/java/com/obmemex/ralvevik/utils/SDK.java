/*
 * Declares no members; the class body is empty.
 */
package com.obmemex.ralvevik.utils;

public class SDK {

}
