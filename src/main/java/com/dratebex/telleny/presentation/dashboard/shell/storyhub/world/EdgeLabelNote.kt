package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** A note [message] with a request [token]. */
data class EdgeLabelNote(val message: String, val token: Long)
