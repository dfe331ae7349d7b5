/*
 * Lazily builds, once, the rail's headers and entries from SpecimenGroup and ToolCallSpecimens,
 * flattening each specimen's group to its enum name and its modes and phases to plain booleans.
 * Entries join headers where groupKey equals a header's key.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

import com.dratebex.telleny.feature.chat.domain.models.ChatMode

/**
 * Pure, UI-free view over [ToolCallSpecimens] — the part that can be answered without
 * composing anything, so the browser's filters are trivially verifiable.
 */
internal object ToolGalleryCatalog {

    /** The rail's headers, in [SpecimenGroup] order, with their blurbs. */
    val groups: List<ToolGalleryGroup> by lazy {
        // Header order follows the enum's declaration order, and key is the constant's name, the
        // same string that entries carry as groupKey.
        SpecimenGroup.entries.map {
            ToolGalleryGroup(key = it.name, title = it.title, blurb = it.blurb)
        }
    }

    /**
     * Every specimen projected onto the gallery's own vocabulary, in catalog order. The
     * mode / phase flags are plain booleans here (no feature-type leak into the rail).
     */
    val entries: List<ToolGalleryEntry> by lazy {
        // The phase flags reuse PhaseFilter.admits, so an entry's flags agree with what
        // ToolGalleryState.visible keeps for that phase.
        ToolCallSpecimens.all.map { specimen ->
            ToolGalleryEntry(
                id = specimen.id,
                groupKey = specimen.group.name,
                title = specimen.title,
                note = specimen.note,
                inChat = ChatMode.CHAT in specimen.modes,
                inStory = ChatMode.STORY in specimen.modes,
                inFlight = PhaseFilter.IN_FLIGHT.admits(specimen),
                settled = PhaseFilter.SETTLED.admits(specimen),
                failed = PhaseFilter.FAILED.admits(specimen),
                messages = specimen.messages,
            )
        }
    }
}
