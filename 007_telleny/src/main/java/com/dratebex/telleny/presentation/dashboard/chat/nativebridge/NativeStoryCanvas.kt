/*
 * Holds one immutable snapshot of a story canvas: its phase, text and selection, review and action
 * flags, paging and pending counts, and the volume and chapter scopes.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

/**
 * Every field has a default, so a no-argument instance is an EMPTY canvas with blank strings, null
 * selection and ids, zero counts and no spans or scopes. hasSelection and wordCount are stored
 * values, not computed from the selection bounds or the text.
 */
data class NativeStoryCanvas(
    val phase: NativeStoryCanvasPhase = NativeStoryCanvasPhase.EMPTY,
    val message: String = "",
    val text: String = "",
    val revision: String = "",
    val documentIdentity: String = "",
    val selectionStart: Int? = null,
    val selectionEndExclusive: Int? = null,
    val chapterId: String? = null,
    val spans: List<NativeStoryCanvasSpan> = emptyList(),
    val reviewing: Boolean = false,
    val canAct: Boolean = false,
    val isMutating: Boolean = false,
    val pageIndex: Int = 0,
    val pendingCount: Int = 0,
    val pendingText: String = "",
    val wordCount: Int = 0,
    val hasSelection: Boolean = false,
    val isOpen: Boolean = false,
    val volumes: List<NativeStoryCanvasScope> = emptyList(),
    val chapters: List<NativeStoryCanvasScope> = emptyList(),
    val selectedVolumeId: String? = null,
    val selectedChapterId: String? = null,
    val volumeLabel: String = "",
    val chapterLabel: String = "",
    val title: String = "",
)
