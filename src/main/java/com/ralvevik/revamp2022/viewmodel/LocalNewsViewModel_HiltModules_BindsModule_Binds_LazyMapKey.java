package com.ralvevik.revamp2022.viewmodel;

/**
 * Holds the class name used as the lazy class key for {@link LocalNewsViewModel}.
 */
public final class LocalNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  static LocalNewsViewModel keepFieldType;

  /**
   * Must equal LocalNewsViewModel's fully qualified name; update it on rename or move.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.LocalNewsViewModel";
}
