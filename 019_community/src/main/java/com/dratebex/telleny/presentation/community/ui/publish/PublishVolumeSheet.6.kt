/*
 * Turns the publish form held in PublishVolumeState into controls, and turns each tap or edit into
 * a PublishIntent passed to the caller's onIntent callback. These helpers only read state.form and
 * keep no state of their own. Click lambdas are remembered, keyed on onIntent and the chip's item,
 * so recomposition reuses them unless those change. The chip helpers extend FlowRowScope, so they
 * can only be called inside a FlowRow.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_not_set
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_recheck
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.presentation.community.publish.PublicationLanguages
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishVolumeState
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.detail.IconTextAction
import com.dratebex.telleny.presentation.community.ui.feed.CommunityChip
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.presentation.community.ui.languageLabel
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Composable helpers that build the recheck action, genre chips, language value,
// language chips and synopsis change handler used by the publish body.

@Composable
internal fun PublishRecheckAction(onIntent: (PublishIntent) -> Unit) {
    // Tapping sends RefreshReadiness, which asks for the readiness check to run again.
    IconTextAction(
        label = stringResource(Res.string.community_publish_recheck),
        icon = ChromeIcons.refresh,
        tone = Theme.colors.accentDark,
        onClick = remember(onIntent) { { onIntent(PublishIntent.RefreshReadiness) } },
    )
}

@Composable
internal fun FlowRowScope.PublishGenreChips(state: PublishVolumeState, onIntent: (PublishIntent) -> Unit) {
    // At most three genres can be selected; unselected chips are disabled once full.
    val full = state.form.genres.size >= 3
    // Chips follow GenreCode declaration order, one per entry.
    GenreCode.entries.forEach { genre ->
        val selected = genre in state.form.genres
        // For example, with three genres chosen, full is true: those three stay enabled so they
        // can be deselected, and every other chip is disabled until one is removed.
        CommunityChip(
            label = stringResource(genre.label()),
            selected = selected,
            enabled = selected || !full,
            icon = LibraryMark.genre(genre),
            onClick = remember(onIntent, genre) { { onIntent(PublishIntent.ToggleGenre(genre)) } },
        )
    }
}

@Composable
internal fun PublishLanguageValue(languageKnown: Boolean, state: PublishVolumeState) {
    // The caller decides languageKnown; when it is true, a null language still reaches
    // languageLabel as an empty string through orEmpty.
    Text(
        text = if (languageKnown) languageLabel(state.form.language.orEmpty()) else stringResource(Res.string.community_presentation_not_set),
        modifier = Modifier.testTag("community_publish_language_value"),
        color = if (languageKnown) Theme.colors.dim else Theme.colors.rejected,
        style = Theme.text.monoStamp,
    )
}

@Composable
internal fun FlowRowScope.PublishLanguageChips(state: PublishVolumeState, onIntent: (PublishIntent) -> Unit) {
    // A chip is selected when its value equals form.language, so at most one language chip shows
    // as selected.
    PublicationLanguages.all.forEach { (value, label) ->
        CommunityChip(
            label = label,
            selected = state.form.language == value,
            onClick = remember(onIntent, value) { { onIntent(PublishIntent.SetLanguage(value)) } },
        )
    }
}

/**
 * Not composable; it forwards the raw text as SetSynopsis with no trimming or length check here.
 */
internal fun PublishSynopsisChange(onIntent: (PublishIntent) -> Unit, text: String) {
    onIntent(PublishIntent.SetSynopsis(text))
}
