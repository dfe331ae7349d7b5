/*
 * Classifies a canvas text block as a paragraph, heading or break.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

enum class CanvasBlockKind {
    PARAGRAPH,
    HEADING,
    BREAK,
}
