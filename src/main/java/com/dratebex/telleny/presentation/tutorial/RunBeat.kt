/*
 * Has the tour map hands perform the action for the given beat.
 */
package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.presentation.tutorial.world.TourMapHands

internal suspend fun runBeat(
  hands: TourMapHands,
  beat: TourBeat,
) {
  hands.doFor(beat)
}
