package com.ralvevik.revamp2022.viewmodel;

/**
 * The name must equal CustomizeNewsViewModel's fully qualified name, or the key won't match.
 */
public final class CustomizeNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.CustomizeNewsViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static CustomizeNewsViewModel keepFieldType;
}
