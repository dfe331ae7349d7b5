package com.dratebex.telleny.presentation.dashboard.chat.state

/** PENDING 리뷰 span 개수. */
val StoryCanvasState.pendingCount: Int
    get() = snapshot?.reviewSpans?.count { it.state.name == "PENDING" } ?: 0

/** 미확인 변경이 있으면 그 개수, 없으면 PENDING 리뷰 span 개수. */
val StoryCanvasState.changeBadgeCount: Int
    get() = if (unseenChangesCount > 0) unseenChangesCount else pendingCount
