/*
 * The name a speech model is shown under in the voice picker, its cards and its ready toast: the
 * model's own display name, trimmed, or its identifier when the library reports none.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import io.github.darkryh.sst.SpeechModel

fun sttLocalizedModelDisplayName(model: SpeechModel): String =
    model.displayName.trim().ifEmpty { model.identifier.value }
