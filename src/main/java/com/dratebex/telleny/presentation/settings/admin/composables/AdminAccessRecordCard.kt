/*
 * Turns one access record into display strings and hands them to a shared card drawn inside a
 * bordered, clickable box. The identity, capability labels and grantor are worked out first. They
 * feed a metadata list in a fixed order: grantor, capabilities, reason, expiry. The box modifier
 * then picks its border and background from the selection flag. Nothing is stored, and every
 * recomposition rebuilds the strings from the record and the current app locale.
 */
package com.dratebex.telleny.presentation.settings.admin.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_capability_credits
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_capability_early_features
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_capability_testing
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_chip_no_expiry
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_expires_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_granted_by_format
import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.systemdesign.component.GrantCard
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Tappable card rendering a single admin testing-access record built on the
 * [com.dratebex.telleny.systemdesign.component.GrantCard] primitive.
 *
 * The identity line is the user's email, falling back to `@username` and then
 * to a truncated user id. The grant metadata (granted by, capabilities,
 * optional reason, expiry date or "no expiry") is passed as the card's notes.
 *
 * The selected state is drawn as a 1.5 dp accent border over a 4% accent
 * surface tint.
 */
@Composable
internal fun AdminAccessRecordCard(
    record: AdminTestingAccessResponse,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val colors = Theme.colors
    // The locale comes from the composition local, so the expiry date follows the app's language
    // setting rather than the device's.
    val localeTag = LocalAppLocale.current.code

    // A blank value counts as missing at each step. Example: with no email or username, a
    // 20-character id shows its first 16 characters plus an ellipsis, while a 16-character id is
    // shown whole.
    val identity = record.userEmail?.takeIf { it.isNotBlank() }
        ?: record.userUsername?.takeIf { it.isNotBlank() }?.let { "@$it" }
        ?: record.userId.take(16).let { if (record.userId.length > 16) "$it\u2026" else it }

    // Labels are added in a fixed order: testing, early features, credits. If all three flags are
    // false, the list stays empty and no capability line is added.
    val capabilities = buildList {
        if (record.canUseTestingEndpoints) add(stringResource(Res.string.settings_admin_capability_testing))
        if (record.betaFeaturesEnabled) add(stringResource(Res.string.settings_admin_capability_early_features))
        if (record.canRefillCredits) add(stringResource(Res.string.settings_admin_capability_credits))
    }

    // The grantor's email is preferred over the raw grantedBy value. If both are null or blank,
    // the "granted by" line is left out.
    val grantedByLabel = record.grantedByEmail?.takeIf { it.isNotBlank() }
        ?: record.grantedBy?.takeIf { it.isNotBlank() }

    val metadata = buildList<String> {
        if (grantedByLabel != null) {
            add(stringResource(Res.string.settings_admin_granted_by_format, grantedByLabel))
        }
        if (capabilities.isNotEmpty()) {
            // Example: two enabled capabilities become one line, "A · B", joined by a middle dot.
            add(capabilities.joinToString(" \u00B7 "))
        }
        record.reason?.takeIf { it.isNotBlank() }?.let { add(it) }
        // add returns a non-null Boolean, so the elvis branch runs only when expiresAt is null.
        // Either way one expiry line is always added, which means metadata is never empty.
        record.expiresAt?.let {
            // The raw expiresAt string is passed as the fallback for formatIso.
            val formatted = DateFormats.ofLocalizedDate(FormatStyle.MEDIUM).formatIso(
                it,
                localeTag = localeTag,
                fallback = it,
            )
            add(stringResource(Res.string.settings_admin_expiration_expires_format, formatted))
        } ?: add(stringResource(Res.string.settings_admin_expiration_chip_no_expiry))
    }

    // The selected / unselected background and border are drawn by the
    // wrapping Box; the GrantCard sits inside it.
    val modifierWithBackground = modifier
        .clip(RoundedCornerShape(14.dp))
        .then(
            if (isSelected) {
                Modifier
                    .background(color = colors.accent.copy(alpha = 0.04f))
                    .border(width = 1.5.dp, color = colors.accent, shape = RoundedCornerShape(14.dp))
            } else {
                // The unselected state uses a thinner 1 dp border in the theme's border color on
                // the paper color. Both border shapes use the same 14 dp radius as the clip, so
                // the corners line up.
                Modifier
                    .background(color = colors.paper)
                    .border(width = 1.dp, color = colors.border, shape = RoundedCornerShape(14.dp))
            },
        )
        // The click surface attaches via the outer Box's clickable.
        .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })

    // Because the clip comes before background, border and clickable, the tint and the press
    // feedback stay inside the rounded corners. The click is disabled whenever onClick is null.
    Box(modifier = modifierWithBackground.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        GrantCard(
            identity,
            null,
            metadata,
            Modifier.fillMaxWidth(),
            {},
            null,
            null,
        )
    }
}
