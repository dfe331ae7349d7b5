/*
 * Turns one agent tool-call message into a single composable row. It first reconciles the tool's
 * phase with its status, then resolves a card atom from the tool kind, operation and raw name, and
 * runs through ordered checks that each return early, so the first match wins. Settled relation
 * and entity cards are wrapped so that a header label reaches them through a composition local.
 * Bespoke tools go to a per-kind dispatcher that receives the in-flight flag and the navigation
 * callbacks.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.chat.ChatTourTargets
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatChapterTextToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatChapterEditToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatDraftToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatEntitySearchToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatEntityToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatInteractionToolLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatProposalToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatRelationshipToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatStateChangeToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatStoryContextToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ChatToolReadLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.OnToolDescriptiveMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.resolveToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolEntityCardKind
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.LocalToolCardHeader
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolRefFailureLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolErrorLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.EntityTombstone
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.stringPropertyOf
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolCallLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolSingleCallLabel
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.asRefFailureOrNull
import com.dratebex.telleny.presentation.dashboard.chat.model.reconciledWithStatus
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spotlight.spotlightTarget

/**
 * Renders an agent tool-call event as a structured card.
 *
 * Order:
 * 1. A ref failure in the payload short-circuits to [ToolRefFailureLine].
 * 2. Activity-line tools that are in flight or settled render one
 *    [ChatToolReadLine].
 * 3. [ToolCardAtom.BESPOKE] tools render through [BespokeToolMessage].
 * 4. In-flight STARTED/REQUEST shows [ToolCallLabel].
 * 5. FAILED shows [ToolErrorLine].
 * 6. Any other unsettled phase shows [OnToolDescriptiveMessage].
 * 7. Tombstone atoms get an [EntityTombstone].
 * 8. Relation-card atoms get [ChatRelationshipToolMessage] under a labelled header.
 * 9. Everything else gets [ChatEntityToolMessage] under a labelled header when
 *    the tool kind maps to an entity card kind.
 */
@Composable
fun ChatToolMessage(
    message: MessageUiModel.ToolMessage,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
    onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)? = null,
    /** Number of consecutive identical tool errors this row stands for, passed to [ToolErrorLine]. */
    repeatCount: Int = 1,
    modifier: Modifier = Modifier
) {
    // The outer box fills the width and registers a spotlight target keyed by the message id, so a
    // guided tour can point at this exact row whatever body is drawn inside.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.sm)
            .spotlightTarget(ChatTourTargets.message(message.id)),
        contentAlignment = Alignment.CenterStart
    ) {
        // All dispatch lives in the body, so its early returns only skip the rest of the body and
        // leave the surrounding box and its padding in place.
        ToolMessageBody(
            message,
            storyId,
            onOpenStoryEntityLink,
            onOpenCanvasAt,
            repeatCount
        )
    }
}

@Composable
private fun ToolMessageBody(
    message: MessageUiModel.ToolMessage,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)?,
    repeatCount: Int
) {
    // Keyed on the message, so the reconciliation runs again only when a different message value
    // arrives, not on every recomposition.
    val reconciled = remember(message) {
        val eff = message.tool.reconciledWithStatus()
        // The identity check reuses the incoming message when reconciliation handed back the very
        // same tool instance, so a copy is made only when the tool actually changed.
        if (eff === message.tool) message else message.copy(tool = eff)
    }
    val tool = reconciled.tool

    // A reference failure is checked before any phase or atom logic, so it replaces the row even
    // when the phase says started or completed.
    val refFailure = tool.parsedPayload.asRefFailureOrNull()
    if (refFailure != null) {
        ToolRefFailureLine(refFailure)
        return
    }

    // RESPONSE is treated the same as COMPLETED for dispatch.
    val isDoneEffective =
        tool.phase == ToolEventPhase.COMPLETED || tool.phase == ToolEventPhase.RESPONSE
    // Phases outside both sets, such as FAILED, leave both flags false and fall through to the
    // later branches.
    val isInFlightEffective =
        tool.phase == ToolEventPhase.STARTED || tool.phase == ToolEventPhase.REQUEST

    // The resolved atom drives both the early activity-line and bespoke branches and the final
    // when over settled cards.
    val atom = resolveToolCardAtom(
        toolKind = tool.toolKind,
        operation = tool.operation,
        toolName = tool.toolNameRaw
    )
    // Activity-line tools render as one compact read line while in flight or settled.
    if (atom == ToolCardAtom.ACTIVITY_LINE &&
        (isDoneEffective || isInFlightEffective)
    ) {
        // For example, a REQUEST phase draws the line with isInFlight true, while RESPONSE draws
        // it with false. An activity-line tool in the FAILED phase skips this branch and reaches
        // the error line below.
        ChatToolReadLine(
            tool = tool,
            toolKind = tool.toolKind,
            pending = isInFlightEffective
        )
        return
    }

    if (atom == ToolCardAtom.BESPOKE) {
        // Bespoke tools are dispatched before the in-flight and failure checks, so their
        // composables handle every phase themselves and a failed bespoke tool never reaches
        // ToolErrorLine from here.
        BespokeToolMessage(
            message = reconciled,
            storyId = storyId,
            onOpenStoryEntityLink = onOpenStoryEntityLink,
            onOpenCanvasAt = onOpenCanvasAt,
            inFlight = isInFlightEffective
        )
        return
    }

    // Only atoms that are neither activity-line nor bespoke get this generic in-flight label,
    // which is built from the operation, kind and phase.
    if (isInFlightEffective) {
        ToolCallLabel(tool.operation, tool.toolKind, tool.phase)
        return
    }

    if (tool.phase == ToolEventPhase.FAILED) {
        val payload = tool.parsedPayload
        // The failure text prefers the payload message and falls back to errorDetails. If the
        // payload is null, the text and the error code are both null.
        ToolErrorLine(
            toolKind = tool.toolKind,
            message = payload?.message ?: payload?.errorDetails,
            errorCode = payload?.errorCode,
            repeatCount = repeatCount
        )
        return
    }

    // Phases that are neither in flight, failed nor settled fall back to the descriptive line.
    if (!isDoneEffective) {
        // The reconciled message is passed so the descriptive line sees the same phase that drove
        // this dispatch.
        reconciled.OnToolDescriptiveMessage()
        return
    }

    // Only settled phases (COMPLETED or RESPONSE) reach this point, which is why the card header
    // below is always built as settled.
    when (atom) {
        ToolCardAtom.TOMBSTONE -> {
            // The tombstone name is read from the payload's name or title property.
            val name = tool.parsedPayload.stringPropertyOf("name", "title")
            EntityTombstone(
                toolKind = tool.toolKind,
                name = name
            )
        }
        ToolCardAtom.RELATION_CARD -> {
            LabelledToolCard(tool.operation, tool.toolKind) {
                ChatRelationshipToolMessage(reconciled)
            }
        }
        else -> {
            // When the tool kind has no entity card kind, the body returns and the row shows only
            // the empty padded box.
            val kind = tool.toolKind.toolEntityCardKind() ?: return
            LabelledToolCard(tool.operation, tool.toolKind) {
                ChatEntityToolMessage(
                    message = reconciled,
                    entityKind = kind,
                    storyId = storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink
                )
            }
        }
    }
}

/**
 * Provides a [LocalToolCardHeader] showing the operation label for [card].
 */
@Composable
private fun LabelledToolCard(
    operation: ToolOperation,
    toolKind: ToolKind,
    card: @Composable () -> Unit
) {
    // The header is supplied as a composable through LocalToolCardHeader instead of as a
    // parameter, so the wrapped card decides where and whether to draw it.
    CompositionLocalProvider(
        LocalToolCardHeader provides {
            ToolSingleCallLabel(
                operation = operation,
                kind = toolKind,
                settled = true
            )
        },
        content = card
    )
}

/**
 * Dispatches [ToolCardAtom.BESPOKE] tools to their dedicated composables by [ToolKind].
 */
@Composable
private fun BespokeToolMessage(
    message: MessageUiModel.ToolMessage,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)?,
    inFlight: Boolean
) {
    val tool = message.tool
    // Each kind maps to exactly one composable. UNKNOWN, CONTINUITY_MEMORY and the entity kinds
    // fall back to the descriptive message when they are resolved as bespoke.
    when (tool.toolKind) {
        // The interaction line receives only the in-flight flag and nothing from the message.
        ToolKind.INTERACTION -> ChatInteractionToolLine(inFlight)
        ToolKind.STORY_CONTEXT -> ChatStoryContextToolMessage(message = message)
        // Proposals are the only bespoke kind that gets the story id and the entity-link callback.
        ToolKind.PROPOSAL -> ChatProposalToolMessage(
            message = message,
            storyId = storyId,
            onOpenStoryEntityLink = onOpenStoryEntityLink
        )
        ToolKind.ENTITY_SEARCH -> ChatEntitySearchToolMessage(message = message)
        ToolKind.STATE_CHANGE -> ChatStateChangeToolMessage(message = message)
        // Chapter text, chapter edit and draft kinds receive onOpenCanvasAt, so they can move the
        // story canvas to a target.
        ToolKind.CHAPTER_TEXT -> ChatChapterTextToolMessage(message = message, onOpenCanvasAt = onOpenCanvasAt)
        ToolKind.CHAPTER_EDIT -> ChatChapterEditToolMessage(message = message, onOpenCanvasAt = onOpenCanvasAt)
        // All four draft kinds share one composable, which receives the whole message.
        ToolKind.DRAFT,
        ToolKind.DRAFT_PROPOSAL,
        ToolKind.DRAFT_VERSION,
        ToolKind.DRAFT_PREVIEW ->
            ChatDraftToolMessage(message = message, onOpenCanvasAt = onOpenCanvasAt)
        ToolKind.UNKNOWN,
        ToolKind.CONTINUITY_MEMORY -> message.OnToolDescriptiveMessage()
        ToolKind.CHARACTER,
        ToolKind.LOCATION,
        ToolKind.WORLD_RULE,
        ToolKind.ORGANIZATION,
        ToolKind.CULTURE,
        ToolKind.EVENT,
        ToolKind.ARTIFACT,
        ToolKind.TIMELINE,
        ToolKind.RELATIONSHIP,
        ToolKind.VOLUME,
        ToolKind.CHAPTER,
        ToolKind.SCENE,
        ToolKind.ARC -> message.OnToolDescriptiveMessage()
    }
}
