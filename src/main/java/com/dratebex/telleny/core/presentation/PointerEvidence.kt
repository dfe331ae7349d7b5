/*
 * Keeps one process-wide flag that turns true the first time mouse input is recorded. The flag is
 * Compose snapshot state, so composables that read mouseObserved recompose when it flips. Outside
 * tests nothing sets it back to false.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * App-scoped record of "this process has seen mouse input at least once".
 *
 * Observed via a Compose state read (not a plain field) so a composable
 * that first reads [mouseObserved] recomposes the moment a mouse arrives
 * later — see [observePointerEvidence], the writer.
 */
object PointerEvidence {
    private var observed by mutableStateOf(false)

    /**
     * Reads as "has this process seen a mouse pointer yet".
     */
    val mouseObserved: Boolean get() = observed

    fun recordMouseInput() {
        // The guard means only the first mouse event writes state, and every later one is a plain
        // read.
        if (!observed) observed = true
    }

    /**
     * Test-only reset: [observed] is a process-lifetime flag in normal use
     * (a mouse, once seen, stays seen), so tests need a way back to false.
     */
    fun resetForTest() { observed = false }
}
