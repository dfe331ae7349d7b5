/*
 * Five rail groups as plain constants with no data or behavior.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

enum class WorldRailGroup {
    Lens,
    When,
    Add,
    Search,
    Room,
}
