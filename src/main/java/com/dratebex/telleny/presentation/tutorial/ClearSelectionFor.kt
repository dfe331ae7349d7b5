/*
 * Clears the world selection only when the step is MapCreate or MapMove; any other step leaves the
 * selection alone.
 */
package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel

internal suspend fun clearSelectionFor(
  step: TourStep,
  worldViewModel: WorldViewModel,
) {
  if (step == TourStep.MapCreate || step == TourStep.MapMove) {
    worldViewModel.clearSelection()
  }
}
