/*
 * Renders one entity-search tool call as a single trace line whose text, tone and tap behaviour
 * depend on the call's phase. The query, hits and searched inventory are pulled from the parsed
 * payload and cached per payload. Only the finished and failed phases can expand, sharing one
 * expansion flag. The finished sentence goes through searchSentence and markSpan, which colour
 * either the query or an empty outcome, and each hit is drawn by SearchHitDetail with a reason
 * from searchWhy.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_entity_search
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_roster_named_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_secret_marker
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_singular_entity_search
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_key_holds
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_no_answer
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_search_failed
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_searched_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_searched_plain_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_searching
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_searching_format
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceDefinitions
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceEntityRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceGloss
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceSentence
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceTone
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolTraceMarkInk
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.EntitySearchHit
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractSearchHits
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractSearchInventory
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractSearchQuery
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.searchInventoryClause
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.searchRankHint
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolKindForEntityToken
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.LocalToolCardsStartExpanded
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toToolDiagnosticForDisplay
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.entityKindForToolType
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolKindLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolNamelessRowLabel
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySearchIcon
import org.jetbrains.compose.resources.stringResource

/** Renders an entity-search tool call as a single trace line for its current phase. */
@Composable
fun ChatEntitySearchToolMessage(
    modifier: Modifier = Modifier,
    message: MessageUiModel.ToolMessage,
) {
    val tool = message.tool
    // The payload may be null; every extractor below receives it as is, and the failure branch
    // reads its fields with safe calls.
    val payload = tool.parsedPayload

    // What was looked for; null falls back to a generic "Searching".
    val query = remember(payload) { payload.extractSearchQuery() }

    // Tap-to-expand, keyed to the tool call.
    val startExpanded = LocalToolCardsStartExpanded.current
    // The key is the tool call id, or the message id when that is null, so the flag survives
    // recomposition and phase changes of the same call. The composition-local default is read only
    // when the state is first created, so later changes to it leave an existing card's flag alone.
    val expanded = remember(tool.toolCallId ?: message.id) { mutableStateOf(startExpanded) }
    var isExpanded by expanded

    // STARTED and REQUEST share the pending branch and COMPLETED and RESPONSE share the result
    // branch, so the same line is drawn for either event name.
    when (tool.phase) {
        ToolEventPhase.STARTED,
        ToolEventPhase.REQUEST,
        -> {
            // With a query the format string takes it as its only argument; without one the
            // generic searching text is used.
            val searching = if (query != null) {
                stringResource(Res.string.chat_tool_trace_searching_format, query)
            } else {
                stringResource(Res.string.chat_tool_trace_searching)
            }
            // The pending line gets no tap handler or content, so it cannot expand while the
            // search runs.
            ToolTraceLine(
                text = AnnotatedString(searching + PENDING_ELLIPSIS),
                icon = tellenySearchIcon,
                modifier = modifier,
                pending = true,
            )
        }
        ToolEventPhase.COMPLETED,
        ToolEventPhase.RESPONSE,
        -> {
            // One outcome line; the matches and the searched inventory open on tap.
            val hits = remember(payload) { payload.extractSearchHits() }
            val inventory = remember(payload) { payload.extractSearchInventory() }
            // No hits selects the Empty tone, which later decides which part of the sentence is
            // marked.
            val tone = if (hits.isEmpty()) ToolTraceTone.Empty else ToolTraceTone.Neutral
            // With hits, the count is passed as a string together with the singular or plural
            // noun, so 1 hit takes the singular and 3 hits take the plural.
            val outcome = if (hits.isEmpty()) {
                stringResource(Res.string.chat_tool_trace_no_answer)
            } else {
                stringResource(
                    Res.string.chat_tool_roster_named_format,
                    hits.size.toString(),
                    if (hits.size == 1) {
                        stringResource(Res.string.chat_tool_singular_entity_search)
                    } else {
                        stringResource(Res.string.chat_tool_plural_entity_search)
                    },
                )
            }
            // The inventory clause may be null, and the line is expandable only if there are hits
            // or this clause.
            val ringClause = searchInventoryClause(inventory)
            // A search with no hits and no inventory clause gets neither a tap handler nor
            // content.
            val hasDetail = hits.isNotEmpty() || ringClause != null
            ToolTraceLine(
                text = searchSentence(query, outcome, tone),
                icon = tellenySearchIcon,
                modifier = modifier,
                tone = tone,
                expanded = isExpanded,
                onToggle = if (hasDetail) {
                    { isExpanded = !isExpanded }
                } else {
                    null
                },
                detail = if (hasDetail) {
                    {
                        // Hits are drawn in payload order, each as an entity row and an optional
                        // gloss, with the inventory definition after all of them.
                        hits.forEach { hit -> SearchHitDetail(hit) }
                        if (ringClause != null) {
                            ToolTraceDefinitions(
                                listOf(stringResource(Res.string.chat_tool_trace_key_holds) to ringClause),
                            )
                        }
                    }
                } else {
                    null
                },
            )
        }
        // The failure text is fixed; the diagnostic comes from the payload message, or from the
        // error details when the message is null.
        ToolEventPhase.FAILED -> {
            // Headline on the line, diagnostic detail (when present) behind the tap.
            val diagnostic = remember(payload) {
                (payload?.message ?: payload?.errorDetails).toToolDiagnosticForDisplay()
            }
            ToolTraceLine(
                text = AnnotatedString(stringResource(Res.string.chat_tool_trace_search_failed)),
                icon = tellenySearchIcon,
                modifier = modifier,
                tone = ToolTraceTone.Failed,
                expanded = isExpanded,
                onToggle = if (diagnostic != null) {
                    { isExpanded = !isExpanded }
                } else {
                    null
                },
                detail = diagnostic?.let { { ToolTraceSentence(it) } },
            )
        }
        // Unknown phases are drawn by the generic descriptive message instead of a search line.
        ToolEventPhase.UNKNOWN -> message.OnToolDescriptiveMessage()
    }
}

/** The one-line answer, with either the query or an empty outcome marked. */
@Composable
private fun searchSentence(
    query: String?,
    outcome: String,
    tone: ToolTraceTone,
): AnnotatedString {
    // The mark colour depends on the tone, so an empty outcome and a neutral query can be coloured
    // differently.
    val mark = SpanStyle(color = toolTraceMarkInk(tone))
    // Without a query only the outcome can be marked, whatever the tone.
    if (query == null) {
        val whole = stringResource(Res.string.chat_tool_trace_searched_plain_format, outcome)
        return whole.markSpan(outcome, mark)
    }
    // With a query, Empty marks the outcome and any other tone marks the query.
    val whole = stringResource(Res.string.chat_tool_trace_searched_format, query, outcome)
    // An empty outcome takes the mark; otherwise the query does.
    return whole.markSpan(if (tone == ToolTraceTone.Empty) outcome else query, mark)
}

/** Styles the first occurrence of [span] in the composed sentence; plain text when it is absent. */
private fun String.markSpan(span: String, style: SpanStyle): AnnotatedString {
    // indexOf finds the first match, so if the marked text also occurs earlier in the template's
    // own words, that earlier copy is the one styled.
    val start = indexOf(span)
    // When the span is missing, for example because a translation rewords the outcome, the
    // sentence is returned unstyled instead of failing.
    if (start < 0) return AnnotatedString(this)
    return buildAnnotatedString {
        // Given "Found cats here" with span "cats", start is 6: "Found " is appended plain, "cats"
        // is styled, and " here" is appended from index 10.
        append(substring(0, start))
        withStyle(style) { append(span) }
        append(substring(start + span.length))
    }
}

/**
 * One match: its name with a kind label and why it matched, then its summary as a gloss.
 */
@Composable
private fun SearchHitDetail(hit: EntitySearchHit) {
    // The kind comes from the raw type and feeds both the row and the nameless label.
    val kind = entityKindForToolType(hit.type)
    // A name that is null or only whitespace falls back to the kind's nameless label. The kind
    // label is omitted when the type is null or blank, and is otherwise lowercased.
    ToolTraceEntityRow(
        name = hit.name?.trim()?.takeIf { it.isNotEmpty() } ?: toolNamelessRowLabel(kind),
        kind = kind,
        kindLabel = hit.type?.takeIf { it.isNotBlank() }?.let { toolKindLabel(toolKindForEntityToken(it)).lowercase() },
        why = searchWhy(hit),
    )
    // The gloss is shown only when a summary exists.
    hit.summary?.let { ToolTraceGloss(it) }
}

/**
 * Why this item matched: the secret marker and the rank hint, joined when both
 * exist. Null when neither is available, and the row has no connector.
 */
@Composable
private fun searchWhy(hit: EntitySearchHit): String? {
    // The rank hint may be null, and the secret marker exists only for secret hits; the two nulls
    // pick one of three results.
    val rank = searchRankHint(hit)
    val secret = if (hit.secret) stringResource(Res.string.chat_tool_secret_marker) else null
    return when {
        // Not secret means the rank hint is returned alone, even when it is null.
        secret == null -> rank
        // Secret without a rank gives the marker alone; with both, the marker comes first, joined
        // by a middle dot.
        rank == null -> secret
        else -> "$secret · $rank"
    }
}

/**
 * Appended straight after the searching text, with no space, while the phase is pending.
 */
private const val PENDING_ELLIPSIS = "…"
