/*
 * Renders the publish-a-volume form from one PublishVolumeState snapshot and turns every user
 * action into a PublishIntent sent through onIntent, holding no state of its own. Control runs top
 * to bottom with early returns: a loading, error or empty-volume state stops after one caption;
 * otherwise volume chips are shown, and the rest appears only once a volume is selected. That rest
 * is the optional editor slot, the readiness checklist, genre and language chips, the synopsis
 * field with a word counter, and the acknowledgement toggles. Each callback is wrapped in remember
 * keyed on onIntent, plus the item key inside loops, so its lambda keeps the same identity across
 * recompositions while those keys stay the same.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_checklist
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_genres
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_language
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_language_custom
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_no_volumes
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_pick_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_readiness_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_readiness_loading
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_refresh
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_synopsis
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_synopsis_hint
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_volumes_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_volumes_loading
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.publish.PublicationLanguages
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishVolumeState
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.SectionLabel
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * onOpenProfile and onOpenAccount are only forwarded to ReadinessChecklist, and presentationEditor
 * is a nullable slot drawn between the volume chips and the checklist.
 */
@Composable
internal fun PublishBody(
    state: PublishVolumeState,
    onIntent: (PublishIntent) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenAccount: () -> Unit,
    presentationEditor: (@Composable () -> Unit)?,
) {
    // The guards run in this order, so while isLoadingVolumes is true any volumesError is not
    // shown; each branch returns, so only one caption ever renders here.
    if (state.isLoadingVolumes) {
        CenteredCaption(stringResource(Res.string.community_publish_volumes_loading))
        return
    }
    // Retrying sends RetryLoad; the same error object is handed to ErrorWithRetry for display.
    state.volumesError?.let { error ->
        ErrorWithRetry(
            message = stringResource(Res.string.community_publish_volumes_error),
            error = error,
            onRetry = remember(onIntent) { { onIntent(PublishIntent.RetryLoad) } },
        )
        return
    }
    // Reached only when not loading and no error, so an empty list gets its own caption instead of
    // an empty chip row.
    if (state.volumes.isEmpty()) {
        CenteredCaption(stringResource(Res.string.community_publish_no_volumes))
        return
    }

    // Volume selection
    SectionLabel(
        text = stringResource(Res.string.community_publish_volume),
        icon = LibraryMark.books,
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // A chip is highlighted by comparing ids against selectedVolume, so when selectedVolume is
        // null no chip is selected; remember is keyed on volume.id so each chip's lambda stays
        // bound to its own volume.
        state.volumes.forEach { volume ->
            ChoiceChip(
                label = volume.title,
                selected = volume.id == state.selectedVolume?.id,
                onSelected = remember(volume.id, onIntent) {
                    { onIntent(PublishIntent.SelectVolume(volume.id)) }
                },
            )
        }
    }

    // The local is used only for the null check; everything below still reads from state.
    val volume = state.selectedVolume
    if (volume == null) {
        Text(
            text = stringResource(Res.string.community_publish_pick_volume),
            style = Theme.text.bodyS,
            color = Theme.colors.muted,
        )
        return
    }

    // The editor slot appears only after a volume is chosen; passing null simply omits it.
    presentationEditor?.invoke()

    // Readiness checklist
    SectionLabel(
        text = stringResource(Res.string.community_publish_checklist),
        icon = ChromeIcons.checklist,
        trailing = {
            TextAction(
                text = stringResource(Res.string.community_publish_refresh),
                onClick = remember(onIntent) { { onIntent(PublishIntent.RefreshReadiness) } },
                leadingIcon = ChromeIcons.refresh,
            )
        },
    )
    // The loading caption and the error only replace the checklist while checks is empty. For
    // example, with isLoadingReadiness true and three existing checks, the else branch runs and
    // the previous rows stay visible during a refresh, and a failed refresh likewise keeps them.
    when {
        state.isLoadingReadiness && state.checks.isEmpty() ->
            CenteredCaption(stringResource(Res.string.community_publish_readiness_loading))
        state.readinessError != null && state.checks.isEmpty() ->
            ErrorWithRetry(
                message = stringResource(Res.string.community_publish_readiness_error),
                error = state.readinessError,
                onRetry = remember(onIntent) { { onIntent(PublishIntent.RefreshReadiness) } },
            )
        else -> ReadinessChecklist(
            rows = state.rows,
            onOpenProfile = onOpenProfile,
            onOpenAccount = onOpenAccount,
            synopsis = LibraryPresentation.synopsisOverBy(state.form.synopsis),
        )
    }

    // Genres
    SectionLabel(
        text = stringResource(Res.string.community_publish_genres),
        icon = LibraryMark.genre,
        trailing = {
            Text(
                text = "0–${CommunityPolicy.MAX_GENRES}",
                style = Theme.text.fineMeta,
                color = Theme.colors.muted,
            )
        },
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        // Genre.entries yields every enum constant in declaration order. The chip does not block
        // picking more than CommunityPolicy.MAX_GENRES; the trailing label only displays the
        // range, and each tap just sends ToggleGenre.
        Genre.entries.forEach { genre ->
            ChoiceChip(
                label = genreLabel(genre),
                selected = genre in state.form.genres,
                onSelected = remember(genre, onIntent) { { onIntent(PublishIntent.ToggleGenre(genre)) } },
            )
        }
    }

    // Language tag
    val languageKnown = PublicationLanguages.all.any { (tag, _) -> tag == state.form.language }
    // The custom-tag note appears only when form.language is non-empty and matches no tag in
    // PublicationLanguages.all; an empty language shows no note and leaves every chip unselected.
    SectionLabel(
        text = stringResource(Res.string.community_publish_language),
        icon = LibraryMark.language,
        trailing = {
            if (!languageKnown && state.form.language.isNotEmpty()) {
                // The text is capped to one line with an ellipsis so a long custom tag cannot push
                // the section label out of its row.
                Text(
                    text = stringResource(
                        Res.string.community_publish_language_custom,
                        state.form.language,
                    ),
                    style = Theme.text.fineMeta,
                    color = Theme.colors.topaz,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        // A chip is selected by exact tag equality and tapping sends SetLanguage with that tag;
        // there is no deselect chip, and a custom tag leaves all chips unselected.
        PublicationLanguages.all.forEach { (tag, label) ->
            ChoiceChip(
                label = label,
                selected = tag == state.form.language,
                onSelected = remember(tag, onIntent) {
                    { onIntent(PublishIntent.SetLanguage(tag)) }
                },
            )
        }
    }

    // Synopsis
    TellenyTextField(
        value = state.form.synopsis,
        onValueChange = remember(onIntent) {
            { value: String -> onIntent(PublishIntent.UpdateSynopsis(value)) }
        },
        label = stringResource(Res.string.community_publish_synopsis),
        placeholder = stringResource(Res.string.community_publish_synopsis_hint),
        error = state.form.synopsisTooLong,
        singleLine = false,
        trailingContent = {
            Text(
                text = "${CommunityPolicy.wordCount(state.form.synopsis)} / $SYNOPSIS_WORD_BUDGET",
                style = Theme.text.fineMeta,
                color = when {
                    // synopsisTooLong is checked first, so an over-budget synopsis shows topaz
                    // even though its word count also passes the minimum; the field's error flag
                    // uses the same value.
                    state.form.synopsisTooLong -> Theme.colors.topaz
                    // At or above SYNOPSIS_MIN_WORDS the counter is muted, and below it tertiary;
                    // wordCount runs again here, so the text and the colour are computed from the
                    // same synopsis string.
                    CommunityPolicy.wordCount(state.form.synopsis) >= SYNOPSIS_MIN_WORDS ->
                        Theme.colors.muted
                    else -> Theme.colors.tertiary
                },
            )
        },
    )

    // Acknowledgements
    PublishAcknowledgements(
        termsAccepted = state.form.termsAccepted,
        rightsAsserted = state.form.rightsAsserted,
        safetyPermitted = state.form.safetyPermitted,
        onTermsAcceptedChange = remember(onIntent) {
            { value: Boolean -> onIntent(PublishIntent.SetTermsAccepted(value)) }
        },
        onRightsAssertedChange = remember(onIntent) {
            { value: Boolean -> onIntent(PublishIntent.SetRightsAsserted(value)) }
        },
        onSafetyPermittedChange = remember(onIntent) {
            { value: Boolean -> onIntent(PublishIntent.SetSafetyPermitted(value)) }
        },
        onReadTerms = remember(onIntent) { { onIntent(PublishIntent.ShowTerms(true)) } },
    )
}
