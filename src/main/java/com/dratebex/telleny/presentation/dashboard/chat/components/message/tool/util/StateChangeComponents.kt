/*
 * Turns a state-change line from a backend tool payload's message or summary into a StateChangeUi
 * and draws it as a Compose card. There are two parsers, one for the revert shape and one for the
 * recorded shape. Each returns null when its regex finds no match, so a caller can try one and
 * then the other. Both cards are built on StateCardShell and subjectHeading. Delta paths and
 * values pass through stateDeltaPathText and stateDeltaValueText, and anything those cannot map
 * falls back to humaniseStateDeltaPath.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_state_change
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_state_anchor_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_state_continuity_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_state_empty
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_state_returns_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_state_returns_nothing_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_state_reverted_label
import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.humaniseFacetKey
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.looksLikeOpaqueId
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolEnumValueText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolFacetLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolPropertyLabelText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolTypedPropKeyFor
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyModifiedIcon
import com.dratebex.telleny.systemdesign.theme.Theme

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

import org.jetbrains.compose.resources.stringResource

// The state-change cards. A state change arrives as a line in the tool payload's message (or
// summary) and is parsed back out here. It is either:
//   revert:   "(reverted NODE <id>: <path>-><value>; <path>-><value>)"
//   recorded: "NODE <id> @ CHAPTER <anchorId><anchor clause>: <path>: <from>-><to>; ..."

private val REVERTED_BLOCK = Regex("""\(reverted (NODE|EDGE) (\S+): ([^)]*)\)""")

// Recorded line: kind, id, anchor kind, anchor id, the rest of the anchor clause, then the
// ';'-joined deltas.
private val RECORDED_BLOCK = Regex("""(NODE|EDGE) (\S+) @ (CHAPTER|VOLUME|EVENT) ([^\s:]+)([^:\n]*?):\s*([\s\S]*)""")

// Name pairs the anchor clause may echo: "subject=name" / "object=name" / "continuity=name".
// A pair whose value is empty or an opaque id is dropped on read.
private val NAME_ECHO = Regex("""\b(subject|object|continuity)=(.*?)(?=\s+(?:subject|object|continuity)=|$)""")

/**
 * Parses a revert line of the form `(reverted NODE <id>: <path>-><value>; ...)`.
 * Returns null when the message isn't in the revert shape.
 */
fun extractRevertedStateChange(payload: ParsedBackendToolPayload?): StateChangeUi? {
    // The summary is read only when message is null; a blank message is still used as the line. A
    // null payload yields null.
    val line = payload?.message ?: payload?.summary ?: return null
    // find rather than matchEntire, so the block may sit anywhere inside a longer line and only
    // the first match counts. The delta group cannot contain ')', so the block ends at the first
    // closing parenthesis.
    val m = REVERTED_BLOCK.find(line) ?: return null
    // groupValues[1] = NODE|EDGE, groupValues[2] = id, groupValues[3] = ';'-joined snapshot deltas.
    val deltas = m.groupValues.getOrNull(3).orEmpty()
        .split(';')
        .mapNotNull { raw ->
            val parts = raw.split("->", limit = 2).map { it.trim() }
            val path = parts.getOrNull(0) ?: return@mapNotNull null
            // A segment without "->" gives a delta whose to is null. A blank path, such as the
            // empty segment after a trailing ';', is dropped. For example, "status->open; " yields
            // one delta: path status, to open. from is always null because a revert only states
            // the restored value.
            StateDeltaUi(path, from = null, to = parts.getOrNull(1)).takeIf { path.isNotBlank() }
        }
    // Only the kind comes from the line. The revert parser never reads the refs properties, so the
    // name, anchor and continuity fields stay null.
    return StateChangeUi(
        subjectKind = m.groupValues.getOrNull(1),
        subjectName = null,
        anchorKind = null,
        anchorName = null,
        continuityName = null,
        deltas = deltas,
    )
}

/**
 * Parses a recorded state-change line into subject, anchor, continuity and deltas. Names and
 * kinds come from the payload's `refs.<role>.<member>` properties first, falling back to the
 * line itself and to the name echoes in its anchor clause.
 * Null when the message isn't in the recorded shape.
 */
fun extractRecordedStateChange(payload: ParsedBackendToolPayload?): StateChangeUi? {
    payload ?: return null
    val line = payload.message ?: payload.summary ?: return null
    // Same message-before-summary order as the revert parser; a null payload, no text, or no match
    // all give null.
    val m = RECORDED_BLOCK.find(line) ?: return null
    // Group 5 is the lazily matched text between the anchor id and the first ':'. For "NODE n1 @
    // CHAPTER c7 subject=Ann object=Ch 1: tone: calm->tense", group 4 is "c7", group 5 is "
    // subject=Ann object=Ch 1", and group 6 is "tone: calm->tense".
    val anchorClause = m.groupValues.getOrNull(5).orEmpty()
    // Each echo value runs up to the next key= or to the end, so values may hold spaces: subject
    // gives "Ann" and object gives "Ch 1". If a key repeats, associate keeps the last one.
    val nameEchoes = NAME_ECHO.findAll(anchorClause).associate { it.groupValues[1] to it.groupValues[2].trim() }
        .filterValues { it.isNotEmpty() && !it.looksLikeOpaqueId() }
    // Group 6 is greedy and also matches newlines, so every delta up to the end of the text is
    // read.
    val deltas = m.groupValues.getOrNull(6).orEmpty()
        .split(';')
        .mapNotNull { raw ->
            val path = raw.substringBefore(':', "").trim().takeIf { it.isNotBlank() } ?: return@mapNotNull null
            // from lies between the first ':' and "->", and to comes after "->". For " tone:
            // calm->tense" this gives from calm and to tense. Without "->" both are empty and so
            // null. "∅" is also read as absent.
            val from = raw.substringAfter(':', "").substringBefore("->", "").trim()
            val to = raw.substringAfter(':', "").substringAfter("->", "").trim()
            StateDeltaUi(
                path = path,
                from = from.takeIf { it.isNotBlank() && it != "∅" },
                to = to.takeIf { it.isNotBlank() && it != "∅" },
            )
        }
    // Values from refs win over the line. The anchor's name falls back to the "object" echo, and
    // kinds fall back to regex groups 1 and 3.
    return StateChangeUi(
        subjectKind = payload.refField("subject", "kind") ?: m.groupValues.getOrNull(1),
        subjectName = payload.refName("subject") ?: nameEchoes["subject"],
        anchorKind = payload.refField("anchor", "kind") ?: m.groupValues.getOrNull(3),
        anchorName = payload.refName("anchor") ?: nameEchoes["object"],
        continuityName = payload.refName("continuity") ?: nameEchoes["continuity"],
        deltas = deltas,
    )
}

/**
 * Reads the property "refs.<role>.<member>" only when it is a JsonPrimitive. A JSON null, a blank
 * value or the text "null" in any case all count as absent.
 */
private fun ParsedBackendToolPayload.refField(role: String, member: String): String? =
    (properties["refs.$role.$member"] as? JsonPrimitive)?.contentOrNull?.trim()
        ?.takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }

/**
 * A name that looks like an opaque id is rejected, which lets the caller fall back to the name
 * echo.
 */
private fun ParsedBackendToolPayload.refName(role: String): String? =
    refField(role, "name")?.takeIf { !it.looksLikeOpaqueId() }

/**
 * Card for a reverted state change: one line per restored path, saying what it returns to
 * (or that it returns to nothing).
 */
@Composable
fun StateRevertCard(change: StateChangeUi, modifier: Modifier = Modifier) {
    // The literal status "reverted" is passed, so the shell shows a status chip on this card.
    StateCardShell(
        eyebrow = stringResource(Res.string.chat_tool_state_reverted_label),
        subject = subjectHeading(change),
        status = "reverted",
        modifier = modifier,
    ) {
        // With no deltas, the dimmed empty-state string takes the place of the lines.
        if (change.deltas.isEmpty()) {
            Text(
                text = stringResource(Res.string.chat_tool_state_empty),
                style = Theme.text.displayNs.copy(color = Theme.colors.dim),
            )
        } else {
            change.deltas.forEach { delta ->
                val restored = delta.to
                val sentence = if (restored.isNullOrBlank()) {
                    stringResource(
                        Res.string.chat_tool_state_returns_nothing_format,
                        humaniseStateDeltaPath(delta.path),
                    )
                } else {
                    // The restored value is put into the sentence raw, without enum translation.
                    stringResource(
                        Res.string.chat_tool_state_returns_format,
                        humaniseStateDeltaPath(delta.path),
                        restored,
                    )
                }
                Text(
                    text = sentence,
                    style = Theme.text.bodyS.copy(color = Theme.colors.offBlack),
                )
            }
        }
    }
}

/**
 * Card for a recorded state change: each delta as its path label followed by `from → to`,
 * then an anchor footer when an anchor is known.
 */
@Composable
fun StateChangeCard(change: StateChangeUi, modifier: Modifier = Modifier) {
    // A null status means the shell draws no chip.
    StateCardShell(
        eyebrow = stringResource(Res.string.chat_tool_label_state_change),
        subject = subjectHeading(change),
        status = null,
        modifier = modifier,
    ) {
        if (change.deltas.isEmpty()) {
            Text(
                text = stringResource(Res.string.chat_tool_state_empty),
                style = Theme.text.displayNs.copy(color = Theme.colors.dim),
            )
        } else {
            change.deltas.forEach { delta ->
                Text(
                    text = buildAnnotatedString {
                        // Each delta is one Text with three spans: the semibold muted path label,
                        // the dimmed from value with the arrow, and the to value in the strongest
                        // colour.
                        withStyle(
                            SpanStyle(
                                color = Theme.colors.muted,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        ) { append(stateDeltaPathText(delta.path)) }
                        withStyle(SpanStyle(color = Theme.colors.dim)) {
                            // A null from shows as a dash, so a newly set value reads like "  — →
                            // tense".
                            append("  ${stateDeltaValueText(delta.path, delta.from)} \u2192 ")
                        }
                        withStyle(SpanStyle(color = Theme.colors.offBlack)) {
                            append(stateDeltaValueText(delta.path, delta.to))
                        }
                    },
                    style = Theme.text.bodyS,
                )
            }
            // The footer sits inside the non-empty branch, so it never appears on a card with no
            // deltas, even when an anchor is known.
            anchorFooter(change)?.let { footer ->
                Spacer(Modifier.height(6.dp))
                Text(
                    text = footer,
                    style = Theme.text.monoStamp.copy(color = Theme.colors.dim),
                )
            }
        }
    }
}

/** The card's primary heading: the subject's name, or a nameless label for its kind. */
@Composable
private fun subjectHeading(change: StateChangeUi): String =
    change.subjectName?.takeIf { it.isNotBlank() }
        ?: toolNamelessRowLabel(entityKindForToolType(change.subjectKind))

/**
 * Anchor footer: the anchor's name (or a nameless label for its kind), plus the continuity
 * name when there is one. Null when neither an anchor name nor kind is known.
 */
@Composable
private fun anchorFooter(change: StateChangeUi): String? {
    // A non-blank name is used first; otherwise the kind is turned into a nameless label; with
    // neither, there is no footer.
    val anchorName = change.anchorName?.takeIf { it.isNotBlank() }
        ?: change.anchorKind?.takeIf { it.isNotBlank() }
            ?.let { toolNamelessRowLabel(entityKindForToolType(it)) }
        ?: return null
    val anchor = stringResource(Res.string.chat_tool_state_anchor_format, anchorName)
    // Continuity clause only when a continuity name is present.
    val continuity = change.continuityName?.takeIf { it.isNotBlank() }
        ?.let { stringResource(Res.string.chat_tool_state_continuity_format, it) }
        ?: return anchor
    // With a continuity name, the two parts are joined by a middle dot.
    return "$anchor · $continuity"
}

/**
 * Frame shared by both cards: a rounded paper column with a translucent accent border, and a
 * header row holding the icon disc, the eyebrow with the subject, and an optional status chip. The
 * caller's content goes below the header in a column spaced 4dp apart.
 */
@Composable
private fun StateCardShell(
    eyebrow: String,
    subject: String,
    status: String?,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Accent shared by the border, the icon disc and the eyebrow.
    val accent = Theme.colors.entityEvent

    // Background and border come before padding so they cover the whole card. animateContentSize
    // animates changes in the card's height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Theme.colors.paper, RoundedCornerShape(16.dp))
            .border(1.5.dp, accent.copy(alpha = 0.30f), RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
            .animateContentSize(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(accent.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(tellenyModifiedIcon, contentDescription = null, modifier = Modifier.size(18.dp), tint = accent)
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column the width left over, so the chip stays at the end
            // and a long subject is ellipsized instead of pushing the chip aside.
            Column(modifier = Modifier.weight(1f)) {
                ToolEyebrow(eyebrow, accent)
                // Subject heading on a single line, ellipsized.
                if (subject.isNotBlank()) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = subject,
                        style = Theme.text.displayS.copy(color = Theme.colors.offBlack),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // The chip is shown only for a non-blank status.
            if (!status.isNullOrBlank()) {
                Spacer(Modifier.width(8.dp))
                ToolStatusChip(status)
            }
        }

        Spacer(Modifier.height(10.dp))
        // The content lambda runs with this inner column as its ColumnScope, so its children get
        // the 4dp spacing.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            content()
        }
    }
}

/**
 * A StateDelta path as a label: `props.` paths through the typed property labels, `facets.`
 * paths through the facet labels; anything unmapped falls back to [humaniseStateDeltaPath].
 */
@Composable
fun stateDeltaPathText(path: String): String {
    val p = path.trim()
    if (p.isEmpty()) return p
    // keyPart is the last dot segment, so "props.mood" gives "mood". A path ending in '.' gives an
    // empty segment, and then the whole trimmed path is used.
    val keyPart = p.substringAfterLast('.').trim().ifEmpty { p }
    return when {
        p.startsWith("props.") -> {
            // An unknown typed key gives null and the path is humanised instead.
            val key = toolTypedPropKeyFor(keyPart)
            key?.let { toolPropertyLabelText(ToolPropertyLabel.Designed(it)) }
                ?: humaniseStateDeltaPath(path)
        }
        p.startsWith("facets.") -> {
            // No facet label means the path is humanised in the same way.
            val label = toolFacetLabel(keyPart)
            label?.let { toolPropertyLabelText(it) } ?: humaniseStateDeltaPath(path)
        }
        else -> humaniseStateDeltaPath(path)
    }
}

/**
 * Value display for a StateDelta `to`/`from`. A missing value reads as a dash; values of
 * enum-valued typed props are translated through [toolEnumValueText], anything else is shown raw.
 */
@Composable
fun stateDeltaValueText(path: String, raw: String?): String {
    // The parser has already turned blank and "∅" values into null, so null is the only case shown
    // as a dash.
    if (raw == null) return "—"
    val p = path.trim()
    // Only props. paths can be enum-valued; facets. and other paths are shown raw.
    if (!p.startsWith("props.")) return raw
    val keyPart = p.substringAfterLast('.').trim()
    // A last segment that is not a typed key keeps the raw value.
    val key = toolTypedPropKeyFor(keyPart) ?: return raw
    return if (key.isEnumValued) toolEnumValueText(key, raw) else raw
}

/** The path's last segment, humanised as a facet key; falls back to the trimmed path when that is blank. */
fun humaniseStateDeltaPath(path: String): String {
    // For "facets.eye_colour" the key is "eye_colour". A path ending in '.' falls back to the
    // whole trimmed path.
    val key = path.trim().substringAfterLast('.').trim().ifEmpty { path.trim() }
    // The key is empty only when the trimmed path is empty, and then an empty string is returned.
    if (key.isEmpty()) return path.trim()
    val facet = humaniseFacetKey(key)
    // If humaniseFacetKey gives a blank result, the trimmed path is shown instead.
    return facet.ifBlank { path.trim() }
}
