/*
 * Builds the volume and chapter picker menus. Each menu lists the existing entries first, marking
 * the one whose id matches the selection, and then adds one CREATE entry. That entry uses a fixed
 * id so a caller can tell it apart from real volume and chapter ids.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO

internal const val STORY_SCOPE_CREATE_VOLUME_ID = "story_scope::create_volume"
internal const val STORY_SCOPE_CREATE_CHAPTER_ID = "story_scope::create_chapter"

internal fun storyVolumeMenuItems(
    volumes: List<StoryVolumeDTO>,
    selectedVolumeId: String?,
    label: (StoryVolumeDTO) -> String,
    createLabel: String,
): List<StoryScopeMenuItem> = buildList {
    volumes.forEach { volume ->
        add(
            StoryScopeMenuItem(
                id = volume.volumeId,
                label = label(volume),
                selected = volume.volumeId == selectedVolumeId,
                role = StoryScopeMenuItem.Role.SELECT,
            )
        )
    }
    // A separator is drawn only when there are volume entries above the create entry to separate
    // it from.
    add(
        StoryScopeMenuItem(
            id = STORY_SCOPE_CREATE_VOLUME_ID,
            label = createLabel,
            separatorBefore = volumes.isNotEmpty(),
            role = StoryScopeMenuItem.Role.CREATE,
        )
    )
}

internal fun storyChapterMenuItems(
    chapters: List<StoryChapterDTO>,
    selectedChapterId: String?,
    hasSelectedVolume: Boolean,
    label: (StoryChapterDTO) -> String,
    createLabel: String,
): List<StoryScopeMenuItem> = buildList {
    chapters.forEach { chapter ->
        add(
            StoryScopeMenuItem(
                id = chapter.chapterId,
                label = label(chapter),
                selected = chapter.chapterId == selectedChapterId,
                role = StoryScopeMenuItem.Role.SELECT,
            )
        )
    }
    // A new chapter cannot be created until a volume is selected, so this entry stays disabled
    // without one. Its separator follows the same rule as the volume menu.
    add(
        StoryScopeMenuItem(
            id = STORY_SCOPE_CREATE_CHAPTER_ID,
            label = createLabel,
            enabled = hasSelectedVolume,
            separatorBefore = chapters.isNotEmpty(),
            role = StoryScopeMenuItem.Role.CREATE,
        )
    )
}
