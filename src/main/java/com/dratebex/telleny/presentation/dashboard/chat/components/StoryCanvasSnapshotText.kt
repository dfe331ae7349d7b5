/*
 * Tells whether a story canvas snapshot holds any text to draw: a non-blank afterText,
 * beforeText or afterContentRef, the same order the canvas reads its text in.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO

fun StoryCanvasSnapshotDTO.hasRenderableText(): Boolean =
    !afterText.isNullOrBlank() || !beforeText.isNullOrBlank() || afterContentRef.isNotBlank()
