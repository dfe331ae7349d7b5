/*
 * Two panel placements, Bottom or Centered, as plain constants without data.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal enum class WorldPanelPresentation {
    Bottom,
    Centered,
}
