package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** A request to focus on [nodeIds], with a request [token]; [animate] false jumps instead of flying. */
data class CameraTarget(val nodeIds: List<String>, val token: Long, val animate: Boolean = true)
