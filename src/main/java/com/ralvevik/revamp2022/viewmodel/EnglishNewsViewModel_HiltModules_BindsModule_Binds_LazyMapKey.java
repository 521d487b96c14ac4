package com.ralvevik.revamp2022.viewmodel;

/**
 * Must equal EnglishNewsViewModel's fully qualified name, or the map key won't resolve.
 */
public final class EnglishNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.EnglishNewsViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static EnglishNewsViewModel keepFieldType;
}
