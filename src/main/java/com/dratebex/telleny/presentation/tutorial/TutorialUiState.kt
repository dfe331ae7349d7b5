/*
 * An immutable tutorial screen state in which beat, place and the flags are recomputed from the
 * stored fields on each read.
 */
package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.presentation.tutorial.chat.TourAwait
import com.dratebex.telleny.presentation.tutorial.chat.TourChatUi

data class TutorialUiState(
  val step: TourStep = TourStep.Welcome,
  val chat: TourChatUi? = null,
  val world: TourWorldSession? = null,
  val map: TourMapSignals = TourMapSignals(),
  val canvas: TourCanvasLesson = TourCanvasLesson(),
  val canvasFolds: Boolean = true,
  val closing: Boolean = false,
) {
  /**
   * The last argument is true only when the chat was built for the current step, so a null chat
   * passes false.
   */
  val beat: TourBeat
    get() = tourBeat(
      step,
      chat?.await,
      canvas,
      map,
      canvasFolds,
      chat?.builtFor == step,
    )

  val place: TourPlace?
    get() = tourPlace(beat, canvasFolds)

  // A request beat whose composer is still empty.
  val requestUnwritten: Boolean
    get() = beat.isRequest && chat?.state?.composerHasContent != true

  /**
   * A null chat yields false here.
   */
  val agentReplying: Boolean
    get() = step.surface == TourSurface.Chat && chat?.await == TourAwait.Listening
}
