/*
 * Renders one row of the publish-readiness checklist. The row has an icon tile, the check's title
 * with a pass, fail or coming-soon badge and, for failing checks only, a hint text and an optional
 * link. The row's status picks every color. The hint is chosen from the row's code and details,
 * and falls back to the code's generic fix label. The composable does no navigation itself: the
 * caller supplies onOpenProfile and onOpenAccount, and passes synopsisOverBy separately from the
 * row.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_composer_too_long
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_open_account
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_open_profile
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_status_fail
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_status_pass
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_status_soon
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_chapters_have_text_fix_list
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_within_size_limit_fix_counts
import com.dratebex.telleny.contracts.publishing.ReadinessCheckCode
import com.dratebex.telleny.presentation.community.publish.ReadinessFix
import com.dratebex.telleny.presentation.community.publish.ReadinessRow
import com.dratebex.telleny.presentation.community.publish.ReadinessRowStatus
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.detail.TextAction
import com.dratebex.telleny.presentation.community.ui.fixLabel
import com.dratebex.telleny.presentation.community.ui.groupedCount
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * synopsisOverBy is read only for a failing SYNOPSIS_SET row. A value of 0 or less sends that row
 * to the generic fix label instead of the too-long message.
 */
@Composable
internal fun ReadinessRowView(
    row: ReadinessRow,
    onOpenProfile: () -> Unit,
    onOpenAccount: () -> Unit,
    synopsisOverBy: Int,
) {
    val colors = Theme.colors
    // The test tag is built from the row's code, so UI tests can find each check's row on its own.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .testTag(PublishTags.row(row.code)),
        verticalAlignment = Alignment.Top,
    ) {
        // Mark tile.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(Theme.shapes.sm))
                .background(colors.creamDark),
            contentAlignment = Alignment.Center,
        ) {
            // The mark is decorative and has no content description. Coming-soon rows use the
            // dimmer tone so they look inactive next to checks that apply.
            Icon(
                LibraryMark.readiness(row.code),
                null,
                Modifier.size(15.dp),
                if (row.status == ReadinessRowStatus.COMING_SOON) colors.dim else colors.muted,
            )
        }
        Spacer(Modifier.width(Theme.spacing.md))
        // weight(1f) gives this column all the width left after the 30dp tile and the spacer.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title also takes weight(1f), which keeps the badge against the right edge. A
                // long title then wraps instead of pushing the badge out.
                Text(
                    stringResource(row.code.label()),
                    color = if (row.status == ReadinessRowStatus.COMING_SOON) colors.dim else colors.offBlack,
                    style = Theme.text.bodyM,
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(Theme.spacing.sm))
                // Both whens cover all three statuses with no else branch. If a status is added,
                // this code will not compile until it gets its own icon, tone and label.
                val (icon, tone) = when (row.status) {
                    ReadinessRowStatus.PASS -> ChromeIcons.checkCircle to colors.approved
                    ReadinessRowStatus.FAIL -> ChromeIcons.warning to colors.rejected
                    ReadinessRowStatus.COMING_SOON -> LibraryMark.time to colors.dim
                }
                val label = when (row.status) {
                    ReadinessRowStatus.PASS -> Res.string.community_publish_status_pass
                    ReadinessRowStatus.FAIL -> Res.string.community_publish_status_fail
                    ReadinessRowStatus.COMING_SOON -> Res.string.community_publish_status_soon
                }
                MetaLabel(icon, stringResource(label), color = tone)
            }
            // Only FAIL rows get a hint or an action. PASS and COMING_SOON rows show just the
            // title and badge.
            if (row.status == ReadinessRowStatus.FAIL) {
                // The first matching branch wins, and each specific branch needs its data to be
                // present. For example, CHAPTERS_HAVE_TEXT with positions [2, 5] formats the list
                // hint with "2, 5". With an empty list it drops to the generic fix label.
                val fix = when {
                    row.code == ReadinessCheckCode.CHAPTERS_HAVE_TEXT &&
                        row.details.chapterPositions.isNotEmpty() ->
                        stringResource(Res.string.community_readiness_chapters_have_text_fix_list, row.details.chapterPositions.joinToString(", "))
                    row.code == ReadinessCheckCode.SYNOPSIS_SET && synopsisOverBy > 0 ->
                        stringResource(Res.string.community_composer_too_long, synopsisOverBy)
                    // The !! calls below depend on both counts being checked for null here. Each
                    // count goes through groupedCount before it is put into the message.
                    row.code == ReadinessCheckCode.WITHIN_SIZE_LIMIT &&
                        row.details.actualCount != null &&
                        row.details.maximumCount != null ->
                        stringResource(
                            Res.string.community_readiness_within_size_limit_fix_counts,
                            groupedCount(row.details.actualCount!!),
                            groupedCount(row.details.maximumCount!!),
                        )
                    else -> row.code.fixLabel()?.let { stringResource(it) }
                }
                if (fix != null) {
                    Text(fix, color = colors.muted, style = Theme.text.bodyS)
                }
                // The action does not depend on the hint, so a failing row may show a hint, a
                // link, both or neither. Any other fix value shows no link.
                when (row.fix) {
                    ReadinessFix.OPEN_PROFILE -> TextAction(stringResource(Res.string.community_publish_open_profile), colors.accentDark, onClick = onOpenProfile)
                    ReadinessFix.OPEN_ACCOUNT -> TextAction(stringResource(Res.string.community_publish_open_account), colors.accentDark, onClick = onOpenAccount)
                    else -> Unit
                }
            }
        }
    }
}
