/*
 * Renders the top of an author profile: a row with the portrait beside a stacked eyebrow label,
 * name heading and handle, with an optional prose bio below it. The wide flag only enlarges the
 * portrait, and the professional flag adds a writer badge after the handle. All spacing, colours
 * and text styles come from the shared theme.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_eyebrow
import com.dratebex.telleny.contracts.user.AuthorSummaryDTO
import com.dratebex.telleny.presentation.community.ui.AuthorPortrait
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.WriterBadge
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.measure.ProseBand
import com.dratebex.telleny.systemdesign.foundation.measure.measureCap
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Lays out the author's portrait, display name, handle and an optional bio.
@Composable
internal fun Header(
    author: AuthorSummaryDTO,
    professional: Boolean,
    bio: String?,
    wide: Boolean,
) {
    // The gap between the identity row and the bio is md plus 2dp; when there is no bio, the
    // column holds only the row.
    Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.md + 2.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The portrait is 96dp when wide is true and 80dp otherwise; nothing else in this
            // layout reads wide.
            AuthorPortrait(author, diameter = if (wide) 96.dp else 80.dp)
            // The horizontal gap between portrait and text is lg minus 2dp.
            Spacer(Modifier.width(Theme.spacing.lg - 2.dp))
            Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
                MetaLabel(
                    icon = LibraryMark.writers,
                    text = stringResource(Res.string.community_author_eyebrow),
                    color = Theme.colors.accentDark,
                )
                // Heading by role.
                Text(
                    text = author.displayName,
                    style = Theme.text.displayL,
                    color = Theme.colors.offBlack,
                    modifier = Modifier.semantics { heading() },
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The handle is the username prefixed with "@", so username "ana" shows as
                    // "@ana".
                    Text(
                        text = "@${author.username}",
                        style = Theme.text.monoLabel,
                        color = Theme.colors.dim,
                    )
                    // Only professional authors get the sm spacer and badge, so a non-professional
                    // row ends at the handle with no trailing gap.
                    if (professional) {
                        Spacer(Modifier.width(Theme.spacing.sm))
                        WriterBadge()
                    }
                }
            }
        }
        // A null bio omits the text entirely, but an empty string is still laid out because only
        // null is checked.
        bio?.let {
            // The bio is prose, capped to a readable measure.
            Text(
                text = it,
                style = Theme.text.displayN,
                color = Theme.colors.offBlack,
                modifier = Modifier.measureCap(ProseBand.BodyProse, Theme.text.displayN),
            )
        }
    }
}
