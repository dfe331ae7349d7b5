package com.dratebex.telleny.presentation.tutorial

/**
 * Where the tour is.
 */
data class TourPlace(
    /** Which lesson. */
    val number: Int,
    val total: Int,
)
