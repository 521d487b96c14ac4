package com.ralvevik.revamp2022.viewmodel;

/**
 * Holds the class name used as the lazy class key for {@link LifeTechNewsViewModel}.
 */
public final class LifeTechNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static LifeTechNewsViewModel keepFieldType;

  /**
   * Must equal LifeTechNewsViewModel's fully qualified name; update it on rename or move.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.LifeTechNewsViewModel";
}
