/*
 * Builds the "my rating" section of a community detail card as a ColumnScope extension, so its
 * pieces stack inside the caller's column. A heading row and a wrapping row of chips come first.
 * The chips are delegated to myRatingRowChips, which receives the state, enabled flag, disabled
 * reason and callbacks unchanged. A caption is then picked from the disabled reason and
 * MyRatingState in a fixed priority order, and its icon and color come from the same inputs.
 * Nothing is stored here, and each recomposition recomputes the caption from the current
 * arguments.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_rate_disabled_blocked
import com.dratebex.telleny.clientcommunity.generated.resources.community_rate_disabled_ineligible
import com.dratebex.telleny.clientcommunity.generated.resources.community_rate_disabled_own
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_counts_readers
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_counts_writers
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_saving
import com.dratebex.telleny.contracts.publishing.RatingCohort
import com.dratebex.telleny.presentation.community.detail.MyRatingState
import com.dratebex.telleny.presentation.community.detail.RateDisabledReason
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// The "my rating" content of the editorial card: a heading with an icon, the rating chips,
// and a caption that explains the current rating state.
@Composable
internal fun ColumnScope.myRatingRow(
    rating: MyRatingState,
    enabled: Boolean,
    disabledReason: RateDisabledReason?,
    onRate: (Int) -> Unit,
    onRemove: () -> Unit,
) {
    // Heading row. The title has weight 1f, so it fills whatever width is left after the 14dp icon
    // and the spacer.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = LibraryMark.yourRating,
            contentDescription = null,
            tint = Theme.colors.accentDark,
            modifier = Modifier.size(14.dp),
        )
        Spacer(modifier = Modifier.width(Theme.spacing.sm))
        Text(
            text = stringResource(Res.string.community_my_rating_title),
            style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
            color = Theme.colors.offBlack,
            modifier = Modifier.weight(1f),
        )
    }
    // Small vertical gap between the heading and the chips.
    Spacer(modifier = Modifier.height(Theme.spacing.xs))
    // FlowRow wraps the chips onto more lines when they don't fit the card width, and centers each
    // item vertically within its line.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        // Argument order differs from this function's own parameters, because disabledReason is
        // passed fourth, after onRate.
        MyRatingRowContent(rating, enabled, onRate, disabledReason, onRemove)
    }

    // The first matching branch wins, so any disabled reason hides the saving, error and cohort
    // captions. For example, OWN_WORK with a non-null error shows the own-work text, and saving
    // with no reason shows the saving text even when a cohort is set.
    val caption = when {
        disabledReason == RateDisabledReason.OWN_WORK -> {
            stringResource(Res.string.community_rate_disabled_own)
        }
        disabledReason == RateDisabledReason.BLOCKED -> {
            stringResource(Res.string.community_rate_disabled_blocked)
        }
        disabledReason == RateDisabledReason.NOT_ELIGIBLE -> {
            stringResource(Res.string.community_rate_disabled_ineligible)
        }
        // Saving is checked before error, so an in-progress save takes the caption even while an
        // error is still set.
        rating.isSaving -> stringResource(Res.string.community_my_rating_saving)
        rating.error != null -> stringResource(Res.string.community_my_rating_failed)
        // A PROFESSIONAL cohort gets the writers text, and any other non-null cohort falls through
        // to the readers branch below.
        rating.cohort == RatingCohort.PROFESSIONAL -> {
            stringResource(Res.string.community_my_rating_counts_writers)
        }
        rating.cohort != null -> {
            stringResource(Res.string.community_my_rating_counts_readers)
        }
        else -> null
    }
    // When no branch matched, caption is null and the whole caption row is skipped.
    if (caption != null) {
        // Error styling applies only when there is no disabled reason, which matches the caption
        // order where a disabled reason outranks the error.
        val isError = rating.error != null && disabledReason == null
        Row(
            modifier = Modifier.padding(top = Theme.spacing.xs),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = when {
                    // The icon follows the same split: warning for errors, lock for any disabled
                    // reason, and info for the saving and cohort captions.
                    isError -> ChromeIcons.warning
                    disabledReason != null -> ChromeIcons.lock
                    else -> ChromeIcons.info
                },
                contentDescription = null,
                modifier = Modifier.padding(top = 2.dp).size(13.dp),
                tint = if (isError) Theme.colors.rejected else Theme.colors.muted,
            )
            // The gap is xs spacing plus 2dp. Because the row aligns to Top, the icon's 2dp top
            // padding lines it up with the first line of text.
            Spacer(modifier = Modifier.width(Theme.spacing.xs + 2.dp))
            Text(
                text = caption,
                color = if (isError) Theme.colors.rejected else Theme.colors.muted,
                style = Theme.text.bodyS,
            )
        }
    }
}
