/*
 * An empty class with no members and no declared supertype.
 */
package com.obmemex.ralvevik.appwidget;

public class WidgetReceiverActivity  {
}
