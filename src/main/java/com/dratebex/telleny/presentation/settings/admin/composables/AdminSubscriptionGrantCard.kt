/*
 * Shows one admin subscription grant as a card that can be selected. From the grant record it
 * builds a user label, a localized plan line and a list of badge chips, then passes them to
 * GrantCard inside a rounded, bordered box. Selection changes only the box styling. Clicking works
 * only when an onClick callback is given.
 */
package com.dratebex.telleny.presentation.settings.admin.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_chip_no_expiry
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_expires_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_granted_by_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_subscription_plan_format
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.systemdesign.component.GrantCard
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
fun AdminSubscriptionGrantCard(
    record: AdminSubscriptionGrantResponse,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val colors = Theme.colors
    val localeTag = LocalAppLocale.current.code
    // Prefer the e-mail, then the username, then a truncated user id.
    val userLabel = when {
        // The blank check means this branch runs only with a non-null e-mail. In the last branch,
        // a 20-character id shows its first 16 characters plus an ellipsis, while a 16-character
        // id shows in full.
        !record.userEmail.isNullOrBlank() -> record.userEmail!!
        !record.userUsername.isNullOrBlank() -> "@${record.userUsername}"
        else -> record.userId.take(16) + if (record.userId.length > 16) "…" else ""
    }
    val planSecondary = stringResource(
        Res.string.settings_admin_subscription_plan_format,
        subscriptionPlanLabel(record.planKey),
    )
    val chips = buildList {
        // add returns Unit, so the elvis branch runs only when the granter e-mail is null or
        // blank. At most one granted-by chip appears, and the e-mail wins over grantedBy.
        record.grantedByEmail?.takeIf { it.isNotBlank() }?.let {
            add(stringResource(Res.string.settings_admin_granted_by_format, it))
        } ?: record.grantedBy?.takeIf { it.isNotBlank() }?.let {
            add(stringResource(Res.string.settings_admin_granted_by_format, it))
        }
        // Blank reasons are dropped, and a present reason is shown as its own chip, unchanged.
        record.reason?.takeIf { it.isNotBlank() }?.let { add(it) }
        // A null endsAt adds the no-expiry chip instead, so exactly one expiry chip always comes
        // last. If the date can't be formatted, the raw ISO string is shown.
        record.endsAt?.let { iso ->
            val label = DateFormats.ofLocalizedDate(FormatStyle.MEDIUM).formatIso(
                iso = iso,
                localeTag = localeTag,
                fallback = iso,
            )
            add(stringResource(Res.string.settings_admin_expiration_expires_format, label))
        } ?: add(stringResource(Res.string.settings_admin_expiration_chip_no_expiry))
    }
    // Clipping comes before background and border, so the fill follows the 14dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .then(
                if (isSelected) Modifier
                    .background(colors.accent.copy(alpha = 0.04f))
                    .border(1.5.dp, colors.accent, RoundedCornerShape(14.dp))
                else Modifier
                    .background(colors.paper)
                    .border(1.dp, colors.border, RoundedCornerShape(14.dp))
            )
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .fillMaxWidth(),
    ) {
        // No icon or trailing content is passed, so the card holds only the label, plan line and
        // chips.
        GrantCard(
            label = userLabel,
            secondary = planSecondary,
            badges = chips,
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = null,
            trailing = null,
        )
    }
}
