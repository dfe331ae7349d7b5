/*
 * Closed set of three tones for world rows: Neutral, Accent, Danger.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal enum class WorldRowTone { Neutral, Accent, Danger }
