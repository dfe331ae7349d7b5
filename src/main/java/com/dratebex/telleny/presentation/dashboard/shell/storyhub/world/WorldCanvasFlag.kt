package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** Returns the flag unchanged. */
internal val passFlag: suspend (Boolean) -> Boolean = { it }
