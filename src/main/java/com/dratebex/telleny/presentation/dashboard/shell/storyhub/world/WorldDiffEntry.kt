/*
 * One world-diff entry: a name and its detail text.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

data class WorldDiffEntry(val name: String, val detail: String)
