package com.dratebex.telleny.presentation.dashboard.shell.storyhub

/** Per-field help copy for the detail form: a short [gloss], an example
 *  [hint], and an optional [addLabel]. */
data class EntityFieldHelp(
    val gloss: String = "",
    val hint: String = "",
    val addLabel: String = "",
)
