/*
 * Holds AudioPlayerViewModel's qualified class name as the string form of the KeyModule map key.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class AudioPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.AudioPlayerViewModel";

  static AudioPlayerViewModel keepFieldType;
}
