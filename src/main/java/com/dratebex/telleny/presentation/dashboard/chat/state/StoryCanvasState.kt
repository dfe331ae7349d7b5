/*
 * Holds the immutable screen state for a story canvas: the volume, chapter and concept lists, the
 * current selection and snapshot, busy and error status, and display, selection and paging
 * settings. As a data class, it is changed by making a modified copy rather than by mutation.
 */

package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.contracts.writing.ConceptMessageDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO
import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement

/**
 * The defaults give the starting state: nothing selected, no snapshot, nothing loading or
 * mutating, inline view visible, collapsed read mode, the first span and page, and one page. Each
 * load and mutation has its own boolean, so each one is tracked separately.
 */
data class StoryCanvasState(
    val volumes: List<StoryVolumeDTO> = emptyList(),
    val chapters: List<StoryChapterDTO> = emptyList(),
    val concepts: List<ConceptMessageDTO> = emptyList(),
    val selectedVolumeId: String? = null,
    val selectedChapterId: String? = null,
    val snapshot: StoryCanvasSnapshotDTO? = null,
    val isLoadingStructure: Boolean = false,
    val isLoadingSnapshot: Boolean = false,
    val isLoadingConcepts: Boolean = false,
    val isMutatingStructure: Boolean = false,
    val isMutatingSnapshot: Boolean = false,
    val isInlineVisible: Boolean = true,
    val expandMode: CanvasExpandMode = CanvasExpandMode.COLLAPSED,
    val viewMode: StoryCanvasViewMode = StoryCanvasViewMode.READ,
    val selectedSpanIndex: Int = 0,
    val isMultiSelectionMode: Boolean = false,
    val selectedSpanIndexes: Set<Int> = emptySet(),
    val preciseSelectionAnchorOffset: Int? = null,
    val preciseSelectionTargets: List<StoryCanvasDecisionTargetDTO> = emptyList(),
    val selectedPageIndex: Int = 0,
    val pageScrollOffset: Int = 0,
    val pageCount: Int = 1,
    val unseenChangesCount: Int = 0,
    val overlayPlacement: CanvasPlacement = CanvasPlacement.FLOATING,
    val error: UiText? = null,
)

/** PENDING 리뷰 span 개수. */
val StoryCanvasState.pendingCount: Int
    get() = snapshot?.reviewSpans?.count { it.state.name == "PENDING" } ?: 0

/** 미확인 변경이 있으면 그 개수, 없으면 PENDING 리뷰 span 개수. */
val StoryCanvasState.changeBadgeCount: Int
    get() = if (unseenChangesCount > 0) unseenChangesCount else pendingCount
