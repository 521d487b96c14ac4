package com.ralvevik.revamp2022.viewmodel;

/**
 * Holds the class name used as the lazy class key for {@link LiveViewModel}.
 */
public final class LiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  static LiveViewModel keepFieldType;

  /**
   * Must equal LiveViewModel's fully qualified name; update it on rename or move.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.LiveViewModel";
}
