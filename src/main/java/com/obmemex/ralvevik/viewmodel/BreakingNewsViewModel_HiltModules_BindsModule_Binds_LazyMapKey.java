/*
 * Holds the view model's class name as the string key for BindsModule's map entry.
 */
package com.obmemex.ralvevik.viewmodel;

public final class BreakingNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel";

  static BreakingNewsViewModel keepFieldType = null;
}
