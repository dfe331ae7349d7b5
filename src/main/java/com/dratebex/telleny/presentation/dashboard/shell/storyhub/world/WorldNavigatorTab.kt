/*
 * Two navigator tabs as plain constants; declaration order sets their ordinals.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

enum class WorldNavigatorTab {
    Regions,
    Map,
}
