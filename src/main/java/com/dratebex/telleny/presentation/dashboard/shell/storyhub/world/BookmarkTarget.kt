package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** A view scale and offset to return to, with a request [token]. */
data class BookmarkTarget(val scale: Float, val offsetX: Float, val offsetY: Float, val token: Long)
