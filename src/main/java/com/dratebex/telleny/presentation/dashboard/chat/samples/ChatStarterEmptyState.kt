/*
 * Decides whether the first-use chat starter should be offered, and draws it. The ChatState
 * extension reads the timeline phase, the chat UI, the AI context state, the current mode and, for
 * STORY, the selected sample template id. The composable keeps no state: it turns a mode and a few
 * flags into a column holding an optional wordmark, a mode-specific sentence, an optional starter
 * link and an optional trailing slot. The one showWordmark flag switches alignment, colour and
 * text size together, so the wordmark and plain layouts never mix.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_empty_chat
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_empty_story
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_help_link
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_help_link_story
import com.dratebex.telleny.contracts.chat.AiContextStateDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.TimelinePhase
import com.dratebex.telleny.systemdesign.component.MonoLink
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.Wordmark
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * First-use chat starter surface: a per-mode editorial sentence, an optional
 * quiet help link that opens the starters, and optional trailing content.
 */
/**
 * Maximum measure (line length) for this surface's editorial sentence and
 * the trailing block below it.
 */
private val SentenceMeasure = 340.dp

/**
 * Whether the first-use starter should be offered at all. It is never offered
 * while the timeline is LOADING, TRANSITIONING or ERROR, nor once a session
 * has been reached. In STORY it additionally requires a local sample template
 * for the selected id.
 */
fun ChatState.shouldOfferStarters(): Boolean {
    // Any phase other than these three counts as a blank canvas, so a phase added to TimelinePhase
    // is treated as blank unless it is listed here.
    val blankCanvas = timelinePhase != TimelinePhase.LOADING &&
        timelinePhase != TimelinePhase.TRANSITIONING &&
        timelinePhase != TimelinePhase.ERROR
    // No conversation yet, or the AI context was never initialized.
    val neverSpokenTo = chatUi == null || contextState == AiContextStateDTO.UNINITIALIZED
    // All three conditions must hold. For example, a non-loading phase with chatUi null in STORY
    // mode still returns false when the selected id has no template.
    return blankCanvas && neverSpokenTo && when (currentMode) {
        // The when covers every ChatMode without an else branch, so a new mode will not compile
        // until it is given a rule here.
        ChatMode.CHAT -> true

        // STORY only offers starters when there is a local template to hand off to.
        ChatMode.STORY -> sampleTemplateById(selectedSampleTemplateId) != null
    }
}

@Composable
fun ChatStarterEmptyState(
    mode: ChatMode,
    /**
     * Whether the secondary starter link should render.
     */
    showStarterLink: Boolean,
    /**
     * Invoked when the starter link is clicked.
     */
    onOpenStarters: () -> Unit,
    modifier: Modifier = Modifier,
    /**
     * Shows a centered wordmark above a centered, smaller sentence instead of
     * the left-aligned full-size sentence.
     */
    showWordmark: Boolean = false,
    /**
     * Optional content rendered below, constrained to the sentence measure.
     */
    trailing: (@Composable () -> Unit)? = null,
) {
    // This single alignment drives the Column's horizontalAlignment, so every child is either
    // centered or start-aligned together.
    val leadingEdge = if (showWordmark) Alignment.CenterHorizontally else Alignment.Start
    // The zero spacing leaves gaps to the wordmark's bottom padding and the Spacer before the
    // trailing content; the sentence and the link sit flush against each other.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .testTag("chat_starter_empty_state"),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = leadingEdge,
    ) {
        // The wordmark is pure decoration, so its semantics are cleared.
        if (showWordmark) {
            // Semantics are cleared before padding is applied, so accessibility services skip the
            // wordmark entirely.
            Wordmark(
                modifier = Modifier
                    .clearAndSetSemantics { }
                    .padding(bottom = Theme.spacing.lg),
                color = Theme.colors.dim.copy(alpha = 0.30f),
                accentColor = Theme.colors.accent.copy(alpha = 0.55f),
            )
        }
        // Exhaustive over ChatMode like the link text below, so each mode must supply both
        // strings.
        val sentence = when (mode) {
            ChatMode.CHAT -> stringResource(Res.string.chat_starter_empty_chat)
            ChatMode.STORY -> stringResource(Res.string.chat_starter_empty_story)
        }
        // With the wordmark the sentence is a notch quieter; otherwise it is
        // the full-size left-aligned hero sentence.
        Text(
            text = sentence,
            modifier = Modifier.widthIn(max = SentenceMeasure),
            color = if (showWordmark) Theme.colors.dim else Theme.colors.offBlack,
            textAlign = if (showWordmark) TextAlign.Center else TextAlign.Start,
            style = if (showWordmark) {
                // The quiet variant keeps the hero's style and only shrinks it: 16sp with 22sp
                // line height, against 28sp with 36sp.
                Theme.text.displayN.copy(fontSize = 16.sp, lineHeight = 22.sp)
            } else {
                // The full-size hero sentence uses a line height of 36sp, which is 8sp above its
                // 28sp font size.
                Theme.text.displayN.copy(fontSize = 28.sp, lineHeight = 36.sp)
            },
        )
        // The link depends only on this flag; the composable never calls shouldOfferStarters
        // itself, so the caller decides whether starters are reachable.
        if (showStarterLink) {
            // A single quiet text link, not a button.
            val starterLinkText = when (mode) {
                ChatMode.CHAT -> stringResource(Res.string.chat_starter_help_link)
                ChatMode.STORY -> stringResource(Res.string.chat_starter_help_link_story)
            }
            // The click callback is passed through unchanged; this composable never opens the
            // starters itself.
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                // Decorative `>` marker before an already-labeled link.
                Text(
                    text = ">",
                    color = Theme.colors.accent,
                    style = Theme.text.monoXs,
                    modifier = Modifier.clearAndSetSemantics { },
                )
                MonoLink(
                    text = starterLinkText,
                    onClick = onOpenStarters,
                    modifier = Modifier.testTag("chat_starter_link"),
                    style = Theme.text.displayNs.copy(fontSize = 14.sp),
                    color = Theme.colors.offBlack,
                )
            }
        }
        // When trailing is null, neither the Spacer nor the Box is emitted, so no gap is left
        // below the sentence or link.
        if (trailing != null) {
            Spacer(Modifier.height(Theme.spacing.lg))
            // The Box gives trailing content its own slot below the spacer, sized by the width
            // modifiers and positioned by the column's shared alignment.
            Box(
                modifier = Modifier
                    .widthIn(max = SentenceMeasure)
                    .fillMaxWidth(),
            ) {
                trailing()
            }
        }
    }
}
