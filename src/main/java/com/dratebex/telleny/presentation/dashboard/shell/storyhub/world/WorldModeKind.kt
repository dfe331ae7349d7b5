/*
 * Eight mode kinds as plain constants with no data or behavior.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

enum class WorldModeKind {
    Connect,
    Trace,
    Merge,
    Select,
    Focus,
    Hidden,
    Told,
    Move,
}
