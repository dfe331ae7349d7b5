/*
 * Renders the legal footer for subscription screens: an auto-renewal note above a row of links to
 * the terms and the privacy policy, plus an optional restore action. billingUnit and autoRenewNote
 * are pure helpers, and autoRenewNote supplies the note's default resource from the current
 * platform. The composable reads the URI handler and app locale from composition locals, so it
 * must run inside a composition that provides them. The tag constants mark the note and the two
 * links for lookups by test tag; the restore link gets no tag.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_auto_renew_note
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_auto_renew_note_app_store
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_auto_renew_note_google_play
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_privacy_link
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_restore_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_terms_link
import com.dratebex.telleny.contracts.privacy.PrivacyPolicyContract
import com.dratebex.telleny.feature.subscription.billing.models.Period
import com.dratebex.telleny.feature.subscription.billing.models.TimeUnit
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.platform.Platform
import com.dratebex.telleny.platform.currentPlatform
import com.dratebex.telleny.systemdesign.component.MonoLink
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

internal const val SUBSCRIPTION_TERMS_LINK_TAG = "subscription_terms_link"
internal const val SUBSCRIPTION_PRIVACY_LINK_TAG = "subscription_privacy_link"
internal const val SUBSCRIPTION_AUTO_RENEW_TAG = "subscription_auto_renew_note"

// Normalizes a billing period to the unit shown to the user; 7 days read as a week, 12 months as a year.
internal fun billingUnit(period: Period?): TimeUnit =
    when {
        // A missing period falls back to months, so a caller always gets a unit to show.
        period == null -> TimeUnit.MONTH
        // Only exactly 7 days becomes a week; 14 days stays DAY, since just the unit is returned
        // and not a count.
        period.unit == TimeUnit.DAY && period.value == 7 -> TimeUnit.WEEK
        // Likewise only exactly 12 months becomes YEAR; a 6-month period stays MONTH.
        period.unit == TimeUnit.MONTH && period.value == 12 -> TimeUnit.YEAR
        // UNKNOWN is mapped to MONTH like null, so the result is never UNKNOWN; any other unit
        // passes through unchanged.
        period.unit == TimeUnit.UNKNOWN -> TimeUnit.MONTH
        else -> period.unit
    }

/**
 * The note names the store only for iOS and Android; every other platform gets the generic text.
 */
internal fun autoRenewNote(platform: Platform): StringResource =
    when (platform) {
        Platform.IOS -> Res.string.settings_subscription_auto_renew_note_app_store
        Platform.ANDROID -> Res.string.settings_subscription_auto_renew_note_google_play
        else -> Res.string.settings_subscription_auto_renew_note
    }

/**
 * centered switches column alignment, note text alignment and link font size together. A null
 * onRestore hides the restore link, and restoreEnabled affects only that link. The default note is
 * resolved from currentPlatform at each call.
 */
@Composable
internal fun SubscriptionLegalNotice(
    modifier: Modifier = Modifier,
    centered: Boolean = false,
    onRestore: (() -> Unit)? = null,
    restoreEnabled: Boolean = true,
    note: StringResource = autoRenewNote(currentPlatform),
) {
    val uriHandler = LocalUriHandler.current
    val termsUrl = PrivacyPolicyContract.termsUrl()
    // The privacy URL depends on the locale code, so a locale change yields a new URL, and the
    // remember key on the privacy link then builds a new click lambda.
    val privacyUrl = PrivacyPolicyContract.publicUrl(LocalAppLocale.current.code)
    // Only the centered layout overrides the link text style, at 15 sp on top of bodyS; otherwise
    // null is passed through to MonoLink.
    val linkStyle =
        if (centered) Theme.text.bodyS.copy(fontSize = 15.sp) else null
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        Text(
            text = stringResource(note),
            modifier = Modifier.testTag(SUBSCRIPTION_AUTO_RENEW_TAG),
            style = Theme.typography.labelSmall.copy(fontFamily = bodyFontFamily()),
            color = Theme.colors.dim,
            textAlign = if (centered) TextAlign.Center else null,
        )
        // A centered row keeps its content width so the column's centering applies. An uncentered
        // row spans the full width and is shifted left by Theme.spacing.sm.
        val rowModifier =
            if (centered) {
                Modifier
            } else {
                Modifier
                    .fillMaxWidth()
                    .offset(x = -Theme.spacing.sm)
            }
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MonoLink(
                text = stringResource(Res.string.settings_subscription_terms_link),
                onClick = remember(uriHandler, termsUrl) { { uriHandler.openUri(termsUrl) } },
                modifier = Modifier.testTag(SUBSCRIPTION_TERMS_LINK_TAG),
                style = linkStyle,
            )
            MonoLink(
                text = stringResource(Res.string.settings_subscription_privacy_link),
                onClick = remember(uriHandler, privacyUrl) { { uriHandler.openUri(privacyUrl) } },
                modifier = Modifier.testTag(SUBSCRIPTION_PRIVACY_LINK_TAG),
                style = linkStyle,
            )
            // The caller's lambda is passed as is, not remembered, so whether it stays the same
            // instance across recompositions depends on the caller.
            onRestore?.let {
                MonoLink(
                    text = stringResource(Res.string.settings_subscription_restore_cta),
                    onClick = it,
                    enabled = restoreEnabled,
                    style = linkStyle,
                )
            }
        }
    }
}
