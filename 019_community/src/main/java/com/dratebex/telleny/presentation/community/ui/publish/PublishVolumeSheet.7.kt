/*
 * Builds parts of the publish-volume sheet: a synopsis character counter and an accept bar for the
 * terms view, plus helpers that turn checkbox Boolean callbacks into PublishIntent values. These
 * pieces only read PublishVolumeState. Every user action goes out through the onIntent callback,
 * so state changes are left to whoever handles the intents.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_terms_accept
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishVolumeState
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Synopsis character counter shown in [PublishBody]. When the synopsis is too long a
 * warning icon is shown and the count turns to the rejected colour.
 */
@Composable
internal fun SynopsisCounter(state: PublishVolumeState) {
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
internal fun onTermsChecked(onIntent: (PublishIntent) -> Unit): (Boolean) -> Unit =
    { onIntent(PublishIntent.SetTerms(it)) }

/**
 * Same forwarding as the terms helper, sending SetRights with the checked value.
 */
internal fun onRightsChecked(onIntent: (PublishIntent) -> Unit): (Boolean) -> Unit =
    { onIntent(PublishIntent.SetRights(it)) }

/**
 * Same forwarding, sending SetSafety with the checked value.
 */
internal fun onSafetyChecked(onIntent: (PublishIntent) -> Unit): (Boolean) -> Unit =
    { onIntent(PublishIntent.SetSafety(it)) }

/**
 * Accept button at the bottom of [TermsView]: accepting sets the terms and closes the terms view.
 */
@Composable
internal fun TermsAcceptBar(onIntent: (PublishIntent) -> Unit) {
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
