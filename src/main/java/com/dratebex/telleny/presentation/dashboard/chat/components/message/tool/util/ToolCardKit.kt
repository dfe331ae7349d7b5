/*
 * Renders the shared pieces of tool-call cards in the chat: a removed-entity line, a failure line,
 * a status capsule, a kind icon and a write-verb badge. Most of them resolve their text through
 * Compose string resources and pass it to ToolTraceLine with a ToolTraceTone. Failures whose code
 * counts as a consent hold (currently only POLICY_BLOCKED, compared after trimming and
 * upper-casing) become a neutral held line instead of an error. LocalToolCardsStartExpanded
 * supplies the initial expanded state for error diagnostics. toolStatusTextUsing is a plain inline
 * mapper, so it works with stringResource inside a composable and also with any other string
 * lookup.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_badge_created
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_badge_kind_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_badge_revised
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_badge_saved
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_error_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_removed_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_applied
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_approved
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_archived
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_canon
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_ended
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_expired
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_final
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_in_progress
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_none
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_pending
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_planned
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_proposed
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_ready
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_rejected
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_reverted
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_succeeded
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_write_held
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceSentence
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceTone
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolTraceMarkInk
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolTraceSentenceWith
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.entityIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyChronicleIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDraftIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyHistoryIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyManuscriptIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyModifiedIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyPassageIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyProposalIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyRemoveIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyReviseIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySearchIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyUnknownKindIcon
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// Shared Compose fragments for tool cards: status chip, kind icon, tombstone
// and error line.

// ── Sizing & consent holds ──────────────────────────────────────────────────

/** Glyph size for a tool-line kind mark. */
private val ToolKindCardIconSize = 18.dp

/** Heavier glyph size for emphasis marks. */
private val ToolKindEmphasisIconSize = 20.dp

// Failures carrying one of these codes are rendered as a single neutral
// "held" line instead of an error row.
private val ToolConsentHoldCodes = setOf("POLICY_BLOCKED")

/** True for backend codes that signal a benign "held / awaiting consent" hold. */
fun isToolConsentHold(errorCode: String?): Boolean =
    errorCode?.trim()?.uppercase() in ToolConsentHoldCodes

// ── Expansion default ───────────────────────────────────────────────────────

/**
 * Whether tool-call cards open fully expanded.
 */
val LocalToolCardsStartExpanded = staticCompositionLocalOf { false }

// ── Chrome fragments ────────────────────────────────────────────────────────

/**
 * A removed-entity row: the lower-cased kind label in the "removed" format,
 * plus the trimmed name when there is one.
 */
@Composable
fun EntityTombstone(toolKind: ToolKind, name: String?, modifier: Modifier = Modifier) {
    // The kind label comes from toolKindStyleFor, so the tombstone uses the same wording as the
    // styled kind elsewhere, only lower-cased.
    val kindLabel = toolKindStyleFor(toolKind).label
    // The lower-cased kind fills the removed format, so a label such as "Character" appears as
    // "character" inside the sentence.
    val removed = stringResource(Res.string.chat_tool_removed_format, kindLabel.lowercase())
    // Null, empty or whitespace-only names all collapse to null, so the sentence gets no label
    // instead of a blank one.
    val label = name?.trim()?.takeIf { it.isNotEmpty() }
    // The Removed tone is used both for the line and for the ink of the label mark, keeping them
    // visually consistent.
    ToolTraceLine(
        text = toolTraceSentenceWith(removed, label, toolTraceMarkInk(ToolTraceTone.Removed)),
        icon = tellenyRemoveIcon,
        modifier = modifier,
        tone = ToolTraceTone.Removed,
    )
}

/** One line for a failed row: error label + expandable diagnostic. */
// `repeatCount` is passed through to the line.
@Composable
fun ToolErrorLine(toolKind: ToolKind, message: String?, modifier: Modifier = Modifier, errorCode: String? = null, repeatCount: Int = 1) {
    // A null or unrecognised errorCode is not a hold (null is never in the set), so only codes
    // such as " policy_blocked " fall into this branch.
    if (isToolConsentHold(errorCode)) {
        // Consent holds render as a neutral line with the proposal mark.
        ToolTraceLine(
            text = AnnotatedString(stringResource(Res.string.chat_tool_write_held)),
            icon = tellenyProposalIcon,
            modifier = modifier,
            repeatCount = repeatCount,
        )
        // Returning early means held lines never show the diagnostic or offer an expand toggle,
        // even when a message is present.
        return
    }
    // The body may be null; that null later turns off both the toggle and the details slot.
    val body = message.toToolDiagnosticForDisplay()
    // The local is read on every composition, but only the first value seen for a given message
    // seeds the state below.
    val startExpanded = LocalToolCardsStartExpanded.current
    // Keying remember on message resets the expansion whenever the message text changes. Toggling
    // persists across recompositions only while the message stays the same.
    var expanded by remember(message) { mutableStateOf(startExpanded) }
    // The icon follows the tool kind, and the line uses the Failed tone. onToggle is non-null only
    // when there is a diagnostic, so a row without a body cannot be expanded.
    ToolTraceLine(
        text = AnnotatedString(stringResource(Res.string.chat_tool_error_label)),
        icon = toolKindIcon(toolKind),
        modifier = modifier,
        tone = ToolTraceTone.Failed,
        expanded = expanded,
        onToggle = if (body != null) { { expanded = !expanded } } else null,
        detail = if (body == null) null else {
            {
                // Shows the display-ready diagnostic as the expandable details under the error
                // label.
                ToolTraceSentence(
                    text = body,
                )
            }
        },
        repeatCount = repeatCount,
    )
}

/**
 * Full-width wrapping row with 6.dp spacing between chips.
 */
@Composable
private fun ToolChipFlow(content: @Composable () -> Unit) {
    FlowRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) { content() }
}

/** State capsule used inside cards (planned / in progress / none …). */
@Composable
fun ToolStatusChip(status: String) {
    // Trimming and lower-casing make the checks below case-insensitive. For example, " Applied "
    // becomes "applied".
    val normalized = status.trim().lowercase()
    // Branches are checked in order, so the first match wins. A status containing "pending" is
    // always warn, even if it also contains "fail".
    val accent = when {
        normalized.contains("pending") -> Theme.colors.warn
        // These are substring checks, so "failed", "errored" and "rejected" all get the rejected
        // colour.
        normalized.contains("reject") || normalized.contains("fail") || normalized.contains("error") -> Theme.colors.rejected
        // Stems match inflected forms: "applied" matches "appli", and "completed" matches
        // "complete". Anything unmatched, such as "in_progress", falls through to dim.
        listOf("approv", "active", "done", "complete", "success", "publish", "appli").any { normalized.contains(it) } -> Theme.colors.canvasApproved
        else -> Theme.colors.dim
    }
    // Because toolStatusTextUsing is inline, the stringResource call in the lambda is inlined into
    // this composable. The already-normalized string is passed, which the exact-match mapping
    // depends on.
    val text = toolStatusTextUsing(normalized) { stringResource(it) }
    // A 999.dp corner radius makes the box a pill. The fill uses the accent at 12% alpha and the
    // border at 30%, so the chip tints without hiding the text.
    Box(
        Modifier
            .background(accent.copy(alpha = 0.12f), RoundedCornerShape(999.dp))
            .border(1.dp, accent.copy(alpha = 0.30f), RoundedCornerShape(999.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    ) {
        // The text uses the full accent colour in semibold mono, so it stands out against the
        // faint fill.
        Text(
            text = text,
            style = Theme.text.monoTag.copy(color = accent, fontWeight = FontWeight.SemiBold),
        )
    }
}

/** Maps a raw backend status slug onto its chip label via [text] (fallback: humanized slug). */
internal inline fun toolStatusTextUsing(normalized: String, text: (StringResource) -> String): String = when (normalized) {
    "archived" -> text(Res.string.chat_tool_status_archived)
    "expired" -> text(Res.string.chat_tool_status_expired)
    "proposed" -> text(Res.string.chat_tool_status_proposed)
    "applied" -> text(Res.string.chat_tool_status_applied)
    "in_progress" -> text(Res.string.chat_tool_status_in_progress)
    "pending" -> text(Res.string.chat_tool_status_pending)
    "rejected" -> text(Res.string.chat_tool_status_rejected)
    "planned" -> text(Res.string.chat_tool_status_planned)
    "reverted" -> text(Res.string.chat_tool_status_reverted)
    "none" -> text(Res.string.chat_tool_status_none)
    "canon" -> text(Res.string.chat_tool_status_canon)
    "draft" -> text(Res.string.chat_tool_status_draft)
    "ended" -> text(Res.string.chat_tool_status_ended)
    "final" -> text(Res.string.chat_tool_status_final)
    "ready" -> text(Res.string.chat_tool_status_ready)
    "succeeded" -> text(Res.string.chat_tool_status_succeeded)
    "approved" -> text(Res.string.chat_tool_status_approved)
    else -> normalized.replace('_', ' ')
}

/**
 * The icon for a [ToolKind]: dedicated glyphs for search, chapter text, chapter
 * edits, draft versions, state changes, proposals and timelines; otherwise the
 * entity-kind glyph when there is one, then the draft/manuscript/unknown fallbacks.
 */
fun toolKindIcon(kind: ToolKind): ImageVector = when (kind) {
    // These dedicated glyphs are checked first, so these kinds never reach the entity-kind lookup
    // in the else branch.
    ToolKind.ENTITY_SEARCH -> tellenySearchIcon
    ToolKind.CHAPTER_TEXT -> tellenyPassageIcon
    ToolKind.CHAPTER_EDIT -> tellenyReviseIcon
    ToolKind.DRAFT_VERSION -> tellenyHistoryIcon
    ToolKind.STATE_CHANGE -> tellenyModifiedIcon
    ToolKind.PROPOSAL -> tellenyProposalIcon
    ToolKind.TIMELINE -> tellenyChronicleIcon
    else -> entityKindOrNull(kind)?.let { entityIcon(it) } ?: when (kind) {
        // Reached only when entityKindOrNull yields null, so the draft glyph applies just to these
        // three draft kinds.
        ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> tellenyDraftIcon
        // Any kind not handled above and without an entity kind ends at the unknown glyph.
        ToolKind.STORY_CONTEXT -> tellenyManuscriptIcon
        else -> tellenyUnknownKindIcon
    }
}

/**
 * The verb badge for a successful write on a card — created / revised / saved by
 * operation (CREATE / UPDATE / UPSERT). When a specific [toolKind] is known, its
 * lower-cased label is appended through the kind format. Null for other operations.
 */
@Composable
fun writeBadgeFor(operation: ToolOperation, toolKind: ToolKind? = null): String? {
    // Unlisted operations hit else -> return null, which exits the whole function, so no badge is
    // shown for them.
    val verb = when (operation) {
        ToolOperation.CREATE -> stringResource(Res.string.chat_tool_badge_created)
        ToolOperation.UPDATE -> stringResource(Res.string.chat_tool_badge_revised)
        ToolOperation.UPSERT -> stringResource(Res.string.chat_tool_badge_saved)
        else -> return null
    }
    // UNKNOWN kinds and blank labels are dropped. For example, CREATE with a null or UNKNOWN kind
    // yields just the created label.
    val subject = toolKind?.takeIf { it != ToolKind.UNKNOWN }
        ?.let { toolKindLabel(it).lowercase() }
        ?.takeIf { it.isNotBlank() }
    // The format receives the verb first and the subject second. For example, UPDATE with a known
    // kind produces the revised label combined with that kind's lower-cased label.
    return if (subject != null) stringResource(Res.string.chat_tool_badge_kind_format, verb, subject) else verb
}
