/*
 * Holds the text for one beat, with optional action, caption, secondary and skip text.
 */
package com.dratebex.telleny.presentation.tutorial

class TourBeatCopy(
    val text: TourText,
    val action: TourText? = null,
    val caption: TourText? = null,
    val secondary: TourText? = null,
    val skip: TourText? = null,
)
