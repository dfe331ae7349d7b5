package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** A request to focus on [nodeIds], with a request [token]. */
data class CameraTarget(val nodeIds: List<String>, val token: Long)
