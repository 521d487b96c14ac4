package com.ralvevik.revamp2022.viewmodel;

/**
 * Must match EditorNewsViewModel's fully qualified name exactly, so moving the class breaks it.
 */
public final class EditorNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static EditorNewsViewModel keepFieldType;
}
