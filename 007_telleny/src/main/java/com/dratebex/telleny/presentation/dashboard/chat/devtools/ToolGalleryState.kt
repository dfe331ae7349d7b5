package com.dratebex.telleny.presentation.dashboard.chat.devtools

import androidx.compose.runtime.Immutable
import com.dratebex.telleny.feature.chat.domain.models.ChatMode

/**
 * Everything that can vary about how the exhibit is rendered.
 */
@Immutable
data class ToolGalleryState(
    val tab: GalleryTab = GalleryTab.CATALOG,
    val group: SpecimenGroup? = null,
    val mode: ChatMode? = null,
    val phase: PhaseFilter = PhaseFilter.ALL,
    val width: ColumnWidth = ColumnWidth.PHONE,
    val theme: GalleryTheme = GalleryTheme.APP,
    val showPayload: Boolean = false,
    val railOpen: Boolean = true,
) {
    /** The catalog specimens that survive every question the state is asking. */
    fun visible(): List<ToolCallSpecimen> = ToolCallSpecimens.all.filter { specimen ->
        (group == null || specimen.group == group) &&
            (mode == null || mode in specimen.modes) &&
            phase.admits(specimen)
    }

    /** 0..3 — how many of mode, phase and payload display differ from their defaults. */
    val settingsAwayFromDefault: Int
        get() = listOf(mode != null, phase != PhaseFilter.ALL, showPayload).count { it }
}
