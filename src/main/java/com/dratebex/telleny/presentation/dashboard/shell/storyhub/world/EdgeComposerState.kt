package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** The edge composer and the two endpoints it acts on. */
data class EdgeComposerState(val sourceId: String, val targetId: String)
