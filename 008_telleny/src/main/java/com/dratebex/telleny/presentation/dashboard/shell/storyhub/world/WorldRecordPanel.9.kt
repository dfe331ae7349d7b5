/*
 * Renders one labelled world-record field as a column: a dim single-line label, then either a
 * localized note or a wrapping set of bordered chips, one for each entry that worldChipValues
 * returns for the raw string. Nothing is stored except the remembered chip list, so callers pass
 * the label and raw value on every composition.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_no_values_note
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Read-only display of a labelled value, split into chips; shows a note when there are no values.
@Composable
internal fun WorldReadChips(label: String, value: String) {
    // The chip list is cached against value, so worldChipValues runs again only when the raw
    // string changes, not on every recomposition; a new label alone reuses the existing list.
    val values = remember(value) { worldChipValues(value) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
    ) {
        // The label is clipped to one line, so a long label cannot push the chips or the note
        // further down.
        Text(
            text = label,
            maxLines = 1,
            style = TextStyle(
                color = Theme.colors.dim,
                fontSize = 11.sp,
                fontFamily = monoFontFamily(),
            ),
        )
        // When the list is empty, whatever raw string produced it, the localized note replaces the
        // chip row, so the field never shows a bare label.
        if (values.isEmpty()) {
            Text(
                text = stringResource(Res.string.world_record_no_values_note),
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    color = Theme.colors.dim,
                    fontSize = 14.sp,
                    fontFamily = displayFontFamily(),
                ),
            )
        } else {
            // Chips that do not fit the width wrap onto further rows, with the same xs gap between
            // chips and between rows.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            ) {
                // Chips follow the list order, and duplicate entries each get their own chip
                // because nothing here filters them.
                values.forEach { itemValue ->
                    Box(
                        modifier = Modifier
                            .background(Theme.colors.surfaceDeep)
                            .border(1.dp, Theme.colors.rule)
                            .padding(horizontal = Theme.spacing.sm, vertical = 4.dp),
                    ) {
                        Text(
                            text = itemValue,
                            color = Theme.colors.text,
                            style = TextStyle(
                                fontSize = 13.sp,
                                fontFamily = displayFontFamily(),
                            ),
                        )
                    }
                }
            }
        }
    }
}

/** The entries of a list value: comma-separated, trimmed, blanks dropped. */
private fun worldChipValues(value: String): List<String> = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
