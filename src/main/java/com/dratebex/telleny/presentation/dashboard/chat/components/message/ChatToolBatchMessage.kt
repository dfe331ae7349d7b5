/*
 * Renders a consecutive batch of chat tool messages as one block. It picks a card style from the
 * batch's tool kind, its shared operation and its raw tool name. The batch then shows as bare read
 * lines, as an entity or relationship group card, or as one tool card per message under a shared
 * label. Group cards get that label through localToolCardHeader rather than drawing it above
 * themselves. Every message in the batch is registered as a spotlight tour target on the outer
 * column.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dratebex.telleny.presentation.dashboard.chat.ChatTourTargets
import com.dratebex.telleny.presentation.dashboard.chat.components.RenderMessageRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatEntityToolGroup
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatRelationshipToolGroup
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatToolReadLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.resolveToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolEntityCardKind
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.LocalToolCardHeader
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolBatchCallLabel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.spotlight.spotlightTarget

/**
 * A run of tool messages rendered together under one shared header, with one row per call.
 */
@Composable
internal fun ChatToolBatchMessage(
    batch: RenderMessageRow.ToolBatch,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
    onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // An empty batch renders nothing. The first message supplies the fallback operation when the
    // batch has no uniform one, and it always supplies the raw tool name.
    val base = batch.messages.firstOrNull() ?: return
    // Chains one spotlightTarget per message id onto the caller's modifier, so the tour can point
    // at any message of the batch. For example, three messages give three chained targets on the
    // same column.
    val tour = batch.messages.fold(modifier) { m, message -> m.spotlightTarget(ChatTourTargets.message(message.id)) }

    // Resolve the wrapper once on the batch's kind, operation and raw tool name.
    val atom = resolveToolCardAtom(
        batch.toolKind,
        batch.uniformOperation ?: base.tool.operation,
        base.tool.toolNameRaw,
        true,
    )

    // Activity-line batches render as a plain column of read lines.
    if (atom == ToolCardAtom.ACTIVITY_LINE) {
        // This path shows no batch label and never uses storyId or either open callback.
        Column(
            modifier = tour
                .fillMaxWidth()
                .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.sm),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) { batch.messages.forEach { ChatToolReadLine(it.tool, batch.toolKind, false) } }
        // Returning here keeps activity batches out of the header and card layout below.
        return
    }
    // Entity and relation group cards draw the header themselves.
    val entityKind = batch.toolKind.toolEntityCardKind()
    // A GROUP_CARD counts only when toolEntityCardKind yields a kind. Otherwise it falls to the
    // per-message column with the label on top. This condition must match the branch tests further
    // down.
    val cardOwnsHeader =
        (atom == ToolCardAtom.GROUP_CARD && entityKind != null) || atom == ToolCardAtom.RELATION_GROUP_CARD
    // Built once and either drawn directly or handed to a group card. inCard tells the label which
    // of those placements it is in, and actionCount is simply the number of messages.
    val header: @Composable () -> Unit = {
        ToolBatchCallLabel(
            kind = batch.toolKind,
            actionCount = batch.messages.size,
            operationCounts = batch.operationCounts,
            inCard = cardOwnsHeader,
        )
    }
    Column(
        modifier = tour
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.sm),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without a group card the label sits above the rows.
        if (!cardOwnsHeader) {
            // The label is drawn here only for the per-message layout.
            header()
            Spacer(Modifier.height(Theme.spacing.sm))
        }
        // Group cards receive the header through the local header provider; other kinds stack
        // one tool message per row.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            // This repeats the cardOwnsHeader test. If the two diverged, the label would appear
            // twice or not at all.
            if (atom == ToolCardAtom.GROUP_CARD && entityKind != null) {
                // The group card reads the label from localToolCardHeader instead of taking it as
                // a parameter.
                CompositionLocalProvider(LocalToolCardHeader provides header) {
                    ChatEntityToolGroup(batch.messages, entityKind)
                }
            } else if (atom == ToolCardAtom.RELATION_GROUP_CARD) {
                CompositionLocalProvider(LocalToolCardHeader provides header) {
                    ChatRelationshipToolGroup(batch.messages)
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only this branch forwards storyId and the link and canvas callbacks. Group
                    // cards never receive them.
                    batch.messages.forEach { ChatToolMessage(it, storyId, onOpenStoryEntityLink, onOpenCanvasAt) }
                }
            }
        }
    }
}
