/*
 * Lists the tour's steps in order, each tied to the screen it is taught on, and lets the tour
 * advance by ordinal through next().
 */
package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.presentation.tutorial.script.TourPremise

/**
 * Every lesson, in the order the user meets them, each tagged with the [TourSurface] it is taught
 * on. Declaration order is the tour's order, so never reorder or remove entries.
 */
enum class TourStep(val surface: TourSurface) {
    /** The tour's own opening. */
    Welcome(TourSurface.Welcome),

    // The chat milestones
    Character(TourSurface.Chat),
    Place(TourSurface.Chat),
    Artifact(TourSurface.Chat),
    Bond(TourSurface.Chat),

    // Changing your mind about a storyline.
    StorySwitch(TourSurface.Chat),
    StoryChoose(TourSurface.Chat),
    StoryReview(TourSurface.Chat),

    // The Map milestones
    MapSelect(TourSurface.Map),
    MapCard(TourSurface.Map),
    MapMenu(TourSurface.Map),
    MapConnect(TourSurface.Map),
    MapCreate(TourSurface.Map),
    MapMove(TourSurface.Map),
    MapExplore(TourSurface.Map),

    /**
     * Must stay last, because next() falls back to Done once ordinal + 1 runs past the entries, so
     * Done.next() is Done again and the tour stops here.
     */
    Done(TourSurface.Done),
    ;

    /** The step after this one, or [Done] past the last. */
    fun next(): TourStep = entries.getOrElse(ordinal + 1) { Done }

    /**
     * The map nodes this step frames: Mara while she is selected, carded and opened, Mara and the
     * logbook while they are connected. Empty frames the whole graph.
     */
    val framingNodeIds: List<String>
        get() = when (this) {
            MapSelect, MapCard, MapMenu -> listOf(TourPremise.MARA_ID)
            MapConnect -> listOf(TourPremise.MARA_ID, TourPremise.LOGBOOK_ID)
            else -> emptyList()
        }

    /** Whether the step's framing animates; the map's first step opens already framed. */
    val animateFraming: Boolean
        get() = this != MapSelect
}
