/*
 * Turns a backend tool summary string into a ParsedToolSummary of per-line entries for the chat
 * UI, or null so the caller can show the raw text. parse trims and splits the text into lines and
 * handles the single empty-marker case. It then passes each line to parseLine. parseLine strips a
 * leading type token, cuts out the first counts block and the first relation match, and gives the
 * remaining text to tokenizeKeyValues. Counts and relation parts are merged back into one entry.
 * The parser is a stateless object whose regexes are built once from the constant key and type
 * lists.
 */
package com.dratebex.telleny.feature.chat.backend

/**
 * Structural parser for a backend tool/step `summary` string, used to drive the chat
 * UI's tool-result presentation.
 *
 * Recognised row shapes:
 *  - **kv row**: an optional type token followed by `key=value` tokens, e.g.
 *    `WORLD_RULE id=.. title=.. description=..`.
 *  - **rel row**: an optional type token followed by a relation,
 *    `FROM:srcId -[dep]-> TO:tgtId` (also `->` and `<->`), plus optional
 *    `subject=<text>` / `object=<text>` fields.
 *  - an optional `counts{name=N, …}` block inside a row.
 *
 * A summary consisting of a single empty-state marker line (`no x.`) parses to an empty
 * result. A summary where no line matches any shape makes `parse` return null so the
 * caller can fall back to the raw text.
 */
object ToolSummaryParser {

    /**
     * The first token of a line is uppercased before it is checked against this set, so `character
     * id=1` still gets type CHARACTER.
     */
    private val TYPE_TOKENS = setOf(
        "ARC", "ARC_BEAT", "ARTIFACT", "CHAPTER", "CULTURE", "CHARACTER", "LOCATION", "WORLD_RULE",
        "LOCATION_FEATURE", "EVENT", "DRAFT_CURRENT", "DRAFT_PROPOSAL", "DRAFT_PREVIEW", "RELATIONSHIP", "SCENE",
        "ORGANIZATION", "VOLUME", "TIMELINE", "CONTINUITY", "STATE_CHANGE", "DRAFT_VERSION", "CHAPTER_TEXT", "ENTITY",
        "STORY", "EDGE", "STATE_SNAPSHOT", "CHANGE", "NODE",
    )

    /**
     * A NODE type counts as a wrapper: parseLine replaces it with the next token when that token
     * is another type.
     */
    private const val NODE_MARKER = "NODE"

    /** Keys recognised in a row tail: a `k=` token starts at a boundary and its value
     *  runs to the next known key or end of line. */
    private val KNOWN_KEYS: List<String> = listOf(
        "id", "scopeType", "scopeId", "title", "status", "arc", "pos",
        "kind", "summary", "name", "ownerType", "ownerId", "locationId", "description",
        "volumeId", "number", "keyEvents",
        "roles", "traits", "goal", "motivation", "flaw", "temperament",
        "age", "pronouns", "occupation", "backstory", "voice", "internalConflict",
        "appearance", "height", "build", "hair", "eyes", "skinTone", "distinguishingMarks",
        "styleNotes", "arcRole", "quirks", "tags", "chapterId", "checksum",
        "wordCount", "contentRef", "ops", "createdAt", "baseRevision",
        "baseChecksum", "candidateChecksum",
        "proposalId", "before", "after", "order",
        "orderIndex", "notes",
        "relation", "subject", "object", "owner", "location", "match",
        "secret", "matchedAlias", "aliases",
        "savedAtEpochMillis", "source", "excerpt", "revision", "restoredVersionId",
        "changed", "totalChars", "range", "state", "op", "pendingProposalId",
        "removedChars", "removed", "replacedExcerpt", "restoredExcerpt",
        "typedProps", "facets", "continuity", "label", "intensity",
        "props", "role", "note",
        "warnings", "genre", "setting", "plotOutline", "logline", "theme", "tone",
        "stakes", "pov", "tense", "targetAudience", "pacing", "language",
        "entities", "causedBy", "participants", "depictedIn",
    )

    /** kv token boundary: a known key directly after start-of-line or whitespace,
     *  followed by `=`. Longest keys first so a shorter key never shadows a longer one. */
    private val keyPattern = Regex(
        "(?:^|\\s)(" + KNOWN_KEYS.sortedByDescending { it.length }.joinToString("|") { Regex.escape(it) } + ")="
    )

    /** rel row: optional leading type token, endpoints, dep arrow, endpoints. */
    private val relationPattern = Regex(
        "(?:\\b([A-Z][A-Z_]*)\\s+)?" +
            "([A-Z][A-Z_]*):(\\S+)\\s+(-\\[.*?]->|<->|->)\\s+([A-Z][A-Z_]*):(\\S+)",
    )

    /** A `counts{…}` block; its body is extracted separately into the field map. */
    private val countsPattern = Regex("\\bcounts\\{([^}]*)\\}")

    /** Field key under which the whole counts body is stored. */
    private const val COUNTS_KEY = "counts"

    /** A whole line that is just an empty-state marker (`no x.`), never a row. */
    private val emptyMarker = Regex(
        "^no [a-z ]+\\.?$",
        RegexOption.IGNORE_CASE,
    )

    /**
     * Parse [summary] into a structured shape, or null when nothing in it can be parsed.
     *
     * When [singleSubject] is true, a multi-line summary is joined with spaces and
     * parsed as a single entry instead of one entry per line.
     */
    fun parse(summary: String?, singleSubject: Boolean = false): ParsedToolSummary? {
        // Null and whitespace-only input both become an empty string and return null on the next
        // line.
        val text = summary?.trim().orEmpty()
        if (text.isEmpty()) return null
        val lines = text.split('\n').map { it.trim() }.filter { it.isNotEmpty() }.let {
            // Lines are split, trimmed and blank lines dropped before joining, so "A\n\nB" with
            // singleSubject becomes the single line "A B".
            if (singleSubject && it.size > 1) listOf(it.joinToString(" ")) else it
        }
        if (lines.isEmpty()) return null
        // A single line that is an empty-state marker → an empty-but-real snapshot.
        if (lines.size == 1 && emptyMarker.matches(lines.first())) {
            // An empty marker gives a real but empty result rather than null, so the UI can tell
            // "nothing found" from "unparseable".
            return ParsedToolSummary(true, emptyList())
        }
        // Lines that match no shape are dropped silently; the result is null only when every line
        // fails.
        val entries = lines.mapNotNull { parseLine(it) }
        if (entries.isEmpty()) return null
        // The first flag is true only when more than one line survived, so a joined singleSubject
        // summary is never multi.
        return ParsedToolSummary(lines.size > 1, entries)
    }

    private fun parseLine(line: String): ParsedToolSummaryEntry? {
        val firstSpace = line.indexOf(' ')
        val firstToken = if (firstSpace >= 0) line.substring(0, firstSpace) else line
        var type: String? = null
        var rest = line
        // A line that is only a type token, e.g. `SCENE`, leaves rest empty but still yields an
        // entry because type is set.
        if (firstToken.uppercase() in TYPE_TOKENS) {
            type = firstToken.uppercase()
            rest = if (firstSpace >= 0) line.substring(firstSpace + 1) else ""
        }
        // A leading NODE token may be followed by a more specific type token.
        if (type == NODE_MARKER) {
            val nextSpace = rest.indexOf(' ')
            val nextToken = (if (nextSpace >= 0) rest.substring(0, nextSpace) else rest).uppercase()
            // Example: `NODE CHARACTER id=7` ends with type CHARACTER and rest `id=7`, while `NODE
            // NODE id=7` keeps type NODE and rest `NODE id=7`.
            if (nextToken in TYPE_TOKENS && nextToken != NODE_MARKER) {
                type = nextToken
                rest = if (nextSpace >= 0) rest.substring(nextSpace + 1) else ""
            }
        }

        // Separate the counts block from the token tail; its numbers are carried into
        // the field map under `counts.<name>` keys plus a `counts` body.
        val countsMatch = countsPattern.find(rest)
        // The counts block is removed before tokenising because a body such as `a=1, name=2` holds
        // ` name=`, which would otherwise open a known key. Only the first block is removed.
        val withoutCounts = if (countsMatch != null) rest.removeRange(countsMatch.range) else rest

        // rel row groups: 1 type, 2 lead kind, 3 lead id, 4 arrow, 5 trail kind, 6 trail id.
        val relationMatch = relationPattern.find(withoutCounts)
        // The relation text is cut out so its endpoint ids never end up inside a kv value. Only
        // the first relation match in the line is used.
        val forTokens = if (relationMatch != null) withoutCounts.removeRange(relationMatch.range) else withoutCounts

        val fields = LinkedHashMap(tokenizeKeyValues(forTokens))
        // Counts keys are added after the token fields. They never collide with them, since
        // `counts` and `counts.x` are not known keys.
        if (countsMatch != null) fields.putAll(parseCountsBlock(countsMatch.groupValues[1]))

        val relation = if (relationMatch != null) {
            val arrow = relationMatch.groupValues[4]
            ParsedRelationParts(
                subjectType = relationMatch.groupValues[2],
                subjectId = relationMatch.groupValues[3],
                relation = arrow.substringAfter("-[", "").substringBefore("]->").trim(),
                objectType = relationMatch.groupValues[5],
                objectId = relationMatch.groupValues[6],
                subjectName = fields["subject"]?.takeIf { it.isNotBlank() },
                objectName = fields["object"]?.takeIf { it.isNotBlank() },
                category = relationMatch.groupValues[1].takeIf { it.isNotBlank() },
                directed = arrow != "<->",
            )
        } else null

        // A line with no type, no known key, no counts and no relation is rejected here, and parse
        // skips it.
        if (type == null && fields.isEmpty() && relation == null) return null
        return ParsedToolSummaryEntry(type, fields, relation)
    }

    /** Expand a `name=N, …` counts body into a `counts` entry plus `counts.<name>` entries. */
    private fun parseCountsBlock(body: String): Map<String, String> {
        // Insertion order is kept, so the raw `counts` body comes first and then the names in
        // their source order.
        val out = LinkedHashMap<String, String>()
        out[COUNTS_KEY] = body.trim()
        // Example: body `a=1, b=, c=3` gives counts="a=1, b=, c=3", counts.a="1" and counts.c="3";
        // b is skipped because its count is empty.
        body.split(',').forEach { part ->
            val name = part.substringBefore('=', "").trim()
            val count = part.substringAfter('=', "").trim()
            if (name.isNotEmpty() && count.isNotEmpty()) out["counts.$name"] = count
        }
        return out
    }

    /**
     * Tokenise a space-separated `key=value` row TAIL into a field map. A KNOWN key
     * (from [KNOWN_KEYS], matched at a word boundary) opens a value that runs to the
     * next known key token; the first occurrence of a key wins. Values may contain
     * spaces and any sigil — the boundary is the next ` <known>=`, never whitespace.
     */
    private fun tokenizeKeyValues(text: String): Map<String, String> {
        // Text before the first known key is never read, so a stray leading word is lost.
        val matches = keyPattern.findAll(text).toList()
        if (matches.isEmpty()) return emptyMap()
        val out = LinkedHashMap<String, String>()
        for (i in matches.indices) {
            val key = matches[i].groupValues[1]
            // The match ends at '=', so the value starts right after it. The leading whitespace of
            // the match belongs to the match, not to the previous value.
            val valueStart = matches[i].range.last + 1 // char after the '=' sign
            // Example: `title=Old Keep id=4` gives title="Old Keep" (the space before `id=` is
            // trimmed) and id="4", which runs to the end of the text.
            val valueEnd = if (i + 1 < matches.size) matches[i + 1].range.first else text.length
            val value = text.substring(valueStart, valueEnd).trim()
            // When a key repeats, the later value is dropped, and its text does not spill into the
            // value of the previous key.
            if (!out.containsKey(key)) out[key] = value
        }
        return out
    }
}
