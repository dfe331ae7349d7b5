/*
 * Renders a labeled, tappable date field that opens a Material 3 date picker dialog and reports
 * the chosen UTC millis, or null, through onSelect. The only local state is the open flag. Tapping
 * the field sets it, and dismissing, cancelling or confirming clears it. While the flag is set,
 * the picker state is remembered from selectedUtcMillis, so each opening starts from the caller's
 * current value rather than the last unconfirmed choice. The displayed text always comes from
 * valueText, so the caller must turn the millis it receives back into valueText and
 * selectedUtcMillis.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dratebex.telleny.systemdesign.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The labeled date input. The caller supplies an already-formatted [valueText] if the
 * user picked a date before, or null to show [placeholder]. Tapping opens the M3 DatePicker in a
 * dialog, pre-selecting [selectedUtcMillis]. When a value exists and the field is enabled, a clear
 * Icon button appears at the end: tapping it calls [onSelect] with null.
 *
 * @param valueText formatted chosen date, or null.
 * @param selectedUtcMillis UTC millis of the chosen date, for the picker's initial selection.
 * @param placeholder text shown while [valueText] is null; empty by default.
 * @param trailingLabel optional trailing content in the top row.
 * @param caption optional helper line under the field.
 */
@Composable
fun DateField(
    label: String,
    valueText: String?,
    selectedUtcMillis: Long?,
    onSelect: (Long?) -> Unit,
    confirmLabel: String,
    cancelLabel: String,
    clearLabel: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    trailingLabel: (@Composable () -> Unit)? = null,
    caption: String? = null,
    yearRange: IntRange = DatePickerDefaults.YearRange,
    /**
     * Latest UTC millis selectable; later dates are disabled through `SelectableDates`.
     */
    latestSelectableUtcMillis: Long? = null,
    initialDisplayedUtcMillis: Long? = null,
    enabled: Boolean = true,
    fieldTestTag: String? = null,
) {
    // Drives both the dialog's presence and the field's accent border, so the field looks active
    // for as long as the picker is shown.
    var open by remember { mutableStateOf(false) }
    val colors = Theme.colors
    val text = Theme.text
    // A single shape instance is shared by clip, background and border so the ripple, fill and
    // outline follow the same corners.
    val shape = RoundedCornerShape(12.dp)

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                style = text.bodyS.copy(fontWeight = FontWeight.Medium),
                color = colors.muted,
            )
            // When trailingLabel is null nothing is emitted, and SpaceBetween leaves the label
            // alone at the start of the row.
            trailingLabel?.invoke()
        }
        // Separates the label row from the field; the caption below uses a smaller 4.dp gap.
        Spacer(Modifier.height(6.dp))

        // Tapping the field opens the date picker; the optional test tag sits on the field itself.
        Row(modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.paper, shape)
            .border(1.dp, if (open) colors.accent else colors.border, shape)
            .clickable(enabled = enabled, role = Role.Button, onClickLabel = label) { open = true }
            .semantics {
                // The label is merged with the value so a screen reader hears both, e.g. label "L"
                // with value "V" reads "L, V", and only "L" when empty.
                contentDescription = if (valueText != null) "$label, $valueText" else label
            }
            .then(if (fieldTestTag != null) Modifier.testTag(fieldTestTag) else Modifier)
            .heightIn(min = Theme.layout.touchTarget)
            .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the text take all free width, pushing the trailing icon to the end
            // of the row.
            Text(
                text = valueText ?: placeholder,
                style = text.bodyM,
                color = if (valueText != null) colors.offBlack else colors.muted,
                modifier = Modifier.weight(1f),
            )
            // Clear button: only shown when there's something to clear and the field is enabled.
            // Its test tag is the field's tag with a "_clear" suffix.
            if (valueText != null && enabled) {
                // The clear button has its own clickable, so a tap on it calls onSelect(null)
                // without opening the picker.
                Box(modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .clickable(role = Role.Button, onClickLabel = clearLabel) { onSelect(null) }
                    .semantics { contentDescription = clearLabel }
                    .then(if (fieldTestTag != null) Modifier.testTag("${fieldTestTag}_clear") else Modifier),
                    contentAlignment = Alignment.Center) {
                    // The icon has no description because the surrounding Box already carries
                    // clearLabel.
                    Icon(imageVector = ChromeIcons.close, contentDescription = null,
                        modifier = Modifier.size(14.dp), tint = colors.muted)
                }
            } else {
                // The calendar icon appears when there is no value or the field is disabled, so a
                // disabled field with a value shows no way to clear it.
                Icon(imageVector = ChromeIcons.calendar, contentDescription = null,
                    modifier = Modifier.size(18.dp), tint = colors.muted)
            }
        }

        // The caption and its spacer are emitted together, so an absent caption leaves no gap
        // under the field.
        if (caption != null) {
            Spacer(Modifier.height(4.dp))
            Text(text = caption, style = text.bodyXs, color = colors.muted)
        }
    }

    // Since the picker state is remembered inside this branch, it is forgotten when the dialog
    // closes and rebuilt on the next opening.
    if (open) {
        // Dates after latestSelectableUtcMillis and years outside yearRange can't be selected.
        val latest = latestSelectableUtcMillis
        // A fresh object is built on each recomposition while open, capturing the current latest
        // value and yearRange.
        val selectableDates = object : SelectableDates {
            // The comparison is inclusive: with latest = X, a date at exactly X can be picked but
            // X + 1 cannot; null leaves every date open.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                latest == null || utcTimeMillis <= latest
            override fun isSelectableYear(year: Int): Boolean =
                year in yearRange
        }
        // The displayed month prefers the current selection and falls back to
        // initialDisplayedUtcMillis; if both are null, the picker's own default applies.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = selectedUtcMillis,
            initialDisplayedMonthMillis = selectedUtcMillis ?: initialDisplayedUtcMillis,
            yearRange = yearRange,
            selectableDates = selectableDates,
        )
        // Confirm is disabled until the picker holds a selection, so confirming never sends null,
        // and clearing is only possible through the clear button. Cancel and an outside dismiss
        // close the dialog without calling onSelect.
        DatePickerDialog(
            onDismissRequest = { open = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        pickerState.selectedDateMillis?.let(onSelect)
                        open = false
                    },
                    enabled = pickerState.selectedDateMillis != null,
                ) { Text(confirmLabel) }
            },
            dismissButton = {
                TextButton(onClick = { open = false }) { Text(cancelLabel) }
            },
        ) {
            // A custom title and headline are passed only to set their padding; the headline
            // formats the picker's current selection with the default date formatter, not with
            // valueText.
            DatePicker(
                state = pickerState,
                title = {
                    DatePickerDefaults.DatePickerTitle(
                        displayMode = pickerState.displayMode,
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 12.dp),
                    )
                },
                headline = {
                    DatePickerDefaults.DatePickerHeadline(
                        selectedDateMillis = pickerState.selectedDateMillis,
                        displayMode = pickerState.displayMode,
                        dateFormatter = DatePickerDefaults.dateFormatter(),
                        modifier = Modifier.padding(start = 24.dp, end = 12.dp, bottom = 12.dp),
                    )
                },
            )
        }
    }
}
