package com.ralvevik.revamp2022.viewmodel;

/**
 * This is paired with the Binds key, and both strings must name the same class.
 */
public final class CustomizeNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.CustomizeNewsViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static CustomizeNewsViewModel keepFieldType;
}
