/*
 * Shows a testing-only entry for adding credits and, when tapped, a bottom sheet where an amount
 * is typed or picked from presets. TestingCreditRefill keeps the open flag and amount text in a
 * draft object and passes them into TestingCreditRefillSheet, which only reports edits, dismissal
 * and confirmation back through callbacks. Confirmation is validated in the outer composable: a
 * blank amount becomes 200,000, other text must parse to a positive Long, and only then is
 * onRefill called and the sheet closed. The sheet's button, placeholder and chips use the same
 * 200,000 default, so what is shown matches what gets sent.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_add_credits_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_adding_credits
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_credits_unit
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_testing_add_credits_default_hint
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_testing_add_credits_desc
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_testing_add_credits_title
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.component.FilterChip
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.SheetRow
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.a11y.closeContentDescription
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Chip labels use integer division, so each preset should be a whole number of thousands or
 * millions: 200_000 shows "200K", 5_000_000 shows "5M", but 1_500_000 would show "1M".
 */
public val testingCreditRefillPresets: List<Long> = listOf(50_000L, 200_000L, 1_000_000L, 5_000_000L)

/**
 * Draws nothing unless the state allows refills. The default draft is remembered per call site,
 * and a caller may pass its own draft to hold the open flag and amount elsewhere.
 */
@Composable
public fun TestingCreditRefill(
    state: SubscriptionUiState,
    draft: TestingCreditRefillDraft = remember { TestingCreditRefillDraft() },
    onRefill: (Long) -> Unit,
) {
    if (!state.canRefillCredits) return
    // These locals delegate to the draft's properties, so every read and write below goes straight
    // to the draft rather than to local copies.
    var open by draft::open
    var value by draft::value
    // Shared by the row, the sheet's button, field and chips: everything is inert while a refill
    // runs, the state is loading, or purchase actions are locked.
    val enabled = !state.isRefilling && !state.isLoading && !state.purchaseActionsLocked
    GroupCard {
        // Clicking clears any earlier amount before opening, so each visit starts empty and shows
        // the default placeholder.
        SheetRow(
            stringResource(
                if (state.isRefilling) Res.string.settings_usage_adding_credits
                else Res.string.settings_usage_add_credits_cta
            ),
            modifier = Modifier.testTag("usage.refill.open"),
            onClick = {
                value = ""
                open = true
            },
            enabled = enabled,
        ) {
            // The trailing slot swaps the chevron for a spinner while a refill is in progress,
            // matching the label switch above.
            if (state.isRefilling) {
                CircularProgressIndicator(modifier = Modifier.size(Theme.spacing.lg))
            } else {
                Icon(ChromeIcons.ChevronRight, contentDescription = null, tint = Theme.colors.dim)
            }
        }
    }
    Text(
        stringResource(Res.string.settings_usage_testing_add_credits_desc),
        modifier = Modifier.padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.sm),
        color = Theme.colors.muted,
        style = Theme.text.bodyXs,
    )
    // The sheet is composed only while open; dismissing just clears the flag and leaves the typed
    // amount in the draft until the next open clears it.
    if (open) {
        TestingCreditRefillSheet(
            value = value,
            onValueChange = { value = it },
            enabled = enabled,
            refilling = state.isRefilling,
            onDismiss = { open = false },
            onConfirm = {
                // An empty amount falls back to the default of 200,000.
                val units = if (value.isBlank()) 200_000L else value.toLongOrNull()
                if (enabled && units != null && units > 0L) {
                    // Traced: "" gives 200,000 and refills; "0" gives 0 and is rejected; a number
                    // too large for a Long gives null and is rejected. When rejected, nothing is
                    // sent and the sheet stays open. The enabled check repeats here so a confirm
                    // during loading or a lock does nothing.
                    onRefill(units)
                    // Closing happens only after a refill request was sent.
                    open = false
                }
            },
        )
    }
}

/**
 * Holds no amount state of its own; the text comes from the caller and every edit goes back
 * through onValueChange. The only local state is the focus flag.
 */
@Composable
internal fun TestingCreditRefillSheet(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    refilling: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    val title = stringResource(Res.string.settings_usage_testing_add_credits_title)
    val spacing = Theme.spacing
    // Set by the text field's focus listener and read by the container row to draw the focus ring.
    var focused by remember { mutableStateOf(false) }
    val fieldShape = RoundedCornerShape(Theme.shapes.xxl)
    EditorialBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("usage.refill.modal"),
        header = {
            EditorialSheetHeader(title, onDismiss, closeContentDescription = closeContentDescription())
        },
        footer = {
            Column(verticalArrangement = Arrangement.spacedBy(spacing.sm)) {
                // The enable rule mirrors onConfirm's validation. An empty field is allowed
                // because it means the default. "0" and text too large for a Long both fall to 0
                // here, so the button stays disabled for exactly the inputs onConfirm would
                // reject.
                EditorialPrimaryButton(
                    label = stringResource(
                        if (refilling) Res.string.settings_usage_adding_credits
                        else Res.string.settings_usage_add_credits_cta
                    ),
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth().testTag("usage.refill.submit"),
                    // An empty field submits the default amount; otherwise it must be positive.
                    enabled = enabled && (value.isEmpty() || (value.toLongOrNull() ?: 0L) > 0L),
                    loading = refilling,
                )
                // The same description shown under the entry row is repeated below the button.
                Text(
                    stringResource(Res.string.settings_usage_testing_add_credits_desc),
                    modifier = Modifier.fillMaxWidth(),
                    color = Theme.colors.muted,
                    textAlign = TextAlign.Center,
                    style = Theme.text.bodyXs,
                )
            }
        },
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).testTag("usage.refill.sheet"),
            verticalArrangement = Arrangement.spacedBy(spacing.md),
        ) {
            // The row draws the field's background, hairline border and focus ring with one shape,
            // so the ring follows the rounded corners. The unit label sits beside the input inside
            // the same box.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Theme.colors.paper, fieldShape)
                    .border(Dp.Hairline, Theme.colors.border, fieldShape)
                    .editorialFocusRing(focused, Theme.shapes.xxl)
                    .padding(horizontal = spacing.base)
                    .heightIn(min = spacing.mega),
                horizontalArrangement = Arrangement.spacedBy(spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field is locked by both flags, so it stays read-only during a refill even if
                // the caller's enabled value does not include that. Because of the digit filter, a
                // paste such as "1,000" arrives as "1000", and blank and empty mean the same thing
                // for the value.
                BasicTextField(
                    value = value,
                    // Only digits are accepted.
                    onValueChange = { next -> onValueChange(next.filter { it in '0'..'9' }) },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { focused = it.isFocused }
                        .testTag("usage.refill.amount")
                        .semantics { contentDescription = title },
                    enabled = enabled && !refilling,
                    textStyle = Theme.text.displayL.copy(
                        color = Theme.colors.offBlack,
                        fontFamily = monoFontFamily(),
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    cursorBrush = SolidColor(Theme.colors.accent),
                    decorationBox = { inner ->
                        Box {
                            // The placeholder is the formatted default amount, so an empty field
                            // shows what confirming it would send.
                            if (value.isEmpty()) {
                                Text(
                                    formatUnits(200_000L),
                                    color = Theme.colors.muted,
                                    style = Theme.text.displayL.copy(fontFamily = monoFontFamily()),
                                )
                            }
                            // The inner field is drawn after the placeholder so the cursor and any
                            // typed text sit on top of it.
                            inner()
                        }
                    },
                )
                Text(
                    stringResource(Res.string.settings_usage_credits_unit),
                    color = Theme.colors.muted,
                    style = Theme.text.monoLabel,
                )
            }
            // The default hint sits between the amount field and the preset chips.
            Text(
                stringResource(Res.string.settings_usage_testing_add_credits_default_hint),
                color = Theme.colors.muted,
                style = Theme.text.bodyS,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.sm),
            ) {
                testingCreditRefillPresets.forEach { units ->
                    val current = value.toLongOrNull() ?: if (value.isEmpty()) 200_000L else null
                    // A click writes the preset as plain digits, for example "1000000", which
                    // parses back to 1,000,000 and marks the 1M chip as selected.
                    FilterChip(
                        selected = current == units,
                        onClick = { onValueChange(units.toString()) },
                        label = {
                            Text(
                                if (units >= 1_000_000L) "${units / 1_000_000L}M" else "${units / 1000L}K",
                                style = Theme.text.monoTag,
                            )
                        },
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = spacing.huge)
                            .testTag("usage.refill.preset.$units"),
                        enabled = enabled && !refilling,
                        shape = RoundedCornerShape(Theme.shapes.pill),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = Theme.colors.paper,
                            labelColor = Theme.colors.offBlack,
                            selectedContainerColor = Theme.colors.accentTint,
                            selectedLabelColor = Theme.colors.offBlack,
                        ),
                    )
                }
            }
            // A trailing gap adds space below the chips at the end of the scrollable content.
            Spacer(Modifier.height(spacing.lg))
        }
    }
}
