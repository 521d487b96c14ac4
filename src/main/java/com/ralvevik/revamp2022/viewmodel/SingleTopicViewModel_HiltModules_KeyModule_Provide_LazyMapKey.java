/*
 * Holds the key name and type reference for the KeyModule map entry; the string equals the one in
 * the binds counterpart.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class SingleTopicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SingleTopicViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.SingleTopicViewModel";
}
