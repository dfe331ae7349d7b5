/*
 * Plays a long-press haptic pulse on each call; the id is ignored, so every node gets identical
 * feedback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import io.github.darkryh.spatial.SpatialId

internal class HapticTapHandler(
    private val haptics: HapticFeedback,
) : (SpatialId) -> Unit {
    override fun invoke(id: SpatialId) {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
