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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_ai_note
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_group_account
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_group_ai
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_group_listing
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_group_manuscript
import com.dratebex.telleny.presentation.community.publish.ReadinessGroup
import com.dratebex.telleny.presentation.community.publish.ReadinessRow
import com.dratebex.telleny.presentation.community.publish.ReadinessRowStatus
import com.dratebex.telleny.systemdesign.component.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.clientcommunity.generated.resources.community_composer_too_long
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_open_account
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_open_profile
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_status_fail
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_status_pass
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_status_soon
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_chapters_have_text_fix_list
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_within_size_limit_fix_counts
import com.dratebex.telleny.contracts.publishing.ReadinessCheckCode
import com.dratebex.telleny.presentation.community.publish.ReadinessFix
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.detail.TextAction
import com.dratebex.telleny.presentation.community.ui.fixLabel
import com.dratebex.telleny.presentation.community.ui.groupedCount
import com.dratebex.telleny.presentation.community.ui.label
import androidx.compose.foundation.layout.height
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_dismiss
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_held_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_held_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_open_publications
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_pending_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_pending_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_published_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_published_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_stale_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_outcome_stale_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_submit
import com.dratebex.telleny.clientcommunity.generated.resources.community_terms_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_terms_close
import com.dratebex.telleny.clientcommunity.generated.resources.community_terms_title
import com.dratebex.telleny.presentation.community.publish.PublishOutcome
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialTextButton
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_volume_option
import com.dratebex.telleny.presentation.community.ui.feed.CommunityChip
import com.dratebex.telleny.clientcommunity.generated.resources.community_presentation_not_set
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_recheck
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.presentation.community.ui.detail.IconTextAction
import com.dratebex.telleny.presentation.community.ui.languageLabel
import com.dratebex.telleny.clientcommunity.generated.resources.community_terms_accept
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_publications
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_done
import com.dratebex.telleny.contracts.publishing.CoverReviewStatus
import com.dratebex.telleny.presentation.community.ui.mine.coverReviewNote
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton

/**
 * onOpenProfile and onOpenAccount are only forwarded to ReadinessChecklist, and presentationEditor
 * is a nullable slot drawn between the volume chips and the checklist.
 */
@Composable
private fun PublishBody(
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

/*
 * Renders a publish-readiness checklist. Rows are bucketed by group, and each bucket gets a header
 * with an icon, a localized title and a passed-over-live tally, then its row views, and, for the
 * AI review group only, a trailing note. Both navigation callbacks and synopsisOverBy are passed
 * unchanged to every ReadinessRowView.
 */

// Readiness checklist: rows grouped by their group, each group's header with its
// passed/live count, then the rows themselves.
@Composable
fun ReadinessChecklist(
    rows: List<ReadinessRow>,
    onOpenProfile: () -> Unit,
    onOpenAccount: () -> Unit,
    synopsisOverBy: Int = 0,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
        // groupBy keeps groups in the order they first appear in rows, so section order follows
        // the input list rather than the ReadinessGroup declaration order. A group with no rows
        // gets no header, and an empty list yields an empty Column.
        for ((group, groupRows) in rows.groupBy { it.group }) {
            // COMING_SOON rows are left out of the denominator. For example, four rows with one
            // coming soon and two passing show "2/3".
            val live = groupRows.count { it.status != ReadinessRowStatus.COMING_SOON }
            // Only PASS counts as passed, so a COMING_SOON row is never counted here.
            val passed = groupRows.count { it.status == ReadinessRowStatus.PASS }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(LibraryMark.group(group), null, Modifier.size(14.dp), Theme.colors.muted)
                Spacer(Modifier.width(Theme.spacing.sm))
                Text(
                    stringResource(
                        when (group) {
                            // This when is exhaustive over ReadinessGroup, so adding a group value
                            // requires a matching title string here.
                            ReadinessGroup.ACCOUNT -> Res.string.community_publish_group_account
                            ReadinessGroup.MANUSCRIPT -> Res.string.community_publish_group_manuscript
                            ReadinessGroup.LISTING -> Res.string.community_publish_group_listing
                            ReadinessGroup.AI_REVIEW -> Res.string.community_publish_group_ai
                        },
                    ),
                    color = Theme.colors.offBlack,
                    style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
                    modifier = Modifier.weight(1f),
                )
                // When every row in the group is COMING_SOON, live is 0 and the tally is hidden
                // rather than showing "0/0".
                if (live > 0) {
                    // The approved colour is used only when all live rows pass, as in "3/3", while
                    // "2/3" is dim. The per-group test tag lets tests find each tally.
                    Text(
                        "$passed/$live",
                        color = if (passed == live) Theme.colors.approved else Theme.colors.dim,
                        style = Theme.text.monoStamp,
                        modifier = Modifier.testTag(PublishTags.groupCount(group)),
                    )
                }
            }
            // Rows keep the relative order they had in the input list.
            groupRows.forEach { ReadinessRowView(it, onOpenProfile, onOpenAccount, synopsisOverBy) }
            // The note follows the AI review rows even when none of them are live.
            if (group == ReadinessGroup.AI_REVIEW) {
                Text(
                    stringResource(Res.string.community_publish_ai_note),
                    color = Theme.colors.dim,
                    style = Theme.text.bodyXs,
                )
            }
        }
    }
}

/*
 * Renders one row of the publish-readiness checklist. The row has an icon tile, the check's title
 * with a pass, fail or coming-soon badge and, for failing checks only, a hint text and an optional
 * link. The row's status picks every color. The hint is chosen from the row's code and details,
 * and falls back to the code's generic fix label. The composable does no navigation itself: the
 * caller supplies onOpenProfile and onOpenAccount, and passes synopsisOverBy separately from the
 * row.
 */

/**
 * synopsisOverBy is read only for a failing SYNOPSIS_SET row. A value of 0 or less sends that row
 * to the generic fix label instead of the too-long message.
 */
@Composable
private fun ReadinessRowView(
    row: ReadinessRow,
    onOpenProfile: () -> Unit,
    onOpenAccount: () -> Unit,
    synopsisOverBy: Int,
) {
    val colors = Theme.colors
    // The test tag is built from the row's code, so UI tests can find each check's row on its own.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .testTag(PublishTags.row(row.code)),
        verticalAlignment = Alignment.Top,
    ) {
        // Mark tile.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(Theme.shapes.sm))
                .background(colors.creamDark),
            contentAlignment = Alignment.Center,
        ) {
            // The mark is decorative and has no content description. Coming-soon rows use the
            // dimmer tone so they look inactive next to checks that apply.
            Icon(
                LibraryMark.readiness(row.code),
                null,
                Modifier.size(15.dp),
                if (row.status == ReadinessRowStatus.COMING_SOON) colors.dim else colors.muted,
            )
        }
        Spacer(Modifier.width(Theme.spacing.md))
        // weight(1f) gives this column all the width left after the 30dp tile and the spacer.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title also takes weight(1f), which keeps the badge against the right edge. A
                // long title then wraps instead of pushing the badge out.
                Text(
                    stringResource(row.code.label()),
                    color = if (row.status == ReadinessRowStatus.COMING_SOON) colors.dim else colors.offBlack,
                    style = Theme.text.bodyM,
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(Theme.spacing.sm))
                // Both whens cover all three statuses with no else branch. If a status is added,
                // this code will not compile until it gets its own icon, tone and label.
                val (icon, tone) = when (row.status) {
                    ReadinessRowStatus.PASS -> ChromeIcons.checkCircle to colors.approved
                    ReadinessRowStatus.FAIL -> ChromeIcons.warning to colors.rejected
                    ReadinessRowStatus.COMING_SOON -> LibraryMark.time to colors.dim
                }
                val label = when (row.status) {
                    ReadinessRowStatus.PASS -> Res.string.community_publish_status_pass
                    ReadinessRowStatus.FAIL -> Res.string.community_publish_status_fail
                    ReadinessRowStatus.COMING_SOON -> Res.string.community_publish_status_soon
                }
                MetaLabel(icon, stringResource(label), color = tone)
            }
            // Only FAIL rows get a hint or an action. PASS and COMING_SOON rows show just the
            // title and badge.
            if (row.status == ReadinessRowStatus.FAIL) {
                // The first matching branch wins, and each specific branch needs its data to be
                // present. For example, CHAPTERS_HAVE_TEXT with positions [2, 5] formats the list
                // hint with "2, 5". With an empty list it drops to the generic fix label.
                val fix = when {
                    row.code == ReadinessCheckCode.CHAPTERS_HAVE_TEXT &&
                        row.details.chapterPositions.isNotEmpty() ->
                        stringResource(Res.string.community_readiness_chapters_have_text_fix_list, row.details.chapterPositions.joinToString(", "))
                    row.code == ReadinessCheckCode.SYNOPSIS_SET && synopsisOverBy > 0 ->
                        stringResource(Res.string.community_composer_too_long, synopsisOverBy)
                    // The !! calls below depend on both counts being checked for null here. Each
                    // count goes through groupedCount before it is put into the message.
                    row.code == ReadinessCheckCode.WITHIN_SIZE_LIMIT &&
                        row.details.actualCount != null &&
                        row.details.maximumCount != null ->
                        stringResource(
                            Res.string.community_readiness_within_size_limit_fix_counts,
                            groupedCount(row.details.actualCount!!),
                            groupedCount(row.details.maximumCount!!),
                        )
                    else -> row.code.fixLabel()?.let { stringResource(it) }
                }
                if (fix != null) {
                    Text(fix, color = colors.muted, style = Theme.text.bodyS)
                }
                // The action does not depend on the hint, so a failing row may show a hint, a
                // link, both or neither. Any other fix value shows no link.
                when (row.fix) {
                    ReadinessFix.OPEN_PROFILE -> TextAction(stringResource(Res.string.community_publish_open_profile), colors.accentDark, onClick = onOpenProfile)
                    ReadinessFix.OPEN_ACCOUNT -> TextAction(stringResource(Res.string.community_publish_open_account), colors.accentDark, onClick = onOpenAccount)
                    else -> Unit
                }
            }
        }
    }
}

/*
 * Renders the volume-publishing sheet's submit footer, terms modal and outcome modal from a
 * PublishVolumeState. User actions go back as PublishIntent values through onIntent, so these
 * composables keep no state of their own. Closing the outcome modal and opening the user's
 * publications go through plain callbacks. The state decides what appears: selectedVolume gates
 * the footer, submitError adds an error line, canPublish and isSubmitting drive the submit button,
 * and PublishOutcome picks the outcome modal's text and footer.
 */

/**
 * Shows an optional failure line above the submit button, and only once a volume is selected.
 */
@Composable
private fun SubmitFooter(state: PublishVolumeState, onIntent: (PublishIntent) -> Unit) {
    // Nothing to submit until a volume is picked.
    if (state.selectedVolume == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.sm),
    ) {
        // Only the generic failed message is shown, not the error's content. The spacer lives
        // inside this branch, so no gap is left when there is no error.
        if (state.submitError != null) {
            Text(
                text = stringResource(Res.string.community_publish_failed),
                color = Theme.colors.rejected,
                style = Theme.text.bodyS,
            )
            Spacer(Modifier.height(Theme.spacing.xs))
        }
        // Tapping sends PublishIntent.Publish. The button is disabled unless canPublish and shows
        // its loading look while isSubmitting. The fixed test tag lets UI tests find it.
        EditorialPrimaryButton(
            label = stringResource(Res.string.community_publish_submit),
            onClick = { onIntent(PublishIntent.Publish) },
            modifier = Modifier.testTag("community_publish_submit"),
            enabled = state.canPublish,
            loading = state.isSubmitting,
            size = EditorialButtonSize.Lg,
            leadingIcon = ChromeIcons.Publish,
        )
    }
}

/**
 * The modal's dismiss action and its close button both send ShowTerms(false), so the terms are
 * hidden through the state holder either way.
 */
@Composable
private fun TermsView(onIntent: (PublishIntent) -> Unit) {
    CommunityModal(
        title = stringResource(Res.string.community_terms_title),
        onDismiss = { onIntent(PublishIntent.ShowTerms(false)) },
        footer = {
            EditorialPrimaryButton(
                label = stringResource(Res.string.community_terms_close),
                onClick = { onIntent(PublishIntent.ShowTerms(false)) },
                fillWidth = true,
            )
        },
        scrollable = false,
    ) {
        Text(
            text = stringResource(Res.string.community_terms_body),
            color = Theme.colors.inkMuted,
            style = Theme.text.body,
        )
    }
}

/**
 * Builds a modal for a finished publish attempt. The title and body come from the outcome, and the
 * footer action depends on it too.
 */
@Composable
private fun OutcomeView(
    state: PublishVolumeState,
    outcome: PublishOutcome,
    onIntent: (PublishIntent) -> Unit,
    onDismiss: () -> Unit,
    onOpenMyPublications: () -> Unit,
) {
    // Each branch pairs the title resource, which is resolved below at the modal, with the body
    // string, which is resolved here. Because when is used as an expression, every PublishOutcome
    // value needs a branch.
    val (title, body) = when (outcome) {
        PublishOutcome.PENDING_REVIEW -> Res.string.community_publish_outcome_pending_title to
            stringResource(Res.string.community_publish_outcome_pending_body)
        // The published body is formatted with the selected volume's number; for example, volume 3
        // gives 3. It falls back to 1 when no volume is selected.
        PublishOutcome.PUBLISHED -> Res.string.community_publish_outcome_published_title to
            stringResource(Res.string.community_publish_outcome_published_body,
                state.selectedVolume?.volumeNumber ?: 1)
        PublishOutcome.HELD -> Res.string.community_publish_outcome_held_title to
            stringResource(Res.string.community_publish_outcome_held_body)
        PublishOutcome.STALE -> Res.string.community_publish_outcome_stale_title to
            stringResource(Res.string.community_publish_outcome_stale_body)
    }
    CommunityModal(
        title = stringResource(title),
        onDismiss = onDismiss,
        footer = {
            if (outcome == PublishOutcome.PENDING_REVIEW) {
                // Pending review is the only outcome that offers navigation to the user's
                // publications, through onOpenMyPublications.
                EditorialTextButton(
                    label = stringResource(Res.string.community_publish_outcome_open_publications),
                    onClick = onOpenMyPublications,
                )
            } else if (outcome == PublishOutcome.STALE) {
                // A stale outcome offers a resubmit that sends Publish again, using the same label
                // as the footer's submit button.
                EditorialPrimaryButton(
                    label = stringResource(Res.string.community_publish_submit),
                    onClick = { onIntent(PublishIntent.Publish) },
                    fillWidth = true,
                )
            } else {
                // Published and held outcomes only offer a dismiss, which calls the same onDismiss
                // as closing the modal.
                EditorialPrimaryButton(
                    label = stringResource(Res.string.community_publish_outcome_dismiss),
                    onClick = onDismiss,
                    fillWidth = true,
                )
            }
        },
    ) {
        Text(text = body, color = Theme.colors.inkMuted, style = Theme.text.body)
        // Shows the generic failure line under the body whenever submitError is set, such as when
        // a resubmit from the stale outcome fails.
        if (state.submitError != null) {
            Spacer(Modifier.height(Theme.spacing.xs))
            Text(
                text = stringResource(Res.string.community_publish_failed),
                color = Theme.colors.rejected,
                style = Theme.text.bodyS,
            )
        }
    }
}

/*
 * Builds the slot composables for the volume-publishing sheet: a footer that delegates to
 * SubmitFooter, a padded column that hosts PublishBody, and a flow-row body with one chip per
 * volume. All three read the same PublishVolumeState and report user actions only through
 * onIntent, so a selection comes back to the screen as a new state rather than being held here.
 */

// Footer slot of the publish sheet modal.
@Composable
private fun PublishVolumeSheetFooter(state: PublishVolumeState, onIntent: (PublishIntent) -> Unit) {
    SubmitFooter(state, onIntent)
}

// Content slot of the publish sheet modal.
@Composable
private fun ColumnScope.PublishVolumeSheetContent(
    state: PublishVolumeState,
    onIntent: (PublishIntent) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenAccount: () -> Unit,
    presentationEditor: @Composable () -> Unit,
) {
    // The test tag lets UI tests find the whole sheet body.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg)
            .testTag("community_publish_sheet"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.base),
    ) {
        PublishBody(state, onIntent, onOpenProfile, onOpenAccount, presentationEditor)
        // spacedBy adds a base gap before this spacer, so the bottom gap after the body is base
        // plus sm.
        Spacer(Modifier.height(Theme.spacing.sm))
    }
}

// One selectable chip per volume; the title is appended only when it is not blank.
@Composable
private fun FlowRowScope.PublishBodyFlowRowContent(
    state: PublishVolumeState,
    onIntent: (PublishIntent) -> Unit,
) {
    state.volumes.forEach { volume ->
        Box(modifier = Modifier.testTag(PublishTags.volume(volume.volumeNumber))) {
            val volumeLabel = stringResource(Res.string.community_publish_volume_option, volume.volumeNumber)
            // For volume 2 titled "Dawn", the label is the option text followed by " · Dawn"; a
            // null or whitespace-only title gives the option text alone.
            val label = volume.takeIf { !it.title.isNullOrBlank() }?.let { "$volumeLabel · ${it.title}" } ?: volumeLabel
            // A chip is highlighted only when its volumeId equals selectedVolumeId, so no chip is
            // highlighted when nothing matches.
            CommunityChip(
                label = label,
                selected = volume.volumeId == state.selectedVolumeId,
                onClick = { onIntent(PublishIntent.SelectVolume(volume.volumeId)) },
            )
        }
    }
}

/*
 * Turns the publish form held in PublishVolumeState into controls, and turns each tap or edit into
 * a PublishIntent passed to the caller's onIntent callback. These helpers only read state.form and
 * keep no state of their own. Click lambdas are remembered, keyed on onIntent and the chip's item,
 * so recomposition reuses them unless those change. The chip helpers extend FlowRowScope, so they
 * can only be called inside a FlowRow.
 */

// Composable helpers that build the recheck action, genre chips, language value,
// language chips and synopsis change handler used by the publish body.

@Composable
private fun PublishRecheckAction(onIntent: (PublishIntent) -> Unit) {
    // Tapping sends RefreshReadiness, which asks for the readiness check to run again.
    IconTextAction(
        label = stringResource(Res.string.community_publish_recheck),
        icon = ChromeIcons.refresh,
        tone = Theme.colors.accentDark,
        onClick = remember(onIntent) { { onIntent(PublishIntent.RefreshReadiness) } },
    )
}

@Composable
private fun FlowRowScope.PublishGenreChips(state: PublishVolumeState, onIntent: (PublishIntent) -> Unit) {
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
private fun PublishLanguageValue(languageKnown: Boolean, state: PublishVolumeState) {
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
private fun FlowRowScope.PublishLanguageChips(state: PublishVolumeState, onIntent: (PublishIntent) -> Unit) {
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
private fun PublishSynopsisChange(onIntent: (PublishIntent) -> Unit, text: String) {
    onIntent(PublishIntent.SetSynopsis(text))
}

/*
 * Builds parts of the publish-volume sheet: a synopsis character counter and an accept bar for the
 * terms view, plus helpers that turn checkbox Boolean callbacks into PublishIntent values. These
 * pieces only read PublishVolumeState. Every user action goes out through the onIntent callback,
 * so state changes are left to whoever handles the intents.
 */

/**
 * Synopsis character counter shown in [PublishBody]. When the synopsis is too long a
 * warning icon is shown and the count turns to the rejected colour.
 */
@Composable
private fun SynopsisCounter(state: PublishVolumeState) {
    // One flag drives both the warning icon and the counter colour, so the two always agree.
    val over = state.form.synopsisTooLong
    Row(
        modifier = Modifier.testTag("community_publish_synopsis_count"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (over) {
            Icon(
                ChromeIcons.Warning,
                contentDescription = null,
                modifier = Modifier.size(11.dp),
                tint = Theme.colors.rejected,
            )
            // The spacer is added only with the icon, so an under-limit counter has no leading
            // gap.
            Spacer(Modifier.width(Theme.spacing.xs))
        }
        // Shows the raw synopsis length against a fixed 1000, so a 1200-character synopsis reads
        // "1200/1000".
        Text(
            text = "${state.form.synopsis.length}/1000",
            color = if (over) Theme.colors.rejected else Theme.colors.dim,
            style = Theme.text.monoStamp,
        )
    }
}

/**
 * Wraps the checked value in an intent, so ticking the box sends SetTerms(true) and unticking
 * sends SetTerms(false).
 */
private fun onTermsChecked(onIntent: (PublishIntent) -> Unit): (Boolean) -> Unit =
    { onIntent(PublishIntent.SetTerms(it)) }

/**
 * Same forwarding as the terms helper, sending SetRights with the checked value.
 */
private fun onRightsChecked(onIntent: (PublishIntent) -> Unit): (Boolean) -> Unit =
    { onIntent(PublishIntent.SetRights(it)) }

/**
 * Same forwarding, sending SetSafety with the checked value.
 */
private fun onSafetyChecked(onIntent: (PublishIntent) -> Unit): (Boolean) -> Unit =
    { onIntent(PublishIntent.SetSafety(it)) }

/**
 * Accept button at the bottom of [TermsView]: accepting sets the terms and closes the terms view.
 */
@Composable
private fun TermsAcceptBar(onIntent: (PublishIntent) -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.sm),
    ) {
        // The click lambda is remembered with onIntent as its key, so the same instance is reused
        // across recompositions until onIntent changes.
        EditorialPrimaryButton(
            stringResource(Res.string.community_terms_accept),
            remember(onIntent) {
                {
                    // Terms are accepted first, then the view is hidden, so the acceptance is sent
                    // before the terms view is closed.
                    onIntent(PublishIntent.SetTerms(true))
                    onIntent(PublishIntent.ShowTerms(false))
                }
            },
            size = EditorialButtonSize.Lg,
        )
    }
}

/*
 * Draws the closing part of a volume publish sheet: a column of action buttons chosen by the
 * publish outcome, and the outcome text with an optional cover review note below it.
 * OutcomeActions turns each click into either a PublishIntent sent through onIntent or a plain
 * callback, so any change of state goes back to the caller. OutcomeMessage reads
 * PublishVolumeState only for its cover review status, which decides both whether the note appears
 * and what colour it takes.
 */

/**
 * onIntent is called only from the stale branch. Every other outcome leaves the sheet through
 * onDismiss or onOpenMyPublications, so the caller must supply both.
 */
@Composable
private fun OutcomeActions(
    outcome: PublishOutcome,
    onIntent: (PublishIntent) -> Unit,
    onDismiss: () -> Unit,
    onOpenMyPublications: () -> Unit,
) {
    // Buttons stack left-aligned with sm spacing between them. They are inset lg at the sides,
    // like the message text, so both line up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the STALE value takes this branch. Any other outcome, whatever it reports, gets the
        // Done and My publications pair.
        if (outcome == PublishOutcome.STALE) {
            // A stale outcome offers a re-check instead of the usual exit buttons.
            EditorialPrimaryButton(
                label = stringResource(Res.string.community_publish_recheck),
                onClick = { onIntent(PublishIntent.RetryAfterStale) },
                size = EditorialButtonSize.Lg,
            )
        } else {
            EditorialPrimaryButton(
                label = stringResource(Res.string.community_publish_done),
                onClick = onDismiss,
                size = EditorialButtonSize.Lg,
            )
            EditorialSecondaryButton(
                label = stringResource(Res.string.community_my_publications),
                onClick = onOpenMyPublications,
                size = EditorialButtonSize.Lg,
            )
        }
    }
}

/** The outcome message, followed by the cover review note when there is one. */
@Composable
private fun ColumnScope.OutcomeMessage(body: String, state: PublishVolumeState) {
    // The test tag lets UI tests find the message text whichever outcome string was passed as
    // body.
    Text(
        text = body,
        style = Theme.text.displayN,
        color = Theme.colors.offBlack,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.base)
            .testTag("community_publish_outcome"),
    )
    // Cover review note, highlighted when the cover was rejected.
    coverReviewNote(state.coverReview)?.let { note ->
        Text(
            text = stringResource(note),
            style = Theme.text.bodyS,
            color = if (state.coverReview == CoverReviewStatus.REJECTED) {
                // Only REJECTED uses the rejected colour, and every other status that still yields
                // a note falls to muted. A status whose coverReviewNote is null shows no note at
                // all.
                Theme.colors.rejected
            } else {
                Theme.colors.muted
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Theme.spacing.lg)
                .padding(bottom = Theme.spacing.base)
                .testTag("community_publish_outcome_cover"),
        )
    }
}
