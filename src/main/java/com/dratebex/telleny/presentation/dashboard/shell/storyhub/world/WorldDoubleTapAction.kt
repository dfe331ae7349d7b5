package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** What a double-tap does: expand, or enter an anchor's scope. */
enum class WorldDoubleTapAction { Expand, EnterScope }
