/*
 * Holds a parsed question, its options and choice limits, which both default to one.
 */
package com.dratebex.telleny.feature.chat.backend

data class ParsedInteractionQuestion(
    val questionId: String,
    val title: String,
    val question: String,
    val options: List<ParsedInteractionOption>,
    val minChoices: Int = 1,
    val maxChoices: Int = 1,
    val customPlaceholder: String? = null,
)
