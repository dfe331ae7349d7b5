/*
 * Shows an optional expiration timestamp in a tappable settings row and lets the user set, preset
 * or clear it through a date picker dialog. The incoming ISO-8601 string is parsed to epoch millis
 * to seed the picker, and it is formatted with the app locale for display. Selections go back out
 * as an ISO string through onExpiresAtChange, and null means no expiry. A local showPicker flag
 * opens and closes the dialog. The preset chips share the picker state and the captured nowMillis,
 * so presets only move the pending selection until Done is pressed, while both clear actions
 * report null immediately.
 */
package com.dratebex.telleny.presentation.settings.admin.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.action_cancel
import com.dratebex.telleny.clientsettings.generated.resources.action_done
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_chip_day_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_chip_no_expiry
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_clear_a11y
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_expires_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_label
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_expiration_none
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.DateFormatter
import com.dratebex.telleny.datetime.FormatStyle
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.systemdesign.component.DatePicker
import com.dratebex.telleny.systemdesign.component.DatePickerDialog
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.TextButton
import com.dratebex.telleny.systemdesign.component.rememberDatePickerState
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

import org.jetbrains.compose.resources.stringResource

/**
 * Section editor for the optional scheduled expiration. A tappable row
 * shows the current value; tapping opens a date picker dialog. Clearing the
 * date removes the schedule.
 *
 * @param expiresAt current ISO-8601 expiration timestamp, or null for no expiry.
 * @param onExpiresAtChange callback invoked with the new timestamp or null.
 * @param modifier Modifier applied to the row.
 */
@Composable
fun AdminExpirationPicker(
    expiresAt: String?,
    onExpiresAtChange: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val accent = Theme.colors.accent
    val localeTag = LocalAppLocale.current.code
    // Only the dialog's visibility is held here; the committed value always comes from the
    // caller's expiresAt, so the row changes only after the caller feeds a new value back in.
    var showPicker by remember { mutableStateOf(false) }

    // selectableDates enforces floor-only boundary (no ceiling)
    val nowMillis = remember { Clock.System.now().toEpochMilliseconds() }

    // A string that fails to parse becomes null instead of throwing, so the picker then opens with
    // no preselected date while the row still shows text built from the raw string.
    val currentMillis = expiresAt?.let {
        runCatching { Instant.parse(it).toEpochMilliseconds() }.getOrNull()
    }
    // The SelectableDates check compares each day's millis against nowMillis, which is captured
    // once when first composed, so the floor does not advance while this composable stays on
    // screen.
    val pickerState = rememberDatePickerState(
        initialSelectedDateMillis = currentMillis,
        selectableDates = object : SelectableDates {
            /** Only dates at or after [nowMillis] are selectable. */
            override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis >= nowMillis
        },
    )

    // Null here when there is no expiry, which makes the value line below fall back to the "none"
    // string; the raw string is passed as the formatter's fallback.
    val dateText = expiresAt?.let {
        stringResource(
            Res.string.settings_admin_expiration_expires_format,
            DateFormats.ofLocalizedDate(FormatStyle.MEDIUM).formatIso(it, localeTag, fallback = it),
        )
    }

    // The whole row opens the dialog; the clear button nested inside has its own clickable, so a
    // tap on it clears the value rather than opening the picker.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Theme.colors.surfaceElevated)
            .border(
                width = 1.dp,
                color = Theme.colors.border.copy(alpha = 0.5f),
                shape = RoundedCornerShape(14.dp),
            )
            .clickable {
                pickerState.selectedDateMillis = currentMillis
                showPicker = true
            }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Icon pill
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(accent.copy(alpha = 0.08f))
                .border(0.5.dp, accent.copy(alpha = 0.15f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Decorative icon with no content description; the label text beside it carries the
            // meaning.
            Icon(
                imageVector = ChromeIcons.calendar,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = accent.copy(alpha = 0.8f),
            )
        }

        // Label + value col
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(Res.string.settings_admin_expiration_label),
                color = Theme.colors.muted,
                style = Theme.typography.labelMedium.copy(
                    fontFamily = displayFontFamily(),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.3.sp,
                ),
            )
            // Accent color marks a set expiry and dim color marks none, keyed on expiresAt itself
            // rather than on whether it parsed.
            Text(
                text = dateText ?: stringResource(Res.string.settings_admin_expiration_none),
                color = if (expiresAt != null) accent else Theme.colors.dim,
                style = Theme.typography.bodyMedium.copy(
                    fontFamily = displayFontFamily(),
                    fontWeight = FontWeight.Medium,
                ),
            )
        }

        // Clear button (only when date set)
        if (expiresAt != null) {
            // Shown only when a value exists; tapping reports null straight to the caller without
            // opening the dialog.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .clickable { onExpiresAtChange(null) }
                    .background(Theme.colors.border.copy(alpha = 0.4f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = ChromeIcons.close,
                    contentDescription = stringResource(Res.string.settings_admin_expiration_clear_a11y),
                    modifier = Modifier.size(14.dp),
                    tint = Theme.colors.muted,
                )
            }
        }
    }

    if (showPicker) {
        // Done converts the picker's selection to an ISO instant string, or reports null if
        // nothing is selected, which clears the expiry. Cancel and outside dismissal only hide the
        // dialog, so preset or calendar changes are dropped and the caller is never notified.
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        onExpiresAtChange(
                            pickerState.selectedDateMillis?.let { millis ->
                                Instant.fromEpochMilliseconds(millis).toString()
                            }
                        )
                        showPicker = false
                    },
                ) { Text(stringResource(Res.string.action_done)) }
            },
            dismissButton = {
                TextButton(onClick = { showPicker = false }) {
                    Text(stringResource(Res.string.action_cancel))
                }
            },
        ) {
            // Quick-select preset chips
            ExpirationPresetChips(
                onPresetSelected = { offsetMillis ->
                    pickerState.selectedDateMillis = nowMillis + offsetMillis
                },
                onClear = {
                    onExpiresAtChange(null)
                    showPicker = false
                },
            )
            // Placed after the chips and bound to the same pickerState, so a preset tap moves the
            // calendar's highlighted date at once.
            DatePicker(state = pickerState)
        }
    }
}

/**
 * Renders a horizontally scrolling row of day-offset chips plus a no-expiry chip; it reports
 * offsets only, and the caller adds them to its own nowMillis.
 */
@Composable
private fun ExpirationPresetChips(
    onPresetSelected: (offsetMillis: Long) -> Unit,
    onClear: () -> Unit,
) {
    val accent = Theme.colors.accent
    // Each entry pairs a localized label with the offset in milliseconds, e.g. 7 days becomes 7 ×
    // 86,400,000 = 604,800,000 ms. With nowMillis = 1,000,000,000, the 1-day chip selects
    // 1,086,400,000, keeping the current time of day rather than a midnight.
    val presets = listOf(1L, 3L, 7L, 30L, 90L).map { days ->
        stringResource(Res.string.settings_admin_expiration_chip_day_format, days) to
            days.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    }

    // Horizontal scrolling lets the six chips overflow a narrow dialog instead of being squeezed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label and offset are destructured from each pair; the click passes the offset
        // unchanged.
        presets.forEach { (label, offset) ->
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50.dp))
                    .background(accent.copy(alpha = 0.08f))
                    .border(1.dp, accent.copy(alpha = 0.25f), RoundedCornerShape(50.dp))
                    .clickable { onPresetSelected(offset) }
                    .padding(horizontal = 14.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = label,
                    color = accent,
                    style = Theme.typography.labelMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
            }
        }

        // No-expiry clear chip
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(50.dp))
                .background(Theme.colors.border.copy(alpha = 0.3f))
                .border(1.dp, Theme.colors.border.copy(alpha = 0.5f), RoundedCornerShape(50.dp))
                .clickable { onClear() }
                .padding(horizontal = 14.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The no-expiry chip calls onClear, which in the caller reports null and closes the
            // dialog, so it takes effect without pressing Done.
            Text(
                text = stringResource(Res.string.settings_admin_expiration_chip_no_expiry),
                color = Theme.colors.muted,
                style = Theme.typography.labelMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
    }
}
