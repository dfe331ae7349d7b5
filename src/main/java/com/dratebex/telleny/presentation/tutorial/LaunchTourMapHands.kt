/*
 * Builds a TourMapHands from the world view model and placed name, then passes it to the onHands
 * callback.
 */
package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel
import com.dratebex.telleny.presentation.tutorial.world.TourMapHands

internal suspend fun launchTourMapHands(
  onHands: (TourMapHands?) -> Unit,
  worldViewModel: WorldViewModel,
  placedName: String,
) {
  onHands(TourMapHands(worldViewModel, placedName))
}
