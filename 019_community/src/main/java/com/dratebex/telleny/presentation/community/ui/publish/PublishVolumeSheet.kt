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
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_no_volumes
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_pick_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_readiness_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_readiness_loading
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_synopsis
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_synopsis_hint
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_volumes_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_volumes_loading
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.publish.PublicationLanguages
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishForm
import com.dratebex.telleny.presentation.community.publish.PublishVolumeState
import com.dratebex.telleny.presentation.community.ui.CommunityModal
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
        PublishBodyFlowRowContent(state, onIntent)
    }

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
            PublishRecheckAction(onIntent)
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
            synopsisOverBy = LibraryPresentation.synopsisOverBy(state.form.synopsis),
        )
    }

    // Genres
    SectionLabel(
        text = stringResource(Res.string.community_publish_genres),
        icon = LibraryMark.genre,
        trailing = {
            Text(
                text = "0–${PublishForm.MAX_GENRES}",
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
        PublishGenreChips(state, onIntent)
    }
    genresHint()

    val languageKnown = PublicationLanguages.all.any { (tag, _) -> tag == state.form.language }
    // The custom-tag note appears only when form.language is non-empty and matches no tag in
    // PublicationLanguages.all; an empty language shows no note and leaves every chip unselected.
    SectionLabel(
        text = stringResource(Res.string.community_publish_language),
        icon = LibraryMark.language,
        trailing = {
            PublishLanguageValue(languageKnown, state)
        },
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        // A chip is selected by exact tag equality and tapping sends SetLanguage with that tag;
        // there is no deselect chip, and a custom tag leaves all chips unselected.
        PublishLanguageChips(state, onIntent)
    }

    TellenyTextField(
        value = state.form.synopsis,
        onValueChange = remember(onIntent) { { value: String -> PublishSynopsisChange(onIntent, value) } },
        label = stringResource(Res.string.community_publish_synopsis),
        hint = stringResource(Res.string.community_publish_synopsis_hint),
        isError = state.form.synopsisTooLong,
        singleLine = false,
        trailingLabel = { SynopsisCounter(state) },
    )

    PublishAcknowledgements(
        terms = state.form.termsAccepted,
        rights = state.form.rightsAsserted,
        safety = state.form.safetyPermitted,
        onTerms = remember(onIntent) { onTermsChecked(onIntent) },
        onRights = remember(onIntent) { onRightsChecked(onIntent) },
        onSafety = remember(onIntent) { onSafetyChecked(onIntent) },
        onReadTerms = remember(onIntent) { { onIntent(PublishIntent.ShowTerms(true)) } },
    )
}

/**
 * The publish hub: the story's volumes, the chosen volume's presentation editor, the readiness
 * checklist, the listing form and the attestations, with the submit footer below. An outcome
 * replaces the form with its result dialog; the terms and the cover cropper open over it.
 */
@Composable
internal fun PublishVolumeSheet(
    state: PublishVolumeState,
    onIntent: (PublishIntent) -> Unit,
    onDismiss: () -> Unit,
    onOpenProfile: () -> Unit,
    onOpenAccount: () -> Unit,
    onOpenMyPublications: () -> Unit,
    presentationContent: (@Composable () -> Unit)?,
    cropContent: (@Composable () -> Unit)?,
) {
    val outcome = state.outcome
    if (outcome != null) {
        OutcomeView(state, outcome, onIntent, onDismiss, onOpenMyPublications)
    } else {
        CommunityModal(
            title = state.storyTitle,
            onDismiss = onDismiss,
            footer = { PublishVolumeSheetFooter(state, onIntent) },
        ) {
            PublishVolumeSheetContent(state, onIntent, onOpenProfile, onOpenAccount, presentationContent ?: {})
        }
    }
    if (state.showingTerms) TermsView(onIntent)
    cropContent?.invoke()
}
