package com.ralvevik.revamp2022.viewmodel;

/**
 * Generated Lazy<ViewModel> map key holding the class name of {@link TaskNewsViewModel}.
 */
@SuppressWarnings({"rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TaskNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key type so it is retained alongside its name.
  static TaskNewsViewModel keepFieldType;

  // Must equal TaskNewsViewModel's fully qualified name; keep it in step with any rename or move.
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.TaskNewsViewModel";
}
