package com.ralvevik.revamp2022.viewmodel;

/**
 * Holds the class name used as the lazy class key for {@link InterNewsViewModel}.
 */
public final class InterNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static InterNewsViewModel keepFieldType;

  /**
   * Must equal InterNewsViewModel's fully qualified name; update it on rename or move.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.InterNewsViewModel";
}
