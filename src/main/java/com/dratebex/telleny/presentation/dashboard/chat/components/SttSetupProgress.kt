/*
 * Tracks a model's download progress across runtime-state ticks, so the shown fraction never goes
 * back during one transfer. A new transfer starts only when downloading resumes after another
 * state.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.Immutable
import io.github.darkryh.sst.SpeechModelRuntimeState

/**
 * Monotonic view of one model's setup progress.
 *
 * The first DOWNLOADING tick after any other state starts a new transfer;
 * later ticks only move the fraction forward.
 */
@Immutable
data class SttSetupProgress(
    val downloading: Boolean,
    val fraction: Float,
    val hasFraction: Boolean,
) {
    val percent: Int
        get() = (fraction * 100f).toInt().coerceIn(0, 100)

    /**
     * Example: DOWNLOADING 0.4, then 0.3, keeps 0.4. CHECKING then clears downloading but keeps
     * 0.4. A later DOWNLOADING 0.1 restarts at 0.1.
     */
    fun next(runtime: SpeechModelRuntimeState, reported: Float?): SttSetupProgress {
        if (runtime != SpeechModelRuntimeState.DOWNLOADING) {
            return copy(downloading = false)
        }
        val incoming = reported?.coerceIn(0f, 1f)
        return if (!downloading) {
            SttSetupProgress(
                downloading = true,
                fraction = incoming ?: 0f,
                hasFraction = incoming != null,
            )
        } else {
            // hasFraction stays true once any value was reported during this transfer.
            copy(
                downloading = true,
                fraction = incoming?.let { maxOf(fraction, it) } ?: fraction,
                hasFraction = hasFraction || incoming != null,
            )
        }
    }

    companion object {
        val Initial = SttSetupProgress(
            downloading = false,
            fraction = 0f,
            hasFraction = false,
        )
    }
}
