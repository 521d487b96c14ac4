/*
 * Adds nothing to UIUtils; every member is inherited.
 */
package com.obmemex.ralvevik.utils;

public class UI extends UIUtils {

}
