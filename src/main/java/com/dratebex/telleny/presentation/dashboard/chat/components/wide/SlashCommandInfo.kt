/*
 * Private data class holding a slash command's text, label, description and action.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

internal data class SlashCommandInfo(
    val command: String,
    val label: String,
    val description: String,
    val action: () -> Unit,
)
