/*
 * A widget provider with no overrides, so it keeps AppWidgetProvider's default behaviour.
 */
package com.obmemex.ralvevik.appwidget;

import android.appwidget.AppWidgetProvider;

public class WidgetProvider2x1 extends AppWidgetProvider {
}
