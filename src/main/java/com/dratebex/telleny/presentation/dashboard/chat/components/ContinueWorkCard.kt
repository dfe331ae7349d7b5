/*
 * Builds the continue-writing card for the latest work. It takes a ChatLatestWorkCardUi, derives a
 * title, an optional preview line, volume and chapter tags and a date label from updatedAtIso, and
 * passes them to the design system's ContinueCard. The helpers are composables because they read
 * string resources. The same chat_continue_writing text fills both the eyebrow and continueLabel.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_continue_writing
import com.dratebex.telleny.clientchat.generated.resources.chat_untitled_story
import com.dratebex.telleny.core.presentation.dashboardReadableRelativeDate
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.resolveDisplayText
import com.dratebex.telleny.presentation.dashboard.chat.storyChapterChipLabel
import com.dratebex.telleny.presentation.dashboard.chat.storyVolumeChipLabel
import com.dratebex.telleny.systemdesign.component.ContinueCard
import com.dratebex.telleny.systemdesign.component.ContinueCardVariant
import org.jetbrains.compose.resources.stringResource

@Composable
fun ContinueWorkCard(
    card: ChatLatestWorkCardUi,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ContinueCardVariant = ContinueCardVariant.Paper,
    reduceMotion: Boolean = false,
    animateAppearance: Boolean = true,
    testTag: String? = null,
) {
    val title = continueCardTitle(card)
    val subtitle = continueCardPreview(card)
    val tags = continueCardTags(card)
    val dateLabel = dashboardReadableRelativeDate(card.updatedAtIso)
    val continueLabel = stringResource(Res.string.chat_continue_writing)

    ContinueCard(
        eyebrow = continueLabel,
        title = title,
        preview = subtitle,
        tags = tags,
        stamp = dateLabel,
        onClick = onClick,
        modifier = modifier,
        onClickLabel = continueLabel,
        variant = variant,
        reduceMotion = reduceMotion,
        animateAppearance = animateAppearance,
        testTag = testTag,
    )
}

@Composable
fun continueCardTitle(card: ChatLatestWorkCardUi): String {
    val resolved = resolveDisplayText(card.titleKey, card.titleParams, card.title)
    val storyId = card.storyId
    // For a story, a title that is blank or is only "Story " plus the first eight characters of
    // storyId is shown as the untitled-story string. For example, id "1a2b3c4d-99" with title
    // "Story 1a2b3c4d" becomes untitled. Cards without a storyId keep the resolved text, even when
    // it is blank.
    return if (storyId != null && (resolved.isBlank() || resolved.trim() == "Story ${storyId.take(8)}")) {
        stringResource(Res.string.chat_untitled_story)
    } else {
        resolved
    }
}

@Composable
fun continueCardPreview(card: ChatLatestWorkCardUi): String? {
    // The synopsis wins when it still has text both before and after chatTitlePlainText. Otherwise
    // the resolved subtitle is used, and null means the card shows no preview line.
    val synopsis = card.storySynopsis?.takeIf { it.isNotBlank() }?.let(::chatTitlePlainText)?.takeIf { it.isNotBlank() }
    if (synopsis != null) return synopsis
    return resolveDisplayText(card.subtitleKey, card.subtitleParams, card.subtitle).takeIf { it.isNotBlank() }
}

@Composable
fun continueCardTags(card: ChatLatestWorkCardUi): List<String> =
    buildList {
        card.latestVolumeNumber?.let { vol -> add(storyVolumeChipLabel(vol)) }
        card.latestChapterNumber?.let { ch -> add(storyChapterChipLabel(ch)) }
    }
