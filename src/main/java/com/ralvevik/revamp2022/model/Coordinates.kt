package com.ralvevik.revamp2022.model

/**
 * A latitude/longitude pair from the last known device location.
 */
data class Coordinates(val latitude: Double, val longitude: Double) {
    /** Inside the box around Hong Kong's territory. */
    val isHongKong get() = latitude in 22.13..22.57 && longitude in 113.83..114.44
}
