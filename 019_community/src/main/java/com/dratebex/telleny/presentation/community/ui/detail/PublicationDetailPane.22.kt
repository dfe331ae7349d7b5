/*
 * Builds pieces of the publication detail screen that turn user actions into DetailIntent values
 * sent through an onIntent callback supplied by the caller. The menu items share one MutableState
 * flag with the dropdown that shows them, and they set it to false to hide that dropdown. The
 * report-dialog helpers forward edits as intents without keeping any state of their own. A
 * semantics helper makes the notice banner a live region.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_block
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_report
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Dropdown items of the publication menu: report the publication, and block its
// author unless the viewer has already blocked them. Each item closes the menu first.
@Composable
internal fun ColumnScope.publicationMenuLambda1(
    onIntent: (DetailIntent) -> Unit,
    detail: PublicationDetailResponse,
    openDelegate: MutableState<Boolean>,
) {
    // The intent carries the target type PUBLICATION with the card id, so the report flow knows
    // exactly what is being reported.
    MenuRow(
        label = stringResource(Res.string.community_detail_report),
        icon = ChromeIcons.flag,
        onClick = {
            openDelegate.value = false
            onIntent(DetailIntent.StartReport(ReportTargetType.PUBLICATION, detail.card.id))
        },
    )
    if (!detail.viewer.isBlocked) {
        // The label fills in the author's display name, while the intent carries the whole author
        // object rather than only an id.
        MenuRow(
            label = stringResource(
                Res.string.community_detail_block,
                detail.card.author.displayName,
            ),
            icon = ChromeIcons.block,
            tone = Theme.colors.rejected,
            onClick = {
                openDelegate.value = false
                onIntent(DetailIntent.RequestBlock(detail.card.author))
            },
        )
    }
}

/**
 * Forwards the chosen reason unchanged; any state change happens in whatever handles onIntent.
 */
internal fun detailDialogsReasonChanged(onIntent: (DetailIntent) -> Unit, reason: ReportReason) {
    onIntent(DetailIntent.ReportReasonChanged(reason))
}

/**
 * Sends the note text on every edit, including an empty string when the field is cleared.
 */
internal fun detailDialogsNoteChanged(onIntent: (DetailIntent) -> Unit, it: String) {
    onIntent(DetailIntent.ReportNoteChanged(it))
}

// Accessibility services announce notice changes politely, without interrupting.
private fun noticeBannerSemantics(it: SemanticsPropertyReceiver) {
    // Sets the property on the receiver it is given, so it works as the body of a semantics block.
    it.liveRegion = LiveRegionMode.Polite
}
