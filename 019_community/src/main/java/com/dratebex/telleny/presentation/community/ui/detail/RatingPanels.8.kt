/*
 * Draws a five-star rating row inside a flow row: each star is a circular tap target that reports
 * its 1-based index through onRate, followed by a remove control once a rating exists. The
 * rating's stars value drives two things: every star up to it is lit, while only the exact star is
 * marked selected. The enabled flag gates clicks on all targets and switches the lit colours
 * between their bright and dim forms. The disabledReason value only decides whether the remove
 * control appears.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_remove
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_star_a11y
import com.dratebex.telleny.presentation.community.detail.MyRatingState
import com.dratebex.telleny.presentation.community.detail.RateDisabledReason
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** 5 个星方块（触达 ≥ 44dp）。 */
@Composable
internal fun FlowRowScope.MyRatingRowContent(
    rating: MyRatingState,
    enabled: Boolean,
    onRate: (stars: Int) -> Unit,
    disabledReason: RateDisabledReason?,
    onRemove: () -> Unit,
) {
    // The loop index is the star count itself, so tapping the third box calls onRate(3).
    for (n in 1..5) {
        // A null rating counts as zero, so nothing is lit; with stars = 3, boxes 1 to 3 are on and
        // boxes 4 and 5 are off.
        val on = (rating.stars ?: 0) >= n
        val a11y = stringResource(Res.string.community_my_rating_star_a11y, n)
        // 底色：亮（on+enabled）= accent / 暗（on+!enabled）= accentTint / off = transparent。
        val starBg = when {
            on && enabled -> Theme.colors.accent
            on -> Theme.colors.accentTint
            else -> Color.Transparent
        }
        // Lit stars already have a filled background, so only unlit ones get the outline ring that
        // keeps them visible.
        val borderModifier = if (on) {
            Modifier
        } else {
            Modifier.border(width = 1.dp, color = Theme.colors.border, shape = CircleShape)
        }
        // The click lambda is remembered per onRate and n, so each box keeps the same instance
        // across recompositions until the callback or its index changes.
        Box(
            modifier =
            Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(starBg)
                .then(borderModifier)
                .clickable(
                    enabled = enabled,
                    onClickLabel = a11y,
                    role = Role.RadioButton,
                    onClick = remember(onRate, n) { { onRate(n) } },
                )
                .semantics(mergeDescendants = false) {
                    contentDescription = a11y
                    // Only the exact rated star reports selected, matching the radio-button role;
                    // with stars = 3, box 3 is selected while boxes 1 and 2 are merely lit.
                    selected = rating.stars == n
                }
                .testTag(RatingTags.star(n)),
            contentAlignment = Alignment.Center,
        ) {
            // 星色：不可点暗 = border；可点暗 = muted；点亮（on+enabled）= paper；暗 on = accentDark。
            val starTint = when {
                // Branch order matters: disabled unlit stars are caught first, leaving the final
                // else for enabled unlit stars only.
                !enabled && !on -> Theme.colors.border
                on && enabled -> Theme.colors.paper
                on -> Theme.colors.accentDark
                else -> Theme.colors.muted
            }
            // The icon has no description of its own because the surrounding box already carries
            // the star's label.
            Icon(imageVector = ChromeIcons.star, contentDescription = null, modifier = Modifier.size(22.dp), tint = starTint)
        }
    }

    // 移除我的评价：已评 + 无禁用原因时露出。
    if (rating.stars != null && disabledReason == null) {
        // Visibility follows disabledReason while clicks follow enabled, so the control can be
        // shown but not respond. The first padding spaces it from the stars, and the padding after
        // clickable widens the tap area inside the clipped pill.
        Row(
            modifier =
            Modifier
                .padding(start = Theme.spacing.sm)
                .clip(RoundedCornerShape(Theme.shapes.pill))
                .clickable(
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onRemove,
                )
                .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.md)
                .testTag("community_my_rating_remove"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The close icon is decorative; the text label that follows gives the control its
            // meaning.
            Icon(imageVector = LibraryMark.close, contentDescription = null, modifier = Modifier.size(12.dp), tint = Theme.colors.muted)
            Spacer(Modifier.width(Theme.spacing.xs))
            Text(stringResource(Res.string.community_my_rating_remove), color = Theme.colors.muted, style = Theme.text.bodyS)
        }
    }
}
