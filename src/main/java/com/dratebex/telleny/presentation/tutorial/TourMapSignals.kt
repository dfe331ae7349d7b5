package com.dratebex.telleny.presentation.tutorial

/**
 * The part of the Map a lesson actually reads.
 *
 * Transient screen state, such as which node is selected or whose menu is open, that a Map lesson
 * uses to tell the user what to do next.
 */
data class TourMapSignals(
    val selectedNodeId: String? = null,
    val menuNodeId: String? = null,
    val pickingATarget: Boolean = false,
    val describingAConnection: Boolean = false,
    val placingByHand: Boolean = false,
)
