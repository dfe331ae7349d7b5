package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import org.jetbrains.compose.resources.StringResource

/** One form row — label, guiding sub-line, placeholder, and line count. */
internal data class BibleField(
    val key: String,
    val label: StringResource,
    val gloss: StringResource,
    val hint: StringResource,
    val lines: Int = 1,
)
