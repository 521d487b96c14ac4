/*
 * Declares an empty public class with no members or behavior.
 */
package com.ralvevik.revamp2022.model

public class `DistrictWeather$$ExternalSyntheticBackport0` {
}
