/*
 * Describes one entry in a scope picker menu: an existing item the user can pick, or an action
 * that creates a new one.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

internal data class StoryScopeMenuItem(
    val id: String,
    val label: String,
    val selected: Boolean = false,
    val enabled: Boolean = true,
    val separatorBefore: Boolean = false,
    val role: Role,
) {
    enum class Role {
        SELECT,
        CREATE,
    }
}
