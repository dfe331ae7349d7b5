/*
 * The draft tool cards (chapter drafts kept by the AI): proposals shown as a diff, before/after
 * previews, the current draft, saved versions, a restored version, the proposal list and the
 * generic draft response. The extractors read the tool payload: free text from the tool's input
 * properties (`input.note`, `input.candidateContentText`, `input.beforeText`, `input.afterText`,
 * `input.contentText`), facts from the `key=value` tokens of the result line(s)
 * (`status=`, `wordCount=`, `op=`, `restoredVersionId=`, …). The cards reuse ProseCard and
 * ManuscriptSheet of the chapter prose cards.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDraftIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyHistoryIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyProposalIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.jetbrains.compose.resources.stringResource

// ── Extraction ──────────────────────────────────────────────────────────────

/** Lines shown at most by a proposal diff or a current-draft excerpt. */
private const val DRAFT_PREVIEW_LINES = 5

private fun ParsedBackendToolPayload.propertyText(vararg keys: String): String? =
    keys.firstNotNullOfOrNull { key ->
        (properties[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }
    }

/** The result text the `key=value` tokens are read from. */
private fun ParsedBackendToolPayload.resultText(): String = listOfNotNull(summary, message).joinToString("\n")

private fun tokenValue(text: String, key: String): String? =
    Regex("(?:^|\\s)${Regex.escape(key)}=(\"[^\"]*\"|\\S+)").find(text)?.groupValues?.getOrNull(1)
        ?.removeSurrounding("\"")?.trimEnd('…')?.trim()?.takeIf { it.isNotEmpty() }

private fun ParsedBackendToolPayload.token(key: String): String? =
    propertyText(key, "input.$key") ?: tokenValue(resultText(), key)

/** The writer-facing note the AI left with a draft change. */
internal fun ParsedBackendToolPayload?.extractNote(): String? =
    this?.propertyText("input.note", "note")

/** The review status of a draft proposal or preview (e.g. PENDING, APPROVED). */
internal fun ParsedBackendToolPayload?.extractProposalStatus(): String? =
    this?.let { it.token("status") ?: it.status?.takeIf(String::isNotBlank) }

/** How many operations a proposal write carried (one per `op=` token), or null when none is named. */
internal fun ParsedBackendToolPayload?.extractOperationCount(): Int? {
    val payload = this ?: return null
    val count = Regex("(?:^|\\s)op=\\S+").findAll(payload.resultText()).count()
    return count.takeIf { it > 0 }
}

/** The proposed passage; it arrives on the tool's input. */
internal fun ParsedBackendToolPayload?.extractCandidateText(): String? =
    this?.propertyText("input.candidateContentText", "candidateContentText", "input.text")

internal fun ParsedBackendToolPayload?.extractBeforeText(): String? =
    this?.propertyText("input.beforeText", "beforeText")

internal fun ParsedBackendToolPayload?.extractAfterText(): String? =
    this?.propertyText("input.afterText", "afterText")

internal fun ParsedBackendToolPayload?.extractContentText(): String? =
    this?.propertyText("input.contentText", "contentText")

internal fun ParsedBackendToolPayload?.extractWordCount(): Int? =
    this?.token("wordCount")?.toIntOrNull()

/** The saved versions listed by listChapterVersions, one `DRAFT_VERSION …` line each. */
internal fun ParsedBackendToolPayload?.extractDraftVersions(): List<DraftVersionRow> {
    val payload = this ?: return emptyList()
    return payload.resultText().lines()
        .map { it.trim() }
        .filter { it.startsWith("DRAFT_VERSION") }
        .map { line ->
            DraftVersionRow(
                id = tokenValue(line, "id"),
                savedAtEpochMillis = tokenValue(line, "savedAtEpochMillis")?.toLongOrNull(),
                wordCount = tokenValue(line, "wordCount")?.toIntOrNull(),
                source = tokenValue(line, "source"),
                excerpt = tokenValue(line, "excerpt"),
            )
        }
}

/** The outcome of restoreChapterVersion, or null when the result names no restored version. */
internal fun ParsedBackendToolPayload?.extractDraftRestore(): DraftRestoreUi? {
    val payload = this ?: return null
    val text = payload.resultText()
    val versionId = tokenValue(text, "restoredVersionId") ?: payload.propertyText("input.versionId")
    val changed = tokenValue(text, "changed")
    if (versionId == null && changed == null) return null
    return DraftRestoreUi(
        versionId = versionId,
        savedAtEpochMillis = tokenValue(text, "savedAtEpochMillis")?.toLongOrNull(),
        changed = changed?.toBooleanStrictOrNull() ?: true,
        wordCount = tokenValue(text, "wordCount")?.toIntOrNull(),
        replacedExcerpt = tokenValue(text, "replacedExcerpt"),
        restoredExcerpt = tokenValue(text, "restoredExcerpt"),
    )
}

/** The status of each proposal listed by listDraftProposals, in list order. */
internal fun ParsedBackendToolPayload?.extractProposalListStatuses(): List<String> {
    val payload = this ?: return emptyList()
    return payload.resultText().lines().mapNotNull { tokenValue(it, "status") }
}

/** True when listDraftProposals found no proposal. */
internal fun isProposalListEmpty(payload: ParsedBackendToolPayload?): Boolean =
    payload.extractProposalListStatuses().isEmpty()

// ── Diff lines ──────────────────────────────────────────────────────────────

private fun proseLines(text: String?): List<String> =
    text.orEmpty().replace("\r\n", "\n").lines()
        .map { it.trimEnd() }
        .filter { it.isNotBlank() }
        // The chapter's own markdown heading is not part of the prose the writer typed.
        .dropWhile { it.trimStart().startsWith("#") }

/** A proposal as added lines, capped at five. */
internal fun computeProposalDiffLines(candidateText: String?): List<DraftDiffLine> =
    proseLines(candidateText).take(DRAFT_PREVIEW_LINES).mapIndexed { i, line -> DraftDiffLine.Added(line, i + 1) }

/** A line diff of [before] against [after]: kept lines as context, the rest removed or added. */
internal fun computePreviewDiffLines(before: String?, after: String?): List<DraftDiffLine> {
    val a = proseLines(before)
    val b = proseLines(after)
    // Longest common subsequence table over the lines.
    val lcs = Array(a.size + 1) { IntArray(b.size + 1) }
    for (i in a.indices.reversed()) for (j in b.indices.reversed()) {
        lcs[i][j] = if (a[i] == b[j]) lcs[i + 1][j + 1] + 1 else maxOf(lcs[i + 1][j], lcs[i][j + 1])
    }
    val out = mutableListOf<DraftDiffLine>()
    var i = 0
    var j = 0
    while (i < a.size || j < b.size) {
        when {
            i < a.size && j < b.size && a[i] == b[j] -> { out += DraftDiffLine.Context(b[j], j + 1); i++; j++ }
            j < b.size && (i == a.size || lcs[i][j + 1] >= lcs[i + 1][j]) -> { out += DraftDiffLine.Added(b[j], j + 1); j++ }
            else -> { out += DraftDiffLine.Removed(a[i], i + 1); i++ }
        }
    }
    return out
}

/** The opening lines of the current draft, capped at five. */
internal fun computeCurrentDraftLines(contentText: String?): List<String> =
    proseLines(contentText).take(DRAFT_PREVIEW_LINES)

// ── Cards ───────────────────────────────────────────────────────────────────

@Composable
private fun DraftNote(note: String?) {
    if (note.isNullOrBlank()) return
    Text(note, style = Theme.text.bodyS.copy(color = Theme.colors.muted))
    Spacer(Modifier.height(8.dp))
}

@Composable
private fun DraftCanvasLink(onOpenCanvas: (() -> Unit)?, label: String) {
    if (onOpenCanvas == null) return
    Spacer(Modifier.height(12.dp))
    StoryCanvasCta(label = label, onClick = onOpenCanvas, maxLines = 2, overflow = TextOverflow.Ellipsis)
}

@Composable
private fun DraftDiffSheet(diffLines: List<DraftDiffLine>, footer: String?) {
    ManuscriptSheet(footer = footer) {
        if (diffLines.isEmpty()) {
            Text(stringResource(Res.string.chat_tool_draft_no_content), style = Theme.text.bodyS.copy(color = Theme.colors.dim))
        } else {
            diffLines.forEach { RevisionLine(it) }
        }
    }
}

@Composable
internal fun DraftProposalCard(
    note: String?,
    status: String?,
    operationCount: Int?,
    diffLines: List<DraftDiffLine>,
    onOpenCanvas: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val footer = operationCount?.let {
        stringResource(if (it == 1) Res.string.chat_tool_draft_edit_pending_singular else Res.string.chat_tool_draft_edit_pending_plural) +
            if (it > 1) " · $it" else ""
    }
    ProseCard(
        accent = Theme.colors.entityChapter,
        glyph = tellenyProposalIcon,
        eyebrow = stringResource(Res.string.chat_tool_draft_proposal_label),
        title = null,
        status = status,
        expandable = false,
        expanded = false,
        onToggleExpand = {},
        modifier = modifier,
    ) {
        DraftNote(note)
        DraftDiffSheet(diffLines, footer)
        DraftCanvasLink(onOpenCanvas, stringResource(Res.string.chat_tool_draft_review_canvas))
    }
}

@Composable
internal fun DraftPreviewStateCard(
    note: String?,
    status: String?,
    diffLines: List<DraftDiffLine>,
    onOpenCanvas: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    ProseCard(
        accent = Theme.colors.entityChapter,
        glyph = tellenyDraftIcon,
        eyebrow = stringResource(Res.string.chat_tool_draft_changes_label),
        title = null,
        status = status,
        expandable = false,
        expanded = false,
        onToggleExpand = {},
        modifier = modifier,
    ) {
        DraftNote(note)
        DraftDiffSheet(diffLines, null)
        DraftCanvasLink(onOpenCanvas, stringResource(Res.string.chat_tool_draft_review_canvas))
    }
}

@Composable
internal fun DraftCurrentCard(
    isSave: Boolean,
    wordCount: Int?,
    contentLines: List<String>,
    onOpenCanvas: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    val words = wordCount?.let { stringResource(Res.string.chat_tool_draft_word_count_format, it) }
    val suffix = stringResource(if (isSave) Res.string.chat_tool_draft_applied_suffix else Res.string.chat_tool_draft_loaded_suffix)
    ProseCard(
        accent = Theme.colors.entityChapter,
        glyph = tellenyDraftIcon,
        eyebrow = stringResource(if (isSave) Res.string.chat_tool_draft_applied_label else Res.string.chat_tool_draft_current_label),
        title = null,
        status = null,
        expandable = contentLines.size > 1,
        expanded = expanded,
        onToggleExpand = { expanded = !expanded },
        modifier = modifier,
    ) {
        ManuscriptSheet(footer = listOfNotNull(words, suffix).joinToString(" · ")) {
            if (contentLines.isEmpty()) {
                Text(stringResource(Res.string.chat_tool_draft_no_content), style = Theme.text.bodyS.copy(color = Theme.colors.dim))
            } else {
                val shown = if (expanded) contentLines else contentLines.take(1)
                shown.forEach { Text(it, style = Theme.text.bodyS.copy(color = Theme.colors.muted)) }
            }
        }
        DraftCanvasLink(onOpenCanvas, stringResource(Res.string.chat_tool_draft_canvas_open))
    }
}

@Composable
internal fun DraftVersionListCard(versions: List<DraftVersionRow>, modifier: Modifier = Modifier) {
    ProseCard(
        accent = Theme.colors.entityChapter,
        glyph = tellenyHistoryIcon,
        eyebrow = stringResource(Res.string.chat_tool_label_draft_version),
        title = null,
        status = null,
        expandable = false,
        expanded = false,
        onToggleExpand = {},
        modifier = modifier,
    ) {
        ManuscriptSheet(footer = null) {
            if (versions.isEmpty()) {
                Text(stringResource(Res.string.chat_tool_draft_no_content), style = Theme.text.bodyS.copy(color = Theme.colors.dim))
            }
            versions.forEach { version ->
                Column {
                    val words = version.wordCount?.let { stringResource(Res.string.chat_tool_draft_word_count_format, it) }
                    Text(
                        listOfNotNull(version.source?.replace('_', ' '), words).joinToString(" · "),
                        style = Theme.text.monoStamp.copy(color = Theme.colors.dim),
                    )
                    version.excerpt?.let { Text(it, style = Theme.text.bodyS.copy(color = Theme.colors.muted), maxLines = 2, overflow = TextOverflow.Ellipsis) }
                }
            }
        }
    }
}

@Composable
internal fun DraftRestoreCard(restore: DraftRestoreUi, modifier: Modifier = Modifier) {
    ProseCard(
        accent = Theme.colors.entityChapter,
        glyph = tellenyHistoryIcon,
        eyebrow = stringResource(Res.string.chat_tool_label_draft_version),
        title = null,
        status = null,
        expandable = false,
        expanded = false,
        onToggleExpand = {},
        modifier = modifier,
    ) {
        val words = restore.wordCount?.let { stringResource(Res.string.chat_tool_draft_word_count_format, it) }
        ManuscriptSheet(footer = words) {
            restore.replacedExcerpt?.takeIf { restore.changed }?.let { RevisionLine(DraftDiffLine.Removed(it, 1)) }
            restore.restoredExcerpt?.let { RevisionLine(DraftDiffLine.Added(it, 1)) }
            if (restore.replacedExcerpt == null && restore.restoredExcerpt == null) {
                Text(stringResource(Res.string.chat_tool_draft_applied_label), style = Theme.text.bodyS.copy(color = Theme.colors.muted))
            }
        }
    }
}

@Composable
internal fun DraftProposalListCard(
    statuses: List<String>,
    isEmpty: Boolean,
    onOpenCanvas: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    ProseCard(
        accent = Theme.colors.entityChapter,
        glyph = tellenyProposalIcon,
        eyebrow = stringResource(Res.string.chat_tool_draft_proposal_label),
        title = null,
        status = null,
        expandable = false,
        expanded = false,
        onToggleExpand = {},
        modifier = modifier,
    ) {
        if (isEmpty) {
            Text(stringResource(Res.string.chat_tool_proposal_none), style = Theme.text.bodyS.copy(color = Theme.colors.dim))
        } else {
            statuses.forEach { ToolStatusChip(it); Spacer(Modifier.height(4.dp)) }
            val pending = statuses.count { it.equals("PENDING", ignoreCase = true) }
            if (pending > 0) DraftCanvasLink(onOpenCanvas, stringResource(Res.string.chat_tool_draft_pending_review))
        }
    }
}

@Composable
internal fun DraftPreviewInfoCard(status: String?, onOpenCanvas: (() -> Unit)?, modifier: Modifier = Modifier) {
    ProseCard(
        accent = Theme.colors.entityChapter,
        glyph = tellenyDraftIcon,
        eyebrow = stringResource(Res.string.chat_tool_draft_changes_label),
        title = null,
        status = status,
        expandable = false,
        expanded = false,
        onToggleExpand = {},
        modifier = modifier,
    ) {
        DraftCanvasLink(onOpenCanvas, stringResource(Res.string.chat_tool_draft_review_canvas))
    }
}

@Composable
internal fun DraftResponseCard(title: String, summary: String?, modifier: Modifier = Modifier) {
    ProseCard(
        accent = Theme.colors.entityChapter,
        glyph = tellenyDraftIcon,
        eyebrow = stringResource(Res.string.chat_tool_header_draft),
        title = title,
        status = null,
        expandable = false,
        expanded = false,
        onToggleExpand = {},
        modifier = modifier,
    ) {
        summary?.let { Text(it, style = Theme.text.bodyS.copy(color = Theme.colors.muted)) }
    }
}
