/*
 * Renders a publish-readiness checklist. Rows are bucketed by group, and each bucket gets a header
 * with an icon, a localized title and a passed-over-live tally, then its row views, and, for the
 * AI review group only, a trailing note. Both navigation callbacks and synopsisOverBy are passed
 * unchanged to every ReadinessRowView.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_ai_note
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_group_account
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_group_ai
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_group_listing
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_group_manuscript
import com.dratebex.telleny.presentation.community.publish.ReadinessGroup
import com.dratebex.telleny.presentation.community.publish.ReadinessRow
import com.dratebex.telleny.presentation.community.publish.ReadinessRowStatus
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

// Readiness checklist: rows grouped by their group, each group's header with its
// passed/live count, then the rows themselves.
@Composable
fun ReadinessChecklist(
    rows: List<ReadinessRow>,
    onOpenProfile: () -> Unit,
    onOpenAccount: () -> Unit,
    synopsisOverBy: Int = 0,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
        // groupBy keeps groups in the order they first appear in rows, so section order follows
        // the input list rather than the ReadinessGroup declaration order. A group with no rows
        // gets no header, and an empty list yields an empty Column.
        for ((group, groupRows) in rows.groupBy { it.group }) {
            // COMING_SOON rows are left out of the denominator. For example, four rows with one
            // coming soon and two passing show "2/3".
            val live = groupRows.count { it.status != ReadinessRowStatus.COMING_SOON }
            // Only PASS counts as passed, so a COMING_SOON row is never counted here.
            val passed = groupRows.count { it.status == ReadinessRowStatus.PASS }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(LibraryMark.group(group), null, Modifier.size(14.dp), Theme.colors.muted)
                Spacer(Modifier.width(Theme.spacing.sm))
                Text(
                    stringResource(
                        when (group) {
                            // This when is exhaustive over ReadinessGroup, so adding a group value
                            // requires a matching title string here.
                            ReadinessGroup.ACCOUNT -> Res.string.community_publish_group_account
                            ReadinessGroup.MANUSCRIPT -> Res.string.community_publish_group_manuscript
                            ReadinessGroup.LISTING -> Res.string.community_publish_group_listing
                            ReadinessGroup.AI_REVIEW -> Res.string.community_publish_group_ai
                        },
                    ),
                    color = Theme.colors.offBlack,
                    style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
                    modifier = Modifier.weight(1f),
                )
                // When every row in the group is COMING_SOON, live is 0 and the tally is hidden
                // rather than showing "0/0".
                if (live > 0) {
                    // The approved colour is used only when all live rows pass, as in "3/3", while
                    // "2/3" is dim. The per-group test tag lets tests find each tally.
                    Text(
                        "$passed/$live",
                        color = if (passed == live) Theme.colors.approved else Theme.colors.dim,
                        style = Theme.text.monoStamp,
                        modifier = Modifier.testTag(PublishTags.groupCount(group)),
                    )
                }
            }
            // Rows keep the relative order they had in the input list.
            groupRows.forEach { ReadinessRowView(it, onOpenProfile, onOpenAccount, synopsisOverBy) }
            // The note follows the AI review rows even when none of them are live.
            if (group == ReadinessGroup.AI_REVIEW) {
                Text(
                    stringResource(Res.string.community_publish_ai_note),
                    color = Theme.colors.dim,
                    style = Theme.text.bodyXs,
                )
            }
        }
    }
}
