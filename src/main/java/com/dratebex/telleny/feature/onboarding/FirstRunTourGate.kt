/*
 * Exposes the tour phase as a read-only StateFlow; the three setters move it in any order, with no
 * transition checks.
 */
package com.dratebex.telleny.feature.onboarding

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tracks the first-run tour's lifecycle [phase], starting in [Phase.Deciding].
 */
class FirstRunTourGate {
    enum class Phase { Deciding, Running, Settled }

    /**
     * Only the setters write this; equal assignments emit nothing.
     */
    private val _phase = MutableStateFlow(Phase.Deciding)
    val phase: StateFlow<Phase> = _phase.asStateFlow()

    fun deciding() {
        _phase.value = Phase.Deciding
    }

    fun running() {
        _phase.value = Phase.Running
    }

    fun settled() {
        _phase.value = Phase.Settled
    }
}
