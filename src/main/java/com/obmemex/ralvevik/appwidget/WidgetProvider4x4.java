/*
 * A widget provider that inherits WidgetProvider's logging callbacks unchanged.
 */
package com.obmemex.ralvevik.appwidget;

public class WidgetProvider4x4 extends WidgetProvider {
}
