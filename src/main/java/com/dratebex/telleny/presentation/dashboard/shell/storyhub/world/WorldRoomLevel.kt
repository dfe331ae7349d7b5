/*
 * Five room levels as plain constants, with Root declared first.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

enum class WorldRoomLevel {
    Root,
    Connections,
    Story,
    Bible,
    Notes,
}
