/*
 * Provides building blocks for the publication detail pane: a notice banner that clears itself,
 * thin accessors for Compose boolean states, and slot wrappers that pass detail data on to the
 * notes, next-volume and menu composables. NoticeBanner maps each DetailNotice to a tone and a
 * localized string, shows it, and calls onConsume after a fixed delay so the caller can clear the
 * notice. The state helpers only read or write the value of the state passed in, so the caller
 * owns that state.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_blocked
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_comment_deleted
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_comment_submitted
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_report_sent
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.contracts.publishing.SeriesVolumeDTO
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.DetailNotice
import com.dratebex.telleny.systemdesign.component.Banner
import com.dratebex.telleny.systemdesign.component.BannerTone
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun NoticeBanner(
    notice: DetailNotice?,
    onConsume: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning here means a null notice starts no timer at all.
    if (notice == null) return
    // Dismiss the notice automatically after a short delay.
    LaunchedEffect(notice) {
        // The delay is 3500 ms, so onConsume runs only if this notice stays unchanged and composed
        // for 3.5 seconds.
        delay(3500)
        onConsume()
    }
    // This covers every DetailNotice case with no else branch, so a new case must get a tone and
    // message here before the code compiles.
    val (tone, message) = when (notice) {
        DetailNotice.REPORT_SENT -> BannerTone.Success to stringResource(Res.string.community_notice_report_sent)
        DetailNotice.AUTHOR_BLOCKED -> BannerTone.Info to stringResource(Res.string.community_notice_blocked)
        DetailNotice.COMMENT_SUBMITTED -> BannerTone.Success to stringResource(Res.string.community_notice_comment_submitted)
        DetailNotice.COMMENT_DELETED -> BannerTone.Info to stringResource(Res.string.community_notice_comment_deleted)
        DetailNotice.ACTION_FAILED -> BannerTone.Danger to stringResource(Res.string.community_notice_failed)
    }
    // Navigation bar padding comes first so the banner clears the system bar, then base spacing,
    // then a width cap of 480 dp. The polite live region makes screen readers announce the text
    // without interrupting.
    Banner(
        tone = tone,
        lede = message,
        modifier = modifier
            .navigationBarsPadding()
            .padding(Theme.spacing.base)
            .widthIn(max = 480.dp)
            .semantics(mergeDescendants = false) { liveRegion = LiveRegionMode.Polite },
    )
}

/**
 * Reading value during composition subscribes the calling scope, so later writes trigger
 * recomposition there.
 */
private fun readSynopsisOpen(synopsisOpen: MutableState<Boolean>): Boolean = synopsisOpen.value

private fun writeSynopsisOpen(synopsisOpen: MutableState<Boolean>, value: Boolean) {
    synopsisOpen.value = value
}

private fun readOverflows(overflows: MutableState<Boolean>): Boolean = overflows.value

private fun writeOverflows(overflows: MutableState<Boolean>, value: Boolean) {
    overflows.value = value
}

/**
 * Each hover reader returns the current value of the State it is given.
 */
private fun nextVolumeCardHovered(hovered: State<Boolean>): Boolean = hovered.value

private fun authorChipHovered(hovered: State<Boolean>): Boolean = hovered.value

private fun chapterRowHovered(hovered: State<Boolean>): Boolean = hovered.value

private fun readMenuOpen(open: MutableState<Boolean>): Boolean = open.value

private fun writeMenuOpen(open: MutableState<Boolean>, value: Boolean) {
    open.value = value
}

@Composable
private fun NotesSlot(detail: PublicationDetailResponse) {
    NotesBlock(detail = detail)
}

@Composable
internal fun NextVolumeSlot(
    next: SeriesVolumeDTO,
    detail: PublicationDetailResponse,
    onOpenPublication: (String) -> Unit,
) {
    NextVolumeCard(
        next = next,
        author = detail.card.author.displayName,
        onOpen = remember(onOpenPublication, next) { { onOpenPublication(next.publicationId) } },
    )
}

@Composable
private fun PublicationDetailMenu(detail: PublicationDetailResponse, onIntent: (DetailIntent) -> Unit) {
    PublicationMenu(detail = detail, onIntent = onIntent)
}

/**
 * This passes the value straight to writeSynopsisOpen, which stores it.
 */
private fun onSynopsisToggle(synopsisOpen: MutableState<Boolean>, value: Boolean) {
    writeSynopsisOpen(synopsisOpen, value)
}

/**
 * This accepts any string, discards it and returns Unit.
 */
private fun ignoreText(@Suppress("UNUSED_PARAMETER") value: String) = Unit
