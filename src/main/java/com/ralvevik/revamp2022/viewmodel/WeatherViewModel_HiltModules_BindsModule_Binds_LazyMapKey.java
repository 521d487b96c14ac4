package com.ralvevik.revamp2022.viewmodel;

// This class provides the String key for the hilt injected HiltViewModels.
public final class WeatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static WeatherViewModel keepFieldType;
    /**
     * Must equal WeatherViewModel's fully qualified name, or the lazy key lookup fails.
     */
    public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.WeatherViewModel";
}
