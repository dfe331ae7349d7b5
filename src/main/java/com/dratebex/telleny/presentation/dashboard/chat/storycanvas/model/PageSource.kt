/*
 * Pairs a piece of page text with its start offset; being private, only this file can use it.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

internal data class PageSource(
    val text: String,
    val startOffset: Int,
)
