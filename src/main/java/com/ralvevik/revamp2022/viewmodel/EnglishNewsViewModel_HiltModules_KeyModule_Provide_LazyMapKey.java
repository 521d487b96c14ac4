package com.ralvevik.revamp2022.viewmodel;

/**
 * Must name the same class as the Binds key string.
 */
public final class EnglishNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.EnglishNewsViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static EnglishNewsViewModel keepFieldType;
}
