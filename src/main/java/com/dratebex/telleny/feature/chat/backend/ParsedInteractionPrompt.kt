/*
 * Groups questions under one required prompt id; the questions list defaults to empty.
 */
package com.dratebex.telleny.feature.chat.backend

data class ParsedInteractionPrompt(
    val promptId: String,
    val questions: List<ParsedInteractionQuestion> = emptyList()
)
