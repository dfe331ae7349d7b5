/*
 * Keeps one SttSetupProgress per key across recompositions and advances it on every call. It also
 * provides a text style with tabular figures, so changing digits keep their width.
 */
@file:JvmName("SttSetupProgressKt")

package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import io.github.darkryh.sst.SpeechModelRuntimeState

@Composable
fun rememberSttSetupProgress(
    key: Any?,
    runtime: SpeechModelRuntimeState,
    reported: Float?,
): SttSetupProgress {
    // Mutable holder so each call advances from the previous value without causing recomposition.
    val current = remember(key) { arrayOf(SttSetupProgress.Initial) }
    // A new key resets progress to Initial, because remember recreates the holder.
    val next = current[0].next(runtime, reported)
    current[0] = next
    return next
}

fun TextStyle.withTabularFigures(): TextStyle = copy(fontFeatureSettings = "tnum")
