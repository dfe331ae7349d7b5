/*
 * Five rail groups as plain constants with no data or behavior.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal enum class WorldRailGroup {
    Lens,
    When,
    Add,
    Search,
    Room,
}
