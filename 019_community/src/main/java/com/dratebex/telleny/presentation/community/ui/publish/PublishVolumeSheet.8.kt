/*
 * Draws the closing part of a volume publish sheet: a column of action buttons chosen by the
 * publish outcome, and the outcome text with an optional cover review note below it.
 * OutcomeActions turns each click into either a PublishIntent sent through onIntent or a plain
 * callback, so any change of state goes back to the caller. OutcomeMessage reads
 * PublishVolumeState only for its cover review status, which decides both whether the note appears
 * and what colour it takes.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_publications
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_done
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_recheck
import com.dratebex.telleny.contracts.publishing.CoverReviewStatus
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishOutcome
import com.dratebex.telleny.presentation.community.publish.PublishVolumeState
import com.dratebex.telleny.presentation.community.ui.mine.coverReviewNote
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * onIntent is called only from the stale branch. Every other outcome leaves the sheet through
 * onDismiss or onOpenMyPublications, so the caller must supply both.
 */
@Composable
internal fun OutcomeActions(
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
internal fun ColumnScope.OutcomeMessage(body: String, state: PublishVolumeState) {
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
