/*
 * One choice a question can offer, with a required id and label and an optional description.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

data class InteractionPromptOption(
    val id: String,
    val label: String,
    val description: String? = null,
)
