/*
 * Forwards the current map signals to the tutorial view model's onMapState.
 */
package com.dratebex.telleny.presentation.tutorial

internal suspend fun sendMapState(viewModel: TutorialViewModel, signals: TourMapSignals) {
  viewModel.onMapState(signals)
}
