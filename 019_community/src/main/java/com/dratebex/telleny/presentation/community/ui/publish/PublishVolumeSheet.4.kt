/*
 * Renders the volume-publishing sheet's submit footer, terms modal and outcome modal from a
 * PublishVolumeState. User actions go back as PublishIntent values through onIntent, so these
 * composables keep no state of their own. Closing the outcome modal and opening the user's
 * publications go through plain callbacks. The state decides what appears: selectedVolume gates
 * the footer, submitError adds an error line, canPublish and isSubmitting drive the submit button,
 * and PublishOutcome picks the outcome modal's text and footer.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientcommunity.generated.resources.Res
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
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishOutcome
import com.dratebex.telleny.presentation.community.publish.PublishVolumeState
import com.dratebex.telleny.presentation.community.ui.CommunityModal
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialTextButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Shows an optional failure line above the submit button, and only once a volume is selected.
 */
@Composable
internal fun SubmitFooter(state: PublishVolumeState, onIntent: (PublishIntent) -> Unit) {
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
internal fun TermsView(onIntent: (PublishIntent) -> Unit) {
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
internal fun OutcomeView(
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
