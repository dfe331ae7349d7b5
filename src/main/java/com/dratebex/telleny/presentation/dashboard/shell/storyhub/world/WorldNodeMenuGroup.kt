/*
 * Four node menu groups as plain constants with no attached data.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

enum class WorldNodeMenuGroup {
    Connect,
    View,
    Agent,
    Edit,
}
