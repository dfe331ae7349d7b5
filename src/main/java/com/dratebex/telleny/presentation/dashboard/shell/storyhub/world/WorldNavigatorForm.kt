/*
 * Three navigator forms, plain constants with no data or logic.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

enum class WorldNavigatorForm {
    Docked,
    Collapsed,
    Absent,
}
