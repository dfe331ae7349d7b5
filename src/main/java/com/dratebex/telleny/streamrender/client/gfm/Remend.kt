/*
 * Works out which delimiters would close the inline run left open at the end of a parsed GFM
 * buffer, and splices them in. remedy takes the last root child that is not EOL or WHITE_SPACE and
 * gives up if a blank line sits at or past its end. It then descends through trailingHost to a
 * paragraph, a table cell or a heading's content. closersFor scans that host's direct children,
 * which openRuns has merged into delimiter runs. It keeps runs that can open and have text after
 * them, and returns their closers in reverse order. apply inserts the closers at the host's end
 * offset.
 */
package com.dratebex.telleny.streamrender.client.gfm

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

// Closes the markdown delimiter run left open at the very end of an
// accumulated buffer, so a stream's unsettled tail renders as a finished
// fragment while streaming. Returning the raw buffer instead means a trailing
// "**bol" shows a literal asterisk; closing it styles the bold word.
internal object Remend {
	// Whitespace GFM parks outside content rather than inside it, so the
	// last non-blank root child is where an open run would have touched
	// the end of the text.
	private val SKIPPED_AT_ROOT: Set<IElementType> =
		setOf(MarkdownTokenTypes.EOL, MarkdownTokenTypes.WHITE_SPACE)

	private val ATX_HEADINGS: Set<IElementType> = setOf(
		MarkdownElementTypes.ATX_1,
		MarkdownElementTypes.ATX_2,
		MarkdownElementTypes.ATX_3,
		MarkdownElementTypes.ATX_4,
		MarkdownElementTypes.ATX_5,
		MarkdownElementTypes.ATX_6,
	)

	// Returns null when there is nothing to close: a blank line after the
	// last block means those delimiters are a literal. So is anything past
	// trailingHost's wrappers.
	fun remedy(source: String, root: ASTNode): Remedy? {
		// An empty root, or one holding only whitespace tokens, gives no tail and so no remedy.
		val tail = root.children.lastOrNull { it.type !in SKIPPED_AT_ROOT } ?: return null
		if (blankLineOffsets(source).any { it >= tail.endOffset }) return null
		val host = trailingHost(tail) ?: return null
		val closers = closersFor(source, host)
		// Closers go at host.endOffset, so anything after the host, such as root-level EOL tokens,
		// stays after them.
		return if (closers.isEmpty()) null else Remedy(host.endOffset, closers)
	}

	/**
	 * insertAt must lie within 0..source.length or substring throws. For example, "**bol" with
	 * insertAt 5 and closers "**" becomes "**bol**".
	 */
	fun apply(source: String, remedy: Remedy): String =
		source.substring(0, remedy.insertAt) + remedy.closers +
			source.substring(remedy.insertAt)

	// The deepest node whose children can hold a trailing delimiter run.
	// Descends only through wrappers - into the last child that ends at the
	// same offset as the wrapper; an ATX heading yields its trailing content.
	private fun trailingHost(node: ASTNode): ASTNode? = when {
		node.type == MarkdownElementTypes.PARAGRAPH -> node
		node.type == GFMTokenTypes.CELL -> node
		// A wrapper is followed only into a last child that ends exactly where the wrapper ends.
		// If no such child exists, the result is null and nothing is closed.
		node.type == MarkdownElementTypes.UNORDERED_LIST ||
			node.type == MarkdownElementTypes.ORDERED_LIST ||
			node.type == MarkdownElementTypes.LIST_ITEM ||
			node.type == MarkdownElementTypes.BLOCK_QUOTE ||
			node.type == GFMElementTypes.ALERT ||
			node.type == GFMElementTypes.TABLE ||
			node.type == GFMElementTypes.HEADER ||
			node.type == GFMElementTypes.ROW ->
			trailingHost(node.children.lastOrNull { it.endOffset == node.endOffset } ?: return null)
		// The ATX_CONTENT node itself becomes the host, so its children are scanned as inline
		// tokens.
		node.type in ATX_HEADINGS ->
			node.children.lastOrNull {
				it.type == MarkdownTokenTypes.ATX_CONTENT && it.endOffset == node.endOffset
			}
		else -> null
	}

	private fun closersFor(source: String, host: ASTNode): String {
		val runs = openRuns(source, host)
		if (runs.isEmpty()) return ""

		val hostEnd = host.endOffset
		val closers = ArrayList<String>()
		var backtickAlreadyClosed = false
		for (run in runs) {
			// A run with only whitespace between it and the host's end is skipped, so "a **" gains
			// nothing.
			if (!hasContentAfter(source, run.endOffset, hostEnd) || !canOpen(source, run)) continue

			val closer = when (run.kind) {
				RunKind.Emphasis, RunKind.Dollar -> run.text
				RunKind.Backtick -> {
					// Only the earliest qualifying backtick run gets a closer.
					if (backtickAlreadyClosed) continue
					backtickAlreadyClosed = true
					run.text
				}
				// Strikethrough may close only as a full "~~" run.
				RunKind.Tilde -> if (run.text.length == 2) run.text else continue
				// An open bracket becomes a link with "#" as its destination.
				RunKind.Bracket -> "](#)"
				RunKind.Paren -> {
					// A paren is closed only directly after "]", as in "[a](http", which gains
					// ")".
					if (source.getOrNull(run.startOffset - 1) != ']') continue
					")"
				}
			}
			closers.add(closer)
		}
		// Runs were gathered start to end, so reversing them closes the innermost run first. "**a
		// `b" yields "`**", giving "**a `b`**".
		return closers.asReversed().joinToString("")
	}

	// Tokenizer fragmentation (one asterisk per token) is re-joined over
	// the gap-free extent: adjacent tokens only if no source char sits
	// between them, so "*a* **b" does not merge into one run.
	private fun openRuns(source: String, host: ASTNode): MutableList<DelimiterRun> {
		val runs = mutableListOf<DelimiterRun>()
		var current: DelimiterRun? = null
		for (child in host.children) {
			val kind = RunKind.of(child.type)
			// Any child that is not a delimiter ends the current run.
			if (kind == null) {
				current = null
				continue
			}
			val token = source.substring(child.startOffset, child.endOffset)
			val openSoFar = current
			// Merging needs the same kind, no gap, and the same first character, so adjacent "*"
			// and "_" EMPH tokens stay separate. Tokens "*" at 0..1 and "*" at 1..2 become "**" at
			// 0..2.
			val extendsCurrent = openSoFar != null &&
				openSoFar.kind == kind &&
				openSoFar.endOffset == child.startOffset &&
				openSoFar.text.first() == token.first()
			current = if (openSoFar == null || !extendsCurrent) {
				DelimiterRun(kind, child.startOffset, child.endOffset, token)
					.also(runs::add)
			} else {
				// current is always the last entry, so the merged copy replaces it in place.
				openSoFar.copy(
					endOffset = child.endOffset,
					text = openSoFar.text + token,
				).also { runs[runs.lastIndex] = it }
			}
		}
		return runs
	}

	/**
	 * This is false when from is at or past hostEnd.
	 */
	private fun hasContentAfter(source: String, from: Int, hostEnd: Int): Boolean =
		(from until hostEnd).any { !source[it].isWhitespace() }

	// Underscores are stricter than asterisks: a run that is also
	// right-flanking opens only after punctuation, so intraword
	// snake_case never opens.
	private fun canOpen(source: String, run: DelimiterRun): Boolean {
		if (!isLeftFlanking(source, run)) return false
		// Only underscore emphasis runs need the extra check below.
		if (run.kind != RunKind.Emphasis || run.text.first() != '_') return true

		val previous = source.getOrNull(run.startOffset - 1)
		// In "snake_case" the run follows 'e' and precedes 'c', so it is right-flanking without
		// punctuation before it and cannot open. "(_x" can open.
		return !isRightFlanking(source, run) ||
			(previous != null && previous.isMarkdownPunctuation())
	}

	// CommonMark emphasis flanking over the run's boundary characters.
	private fun isLeftFlanking(source: String, run: DelimiterRun): Boolean {
		// A run at the very end of the source has no following character, so it is not
		// left-flanking.
		val following = source.getOrNull(run.endOffset) ?: return false
		if (following.isWhitespace()) return false
		// A run followed by punctuation is left-flanking only at the start, or after whitespace or
		// punctuation.
		if (!following.isMarkdownPunctuation()) return true

		val preceding = source.getOrNull(run.startOffset - 1)
		return preceding == null || preceding.isWhitespace() || preceding.isMarkdownPunctuation()
	}

	private fun isRightFlanking(source: String, run: DelimiterRun): Boolean {
		val preceding = source.getOrNull(run.startOffset - 1) ?: return false
		if (preceding.isWhitespace()) return false
		if (!preceding.isMarkdownPunctuation()) return true

		val following = source.getOrNull(run.endOffset)
		return following == null || following.isWhitespace() || following.isMarkdownPunctuation()
	}

	/**
	 * Any character that is neither a letter, a digit nor whitespace counts, symbols included.
	 */
	private fun Char.isMarkdownPunctuation(): Boolean =
		!isLetterOrDigit() && !isWhitespace()

	private data class DelimiterRun(
		val kind: RunKind,
		val startOffset: Int,
		val endOffset: Int,
		val text: String,
	)

	private enum class RunKind {
		Emphasis, Backtick, Tilde, Dollar, Bracket, Paren;

		companion object {
			/**
			 * Returning null for other token types is what breaks runs in openRuns.
			 */
			fun of(type: IElementType): RunKind? = when (type) {
				MarkdownTokenTypes.EMPH -> Emphasis
				MarkdownTokenTypes.BACKTICK -> Backtick
				GFMTokenTypes.TILDE -> Tilde
				GFMTokenTypes.DOLLAR -> Dollar
				MarkdownTokenTypes.LBRACKET -> Bracket
				MarkdownTokenTypes.LPAREN -> Paren
				else -> null
			}
		}
	}
}
