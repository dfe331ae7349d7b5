package com.dratebex.telleny.systemdesign.component

/**
 * Progress of a tour: the current step, the total number of steps and a description.
 */
data class TourProgress(
    val current: Int,
    val total: Int,
    val description: String,
)
