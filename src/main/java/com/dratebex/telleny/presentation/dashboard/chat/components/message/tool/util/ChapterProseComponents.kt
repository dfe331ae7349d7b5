/*
 * Renders the results of chapter tools in chat as prose cards and pulls those results out of
 * backend tool payloads. The extractor functions regex-scan the payload's message text, or its
 * summary when there is no message, and read input properties to build a ChapterTextWindow or
 * ChapterEditSummary. ChapterTextCard and ChapterEditCard take those models and share ProseCard
 * for the header and ManuscriptSheet for the body. Each card keeps its own expand/collapse state,
 * which only changes how many prose lines show. Each card turns its model's numbers into a short "
 * · "-joined footer, and the sheet hides the footer when nothing is known.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_append_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_edit_removed_clipped
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_edit_removed_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_edit_review
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_edit_span_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_edit_total_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_number_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_replace_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_text_empty
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_text_page_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_chapter_text_range_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_canvas_open
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter_edit
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter_text
import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolDisclosureChevron
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyPassageIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyReviseIcon
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

import org.jetbrains.compose.resources.stringResource

/* ─────────────────────────────────────────────────────────────────────────── */
/* Prose cards                                                                   */
/* ─────────────────────────────────────────────────────────────────────────── */

@Composable
fun ChapterTextCard(
    window: ChapterTextWindow,
    onOpenCanvas: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val c = Theme.colors
    val accent = c.entityChapter
    var expanded by remember { mutableStateOf(false) }
    // Keyed on window.prose, so asDisplayProse runs again only when the prose changes, not on
    // every recomposition such as an expand toggle.
    val display = remember(window.prose) { window.prose?.let(::asDisplayProse) }

    // The card can expand only when there is display prose. Otherwise the toggle is hidden and the
    // empty-state text shows instead.
    ProseCard(
        accent = accent,
        glyph = tellenyPassageIcon,
        eyebrow = stringResource(Res.string.chat_tool_label_chapter_text),
        title = window.title,
        status = null,
        expandable = !display.isNullOrBlank(),
        expanded = expanded,
        onToggleExpand = { expanded = !expanded },
        modifier = modifier,
    ) {
        ManuscriptSheet(footer = chapterTextFooter(window)) {
            if (display.isNullOrBlank()) {
                Text(
                    stringResource(Res.string.chat_tool_chapter_text_empty),
                    style = Theme.text.displayNs.copy(color = c.dim),
                )
            } else {
                // Collapsed, the prose is limited to PROSE_COLLAPSED_LINES (4) with an ellipsis.
                // Expanded, it uses Int.MAX_VALUE, so the full text shows.
                Text(
                    display,
                    style = Theme.text.bodyS.copy(
                        color = c.muted,
                        fontFamily = displayFontFamily(),
                    ),
                    maxLines = if (expanded) Int.MAX_VALUE else PROSE_COLLAPSED_LINES,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The call-to-action appears only when the caller passes a canvas callback, so a null
        // callback leaves the card read-only.
        if (onOpenCanvas != null) {
            Spacer(Modifier.height(12.dp))
            StoryCanvasCta(
                label = stringResource(Res.string.chat_tool_draft_canvas_open),
                onClick = onOpenCanvas,
            )
        }
    }
}

/**
 * Builds the footer from whichever parts are known. For example, number=3, from=0, to=4000,
 * totalChars=12000 and no page give the number part and the range part joined by " · ". When every
 * part is null, it returns null so ManuscriptSheet draws no divider or footer.
 */
@Composable
private fun chapterTextFooter(window: ChapterTextWindow): String? {
    val from = window.from
    val to = window.to
    val total = window.totalChars
    val number = window.number?.let {
        stringResource(Res.string.chat_tool_chapter_number_format, it.toString())
    }
    // The range part needs all three values. With from and to but no total, the whole range part
    // is dropped rather than shown half filled.
    val range = if (from != null && to != null && total != null) {
        stringResource(
            Res.string.chat_tool_chapter_text_range_format,
            from.toString(),
            to.toString(),
            total.toString(),
        )
    } else {
        null
    }
    val page = window.page?.let { (cur, count) ->
        stringResource(Res.string.chat_tool_chapter_text_page_format, cur.toString(), count.toString())
    }
    return listOfNotNull(number, range, page).takeIf { it.isNotEmpty() }?.joinToString(" · ")
}

@Composable
fun ChapterEditCard(
    edit: ChapterEditSummary,
    onOpenCanvas: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val c = Theme.colors
    val accent = c.accent
    var expanded by remember { mutableStateOf(false) }

    // The title is chosen by edit.replaced: the replace label when true, the append label when
    // false.
    ProseCard(
        accent = accent,
        glyph = tellenyReviseIcon,
        eyebrow = stringResource(Res.string.chat_tool_label_chapter_edit),
        title = if (edit.replaced) {
            stringResource(Res.string.chat_tool_chapter_replace_label)
        } else {
            stringResource(Res.string.chat_tool_chapter_append_label)
        },
        status = edit.status ?: "PENDING",
        expandable = !edit.text.isNullOrBlank(),
        expanded = expanded,
        onToggleExpand = { expanded = !expanded },
        modifier = modifier,
    ) {
        // Blank notes count as absent, so no empty line and no stray 8dp spacer appear.
        val note = edit.note?.takeIf { it.isNotBlank() }
        if (note != null) {
            Text(
                text = note,
                style = Theme.text.displayNs.copy(color = c.muted),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(8.dp))
        }
        ManuscriptSheet(footer = chapterEditFooter(edit)) {
            val removed = edit.removed
            // Removed text is drawn before the new text, so a replace reads as old then new. The
            // clipped notice follows only when the summary sets removedClipped.
            if (removed != null) {
                RevisionLine(DraftDiffLine.Removed(removed, 1))
                if (edit.removedClipped) {
                    Text(
                        stringResource(Res.string.chat_tool_chapter_edit_removed_clipped),
                        style = Theme.text.monoStamp.copy(color = c.dim),
                    )
                }
            }
            val text = edit.text
            if (text.isNullOrBlank()) {
                // The empty-state text shows only when there is neither new text nor removed text.
                // A pure removal shows just the removed line.
                if (edit.removed == null) {
                    Text(
                        stringResource(Res.string.chat_tool_chapter_text_empty),
                        style = Theme.text.displayNs.copy(color = c.dim),
                    )
                }
            } else {
                // The text is trimmed only for display. Expansion uses the same line limits as the
                // chapter text card.
                Text(
                    text.trim(),
                    style = Theme.text.bodyS.copy(
                        color = c.offBlack,
                        fontFamily = displayFontFamily(),
                    ),
                    maxLines = if (expanded) Int.MAX_VALUE else PROSE_COLLAPSED_LINES,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        if (onOpenCanvas != null) {
            Spacer(Modifier.height(12.dp))
            StoryCanvasCta(
                label = stringResource(Res.string.chat_tool_chapter_edit_review),
                onClick = onOpenCanvas,
            )
        }
    }
}

/**
 * The span part needs replaced plus both start and end, so appends never show a span. A
 * removedChars of 0 is dropped, so "0 removed" never appears. Example: replaced, start=10, end=50,
 * removedChars=40, totalChars=900 give three parts joined by " · ". With nothing known, the result
 * is null.
 */
@Composable
private fun chapterEditFooter(edit: ChapterEditSummary): String? {
    val span = if (edit.replaced && edit.start != null && edit.end != null) {
        stringResource(Res.string.chat_tool_chapter_edit_span_format, edit.start.toString(), edit.end.toString())
    } else {
        null
    }
    val removed = edit.removedChars?.takeIf { it > 0 }?.let {
        stringResource(Res.string.chat_tool_chapter_edit_removed_format, it.toString())
    }
    val total = edit.totalChars?.let {
        stringResource(Res.string.chat_tool_chapter_edit_total_format, it.toString())
    }
    return listOfNotNull(span, removed, total).takeIf { it.isNotEmpty() }?.joinToString(" · ")
}

/**
 * The shared card shell is a header row (glyph tile, eyebrow and title, optional status chip,
 * optional expand toggle) followed by the caller's content. The expanded flag is owned by the
 * caller and only forwarded to the toggle icon.
 */
@Composable
internal fun ProseCard(
    accent: Color,
    glyph: ImageVector,
    eyebrow: String,
    title: String?,
    status: String?,
    expandable: Boolean,
    expanded: Boolean,
    onToggleExpand: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val c = Theme.colors
    // Background comes before border and padding, so the fill and the 1.5dp border share the 16dp
    // rounded shape and the padding sits inside them. animateContentSize animates the height
    // change when the prose expands or collapses.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(c.paper, RoundedCornerShape(16.dp))
            .border(1.5.dp, accent.copy(alpha = 0.30f), RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
            .animateContentSize(),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(accent.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(glyph, null, Modifier.size(18.dp), tint = accent)
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the eyebrow/title column take the leftover width, which pushes the
            // chip and toggle to the end. The title is held to one line.
            Column(modifier = Modifier.weight(1f)) {
                ToolEyebrow(label = eyebrow, accent = accent)
                if (!title.isNullOrBlank()) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = title,
                        style = Theme.text.displayS.copy(color = c.offBlack),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            if (!status.isNullOrBlank()) {
                Spacer(Modifier.width(8.dp))
                ToolStatusChip(status = status)
            }
            if (expandable) {
                Spacer(Modifier.width(4.dp))
                ToolDisclosureChevron(expanded = expanded, onToggle = onToggleExpand)
            }
        }
        Spacer(Modifier.height(12.dp))
        content()
    }
}

/**
 * Manuscript sheet shared by both prose cards: a cream block holding the
 * content, with an optional monospace footer line below a thin divider.
 */
@Composable
internal fun ManuscriptSheet(
    footer: String?,
    content: @Composable ColumnScope.() -> Unit,
) {
    val c = Theme.colors
    // The clip is applied before the background, so the cream fill is cut to the 10dp rounded
    // corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(c.creamDark)
            .border(1.dp, c.border, RoundedCornerShape(10.dp)),
    ) {
        // Children of the caller's content are spaced 3dp apart, for example the removed line, the
        // clipped notice and the new text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            content = content,
        )
        // The 0.5dp divider and the footer row are drawn only for a non-blank footer.
        if (!footer.isNullOrBlank()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(c.border),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 7.dp),
            ) {
                Text(
                    footer,
                    style = Theme.text.monoStamp.copy(color = c.dim),
                )
            }
        }
    }
}

/* ─────────────────────────────────────────────────────────────────────────── */
/* extractors                                                                   */
/* ─────────────────────────────────────────────────────────────────────────── */

/** Window size for chapter text, in characters. */
private const val CHAPTER_TEXT_WINDOW: Int = 4_000

/** Lines shown while a manuscript is collapsed. */
private const val PROSE_COLLAPSED_LINES: Int = 4

/**
 * Matches a half-open range such as "range=[0,4000)": group 1 is the start and group 2 is the end.
 */
private val CHAPTER_TEXT_RANGE = Regex("range=\\[(\\d+),(\\d+)\\)")
private val CHAPTER_TEXT_TOTAL = Regex("totalChars=(\\d+)")
/**
 * The id must be at least 8 hex digits or dashes. Shorter values do not match, and the code falls
 * back to the payload properties.
 */
private val CHAPTER_TEXT_CHAPTER = Regex("chapterId=([0-9a-fA-F-]{8,})")
/**
 * Captures everything between the quotes after title=, stopping at the next double quote. An empty
 * title is later treated as absent.
 */
private val CHAPTER_TEXT_TITLE = Regex("title=\"([^\"]*)\"")
/**
 * The word boundary keeps a key that merely ends in "number" from matching; only a standalone
 * number= key is read.
 */
private val CHAPTER_TEXT_NUMBER = Regex("\\bnumber=(\\d+)")

/**
 * Builds a [ChapterTextWindow] only when the result carries a text range or prose.
 */
fun ParsedBackendToolPayload?.extractChapterTextWindow(): ChapterTextWindow? {
    // The message is preferred over the summary, and the summary is used only when the message is
    // null. A message that is present but blank makes the function return null without trying the
    // summary.
    val raw = (this?.message ?: this?.summary)
        ?.takeIf { it.isNotBlank() } ?: return null
    val range = CHAPTER_TEXT_RANGE.find(raw)
    // The prose is whatever follows the first "\n---\n" separator, trimmed. With no separator,
    // substringAfter returns "", so the prose is null.
    val prose = raw.substringAfter("\n---\n", "").trim().takeIf { it.isNotEmpty() }
    // A result with neither a range nor prose is not treated as a chapter text window, so null is
    // returned. One of the two is enough.
    if (range == null && prose == null) return null

    val chapterId = CHAPTER_TEXT_CHAPTER.find(raw)?.groupValues?.getOrNull(1)
        ?: this.stringPropertyOf("chapterId", "input.chapterId")
    val title = CHAPTER_TEXT_TITLE.find(raw)?.groupValues?.getOrNull(1)?.takeIf { it.isNotBlank() }
    val number = CHAPTER_TEXT_NUMBER.find(raw)?.groupValues?.getOrNull(1)?.toIntOrNull()
    // Values that do not fit in an Int fail toIntOrNull and become null instead of throwing. The
    // footer then omits the range part.
    val from = range?.groupValues?.getOrNull(1)?.toIntOrNull()
    val to = range?.groupValues?.getOrNull(2)?.toIntOrNull()
    val total = CHAPTER_TEXT_TOTAL.find(raw)?.groupValues?.getOrNull(1)?.toIntOrNull()
    return ChapterTextWindow(
        chapterId = chapterId,
        title = title,
        number = number,
        from = from,
        to = to,
        totalChars = total,
        prose = prose,
    )
}

private val CHAPTER_EDIT_TOTAL = Regex("totalChars=(\\d+)")
private val CHAPTER_EDIT_OP = Regex("op=(\\w+)")
private val CHAPTER_EDIT_REMOVED = Regex("removed=\"([^\"]*)\"")
private val CHAPTER_EDIT_REMOVED_CHARS = Regex("removedChars=(\\d+)")

/**
 * Builds a [ChapterEditSummary]; returns null only when there is no payload.
 */
fun ParsedBackendToolPayload?.extractChapterEdit(toolName: String): ChapterEditSummary? {
    val payload = this ?: return null
    // Unlike the text extractor, a missing message and summary give "". All regex lookups then
    // find nothing, and a summary is still built from the payload properties.
    val raw = payload.message ?: payload.summary ?: ""
    val op = CHAPTER_EDIT_OP.find(raw)?.groupValues?.getOrNull(1)
    // An explicit op decides: "op=replaceRange" in any case gives true, and any other op gives
    // false. Only when no op is present does the tool name decide, by containing "replacerange"
    // ignoring case.
    val replaced = op?.equals("replaceRange", ignoreCase = true)
        ?: toolName.contains("replacerange", ignoreCase = true)
    // The input.text property wins over text. Blank or non-primitive values count as missing
    // through asPrimitiveText.
    val text = asPrimitiveText(payload.properties["input.text"])
        ?: asPrimitiveText(payload.properties["text"])
    // Start and end come only from input properties, never from the message text. A non-numeric
    // value becomes null.
    val start = asPrimitiveText(payload.properties["input.start"])?.toIntOrNull()
    val end = asPrimitiveText(payload.properties["input.end"])?.toIntOrNull()
    val total = CHAPTER_EDIT_TOTAL.find(raw)?.groupValues?.getOrNull(1)?.toIntOrNull()
    val status = payload.extractProposalStatus()
    val note = payload.extractNote()
    // Trailing ellipsis characters are stripped before trimming, so `removed="some words…"` yields
    // "some words". Text that is blank after that becomes null.
    val removed = CHAPTER_EDIT_REMOVED.find(raw)?.groupValues?.getOrNull(1)
        ?.trimEnd('…')?.trim()?.takeIf { it.isNotBlank() }
    val removedChars = CHAPTER_EDIT_REMOVED_CHARS.find(raw)?.groupValues?.getOrNull(1)?.toIntOrNull()
    return ChapterEditSummary(
        replaced = replaced,
        text = text,
        start = start,
        end = end,
        totalChars = total,
        status = status,
        note = note,
        removed = removed,
        removedChars = removedChars,
    )
}

/** Reads the content of a JSON primitive, returning null for non-primitives, JSON null and blank text. */
private fun asPrimitiveText(element: JsonElement?): String? {
    // JSON null is a JsonPrimitive whose contentOrNull is null, so it ends up as null just like
    // objects, arrays and blank strings.
    val primitive = element as? JsonPrimitive ?: return null
    return primitive.contentOrNull?.takeIf { it.isNotBlank() }
}
