package com.ralvevik.revamp2022.viewmodel;

// This class provides the String key for the hilt injected HiltViewModels.
public final class WeatherExplainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static WeatherExplainViewModel keepFieldType;
    /**
     * Must equal WeatherExplainViewModel's fully qualified name, or the lazy key lookup fails.
     */
    public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.WeatherExplainViewModel";
}
