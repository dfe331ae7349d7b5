/*
 * Converts dashboard network responses into presentation state for the dashboard shell and the
 * chat screen. Library responses become a list of story rows, and the latest-activity response
 * becomes an optional activity item. That item can then be turned into the chat screen's
 * latest-work card, so data flows DTO, then dashboard UI state, then card. All mappers are pure
 * copies except for the card's title fallback and entity badge.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryResponseDTO
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLatestActivityUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi

/**
 * Copies every field of each library item one to one, keeping the response order. An empty items
 * list yields an empty list, so the caller gets no rows rather than an error.
 */
fun DashboardLibraryResponseDTO.toUi(): List<DashboardLibraryStoryUi> {
    // Map creates a new list, so the response object is not changed.
    return items.map { item ->
        DashboardLibraryStoryUi(
            chatId = item.chatId,
            conversationId = item.conversationId,
            storyId = item.storyId,
            storyTitle = item.storyTitle,
            storySynopsis = item.storySynopsis,
            lastActivityAt = item.lastActivityAt,
            latestVolumeNumber = item.latestVolumeNumber,
            latestVolumeTitle = item.latestVolumeTitle,
            latestChapterId = item.latestChapterId,
            latestChapterNumber = item.latestChapterNumber,
            latestChapterTitle = item.latestChapterTitle,
            characterCount = item.characterCount,
            locationCount = item.locationCount,
            artifactCount = item.artifactCount,
            organizationCount = item.organizationCount,
            worldRuleCount = item.worldRuleCount,
            cultureCount = item.cultureCount,
            eventCount = item.eventCount,
            timelineCount = item.timelineCount,
            relationshipCount = item.relationshipCount,
            locationFeatureCount = item.locationFeatureCount,
            totalEntityCount = item.totalEntityCount,
        )
    }
}

/**
 * Returns null when the response carries no latest activity, so callers must handle a dashboard
 * with no recent work instead of getting a placeholder item.
 */
fun DashboardLatestActivityResponseDTO.toUi(): DashboardLatestActivityUi? {
    // The let block only runs for a non-null activity, so null and empty are the same case for
    // callers.
    return latestActivity?.let { item ->
        DashboardLatestActivityUi(
            chatId = item.chatId,
            conversationId = item.conversationId,
            title = item.title,
            storyId = item.storyId,
            storyTitle = item.storyTitle,
            storySynopsis = item.storySynopsis,
            lastActivityAt = item.lastActivityAt,
            latestMessagePreview = item.latestMessagePreview,
            titleKey = item.titleKey,
            titleParams = item.titleParams,
            previewDisplayKey = item.previewDisplayKey,
            previewDisplayParams = item.previewDisplayParams,
            latestVolumeNumber = item.latestVolumeNumber,
            latestVolumeTitle = item.latestVolumeTitle,
            latestChapterId = item.latestChapterId,
            latestChapterNumber = item.latestChapterNumber,
            latestChapterTitle = item.latestChapterTitle,
            characterCount = item.characterCount,
            locationCount = item.locationCount,
            artifactCount = item.artifactCount,
            organizationCount = item.organizationCount,
            worldRuleCount = item.worldRuleCount,
            cultureCount = item.cultureCount,
            eventCount = item.eventCount,
            timelineCount = item.timelineCount,
            relationshipCount = item.relationshipCount,
            locationFeatureCount = item.locationFeatureCount,
            totalEntityCount = item.totalEntityCount,
        )
    }
}

/**
 * Derives the card title and badge from the activity. Example: title null and preview "  " gives
 * an empty title, while title "" stays "" because only null triggers the fallback. A
 * totalEntityCount of 12 gives the badge "12 world elements", and 0 or less gives no badge.
 */
fun DashboardLatestActivityUi.toChatLatestWorkCardUi(): ChatLatestWorkCardUi {
    return ChatLatestWorkCardUi(
        chatId = chatId,
        // Falls back to a non-blank message preview only when there is no title at all
        title = title ?: latestMessagePreview?.takeIf { value -> value.isNotBlank() }.orEmpty(),
        titleKey = titleKey,
        titleParams = titleParams,
        subtitle = latestMessagePreview,
        subtitleKey = previewDisplayKey,
        subtitleParams = previewDisplayParams,
        storySynopsis = storySynopsis,
        latestVolumeNumber = latestVolumeNumber,
        latestChapterNumber = latestChapterNumber,
        entitySummaryLabel = totalEntityCount.takeIf { count -> count > 0 }?.let { count -> "$count world elements" },
        updatedAtIso = lastActivityAt,
        storyId = storyId,
    )
}
