/*
 * Lays out one usage row in a world dossier, with a chapter label on the left and a right-aligned
 * stack of date stamps. Each date is formatted by dashboardReadableDate using the current app
 * locale code and an em dash argument. The result is then inserted into a localized format string
 * resource.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_chapter_fallback
import com.dratebex.telleny.clientstory.generated.resources.world_record_first_seen_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_last_seen_format
import com.dratebex.telleny.contracts.world.StoryNodeUsageDTO
import com.dratebex.telleny.core.presentation.dashboardReadableDate
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Renders one story node usage entry in the dossier: its chapter label and the
// first and last seen dates.
@Composable
internal fun DossierUsageRow(entry: StoryNodeUsageDTO) {
    // Read once from LocalAppLocale so both date stamps use the same locale code; a change of
    // locale recomposes the row.
    val locale = LocalAppLocale.current.code
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the date column leaves, so a long label is cut
        // to one line with an ellipsis instead of pushing the dates out. A null chapterLabel shows
        // the fallback string resource.
        Text(
            text = entry.chapterLabel ?: stringResource(Res.string.world_record_chapter_fallback),
            style = Theme.text.bodyM,
            color = Theme.colors.offBlack,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).padding(end = Theme.spacing.sm),
        )
        // End alignment keeps both stamps flush right even when one is shorter than the other.
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = stringResource(
                    Res.string.world_record_first_seen_format,
                    dashboardReadableDate(entry.firstSeenAt, "\u2014", locale),
                ),
                style = Theme.text.monoStamp,
                color = Theme.colors.dim,
            )
            // The last seen date is only shown when it differs from the first one.
            if (entry.lastSeenAt != null && entry.lastSeenAt != entry.firstSeenAt) {
                // Uses the same monoStamp style and dim color as the first-seen line, so the two
                // stamps read as a pair.
                Text(
                    text = stringResource(
                        Res.string.world_record_last_seen_format,
                        dashboardReadableDate(entry.lastSeenAt, "\u2014", locale),
                    ),
                    style = Theme.text.monoStamp,
                    color = Theme.colors.dim,
                )
            }
        }
    }
}
