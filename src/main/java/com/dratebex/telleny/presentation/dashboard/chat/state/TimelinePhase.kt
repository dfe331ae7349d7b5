/*
 * Enumerates five phases, IDLE through ERROR, with TRANSITIONING and LOADING between.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

enum class TimelinePhase { IDLE, TRANSITIONING, LOADING, READY, ERROR }
