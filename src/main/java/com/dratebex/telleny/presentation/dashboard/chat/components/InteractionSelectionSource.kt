/*
 * Enumerates the sources of an interaction selection: NONE, OPTION and CUSTOM.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

internal enum class InteractionSelectionSource {
    NONE,
    OPTION,
    CUSTOM
}
