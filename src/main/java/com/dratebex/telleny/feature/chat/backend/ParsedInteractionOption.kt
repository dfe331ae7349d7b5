/*
 * Pairs an option's id with its label; both are required, non-null strings.
 */
package com.dratebex.telleny.feature.chat.backend

data class ParsedInteractionOption(
    val id: String,
    val label: String
)
