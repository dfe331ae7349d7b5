/*
 * Names the input events that change an interaction prompt's answer.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

internal enum class InteractionInputIntent {
    OPTION_TAPPED,
    CUSTOM_FIELD_FOCUSED,
    CUSTOM_FIELD_BLURRED,
}
