/*
 * Stateless helpers for turning pages while a text selection is dragged. edgeDirection reports
 * whether the pointer is inside an edge band of the text. nextPage steps within 0 until pageCount.
 * The boundary functions choose the offset the selection extends to on a turn.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction

internal object StoryCanvasSelectionPagingController {
    fun edgeDirection(
        pointerX: Float,
        textWidth: Float,
        edgeWidth: Float,
    ): SelectionEdgeDirection? = when {
        textWidth <= 0f -> null
        // The right band is tested first, so it wins where the bands overlap. For example, with
        // width 60 and edge 42, pointerX 30 satisfies 30 >= 18 and returns RIGHT.
        pointerX >= textWidth - edgeWidth -> SelectionEdgeDirection.RIGHT
        pointerX <= edgeWidth -> SelectionEdgeDirection.LEFT
        else -> null
    }

    fun nextPage(
        currentPage: Int,
        pageCount: Int,
        direction: SelectionEdgeDirection,
    ): Int? = when (direction) {
        // Returns null when already on the last page (RIGHT) or the first page (LEFT).
        SelectionEdgeDirection.RIGHT -> (currentPage + 1).takeIf { it < pageCount }
        SelectionEdgeDirection.LEFT -> (currentPage - 1).takeIf { it >= 0 }
    }

    fun boundaryOffsetForTurn(
        direction: SelectionEdgeDirection,
        previousPageEndOffset: Int?,
        nextPageStartOffset: Int?,
    ): Int? = when (direction) {
        SelectionEdgeDirection.RIGHT -> nextPageStartOffset
        SelectionEdgeDirection.LEFT -> previousPageEndOffset
    }

    fun boundaryOffsetForTargetPage(
        direction: SelectionEdgeDirection,
        targetPage: Int,
        pageStarts: List<Int>,
        pageEnds: List<Int>,
    ): Int? = when (direction) {
        SelectionEdgeDirection.RIGHT -> pageStarts.getOrNull(targetPage)
        SelectionEdgeDirection.LEFT -> pageEnds.getOrNull(targetPage)
    }
}
