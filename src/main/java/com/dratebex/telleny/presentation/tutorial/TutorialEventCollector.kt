/*
 * A flow collector that sends each tutorial event to one callback: Close runs onClose, and
 * StartAStory runs onStartAStory.
 */
package com.dratebex.telleny.presentation.tutorial

import kotlinx.coroutines.flow.FlowCollector

internal class TutorialEventCollector(
  private val onClose: () -> Unit,
  private val onStartAStory: () -> Unit,
) : FlowCollector<TutorialEvent> {
  override suspend fun emit(event: TutorialEvent) {
    when (event) {
      TutorialEvent.Close -> onClose()
      TutorialEvent.StartAStory -> onStartAStory()
    }
  }
}
