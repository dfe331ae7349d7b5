package com.dratebex.telleny.presentation.dashboard.chat.devtools

import androidx.compose.runtime.Immutable
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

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

/*
 * Keeps the dev-tools gallery's view settings in Compose saveable state as a flat list, so they
 * can be restored when the state is rebuilt. Enum settings are stored by name and matched back
 * against their entries on restore. Missing or unrecognized values fall back to fixed defaults
 * rather than failing.
 */

/**
 * Index order in save must match the reads in restore. Group and mode restore as null whenever the
 * saved name matches no entry. Booleans missing or not Boolean restore as false for showPayload
 * and true for railOpen.
 */
val ToolGalleryStateSaver: Saver<ToolGalleryState, Any> = listSaver(
    save = { s ->
        listOf(
            s.tab.name,
            s.group?.name ?: "",
            s.mode?.name ?: "",
            s.phase.name,
            s.width.name,
            s.theme.name,
            s.showPayload,
            s.railOpen
        )
    },
    restore = { list ->
        ToolGalleryState(
            tab = enumOrDefault(list.getOrNull(0), GalleryTab.entries, GalleryTab.CATALOG),
            group = SpecimenGroup.entries.firstOrNull { it.name == list.getOrNull(1) },
            mode = ChatMode.entries.firstOrNull { it.name == list.getOrNull(2) },
            phase = enumOrDefault(list.getOrNull(3), PhaseFilter.entries, PhaseFilter.ALL),
            width = enumOrDefault(list.getOrNull(4), ColumnWidth.entries, ColumnWidth.PHONE),
            theme = enumOrDefault(list.getOrNull(5), GalleryTheme.entries, GalleryTheme.APP),
            showPayload = list.getOrNull(6) as? Boolean ?: false,
            railOpen = list.getOrNull(7) as? Boolean ?: true
        )
    }
)

// Finds the entry whose name matches the saved value, or returns the fallback.
private fun <T : Enum<T>> enumOrDefault(saved: Any?, entries: List<T>, fallback: T): T =
    entries.firstOrNull { it.name == saved } ?: fallback
