/*
 * Draws the report sheet's body from a ReportDraft and passes reason taps and note edits back
 * through callbacks. The composable holds no state of its own, so the caller must feed an updated
 * draft back in for the checks and text to change.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_note
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_note_hint
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.presentation.community.detail.ReportDraft
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.SheetCheckRow
import com.dratebex.telleny.systemdesign.component.SheetDivider
import com.dratebex.telleny.systemdesign.component.SheetSection
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Body of the report sheet: the list of report reasons with their check rows, then the note field.
@Composable
internal fun ColumnScope.ReportSheetContent(
    draft: ReportDraft,
    onReason: (ReportReason) -> Unit,
    onNote: (String) -> Unit,
) {
    // The column takes full width with horizontal inset, and its direct children (section,
    // spacers, field) sit 2.dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        SheetSection(label = stringResource(Res.string.community_report_reason)) {
            // Every reason gets a row, in the enum's declaration order; a divider goes only before
            // rows after the first, so four reasons would give three dividers.
            ReportReason.entries.forEachIndexed { index, reason ->
                if (index > 0) SheetDivider()
                // This is single-choice: only the entry equal to draft.reason is checked, and if
                // it matches none, no row is checked.
                val selected = draft.reason == reason
                SheetCheckRow(
                    label = stringResource(reason.label()),
                    selected = selected,
                    onClick = { onReason(reason) },
                    modifier = Modifier.semantics {
                        // Mirrors the same comparison into semantics so accessibility services
                        // report which row is checked.
                        this.selected = draft.reason == reason
                    },
                )
            }
        }

        Spacer(Modifier.height(Theme.spacing.sm))

        // Multi-line because the note is free text, and its shown value always comes from the
        // draft, never from local edits.
        TellenyTextField(
            value = draft.note,
            onValueChange = onNote,
            label = stringResource(Res.string.community_report_note),
            hint = stringResource(Res.string.community_report_note_hint),
            singleLine = false,
        )

        // Trailing space after the field at the sheet's bottom edge.
        Spacer(Modifier.height(Theme.spacing.base))
    }
}
