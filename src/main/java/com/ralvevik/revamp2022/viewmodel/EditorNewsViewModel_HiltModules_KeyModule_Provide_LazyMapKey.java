package com.ralvevik.revamp2022.viewmodel;

/**
 * Uses the same class name as the Binds key, so keep both in step.
 */
public final class EditorNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static EditorNewsViewModel keepFieldType;
}
