/*
 * Tests the streamed markdown document.
 */
package com.dratebex.telleny.streamrender.client

import com.dratebex.telleny.streamrender.client.gfm.remend
import kotlin.random.Random
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertTrue

class StreamedMarkdownTest {
    /**
     * The sample packs one of each construct: a heading with emphasis, a paragraph with a titled
     * link, a task list with a continuation line, an ordered list, a fenced block, an aligned
     * table and an alert. The alert uses a reference link whose definition comes last, so
     * resolution has to wait for the end.
     */
    private val reply = """
        |# Plan for *chapter two*
        |
        |The hero reaches the **harbour** and reads [the map](https://example.com/map "Map").
        |
        |- [x] draft the opening
        |- [ ] revise the `storm` scene
        |  with a second line
        |
        |1. Arrive
        |2. Search
        |
        |```kotlin
        |val tide = 3
        |```
        |
        || Name | Role |
        ||:-----|-----:|
        || Ada  | *guide* |
        |
        |> [!WARNING]
        |> Mind the [reef][r].
        |
        |[r]: https://example.com/reef
        |""".trimMargin()

    /**
     * Appends every chunk in order, then calls complete() with no text to finish the stream and
     * return the final snapshot.
     */
    private fun streamed(chunks: List<String>): MarkdownSnapshot {
        val document = DefaultMarkdownStreamDocument()
        chunks.forEach { document.append(it) }
        return document.complete()
    }

    /**
     * Splits the text into chunks of 1 to 8 characters (nextInt's upper bound is exclusive). The
     * size is clamped to what is left, so with 3 characters remaining a draw of 7 yields a
     * 3-character piece. Fixed seeds keep the splits repeatable.
     */
    private fun pieces(text: String, random: Random): List<String> {
        val out = ArrayList<String>()
        var i = 0
        while (i < text.length) {
            val n = random.nextInt(1, 9).coerceAtMost(text.length - i)
            out += text.substring(i, i + n)
            i += n
        }
        return out
    }

    @Test
    fun replyStreamedInPiecesEndsAsTheWholeDocument() {
        // Parsing the whole reply in one call is the reference that every chunked stream must
        // match exactly.
        val whole = DefaultMarkdownStreamDocument().complete(reply)
        listOf(1, 7, 42).forEach { seed ->
            val snapshot = streamed(pieces(reply, Random(seed)))
            assertEquals(whole.blocks, snapshot.blocks)
            assertEquals(MarkdownStreamMode.Final, snapshot.mode)
            // In Final mode every block counts as committed.
            assertEquals(snapshot.blocks.size, snapshot.committedCount)
        }

        val kinds = whole.blocks.map { it.content }
        val heading = assertIs<MarkdownBlockContent.Heading>(kinds[0])
        assertEquals(1, heading.level)
        assertEquals(listOf(Inline.Text("Plan for "), Inline.Emphasis(listOf(Inline.Text("chapter two")))), heading.inline)

        val paragraph = assertIs<MarkdownBlockContent.Paragraph>(kinds[1])
        val link = paragraph.inline.filterIsInstance<Inline.Link>().single()
        assertEquals(LinkTarget.Resolved(LinkDestination("https://example.com/map", "Map")), link.target)
        assertTrue(Inline.Strong(listOf(Inline.Text("harbour"))) in paragraph.inline)

        val tasks = assertIs<MarkdownBlockContent.ListBlock>(kinds[2])
        // Two checked values mean the indented second line stays in the second item rather than
        // starting a third. No blank lines between items keeps the list tight.
        assertEquals(listOf(true, false), tasks.items.map { it.checked })
        assertFalse(tasks.loose)
        val numbered = assertIs<MarkdownBlockContent.ListBlock>(kinds[3])
        assertTrue(numbered.ordered)
        assertEquals(1, numbered.start)

        val code = assertIs<MarkdownBlockContent.CodeBlock>(kinds[4])
        assertEquals("val tide = 3", code.code)
        assertEquals("kotlin", code.language)
        assertTrue(code.closed)

        val table = assertIs<MarkdownBlockContent.Table>(kinds[5])
        // ":-----" aligns the column to Start and "-----:" to End.
        assertEquals(listOf(TableAlignment.Start, TableAlignment.End), table.columns.map { it.alignment })
        assertEquals(listOf(Inline.Text("Name")), table.header!!.cells[0].inline)
        assertEquals(listOf(Inline.Emphasis(listOf(Inline.Text("guide")))), table.rows.single().cells[1].inline)

        val alert = assertIs<MarkdownBlockContent.Alert>(kinds[6])
        assertEquals(AlertKind.Warning, alert.kind)
        // The reef link inside the alert resolves even though its definition follows it in the
        // text.
        val reef = (alert.children.single().content as MarkdownBlockContent.Paragraph).inline
            .filterIsInstance<Inline.Link>().single()
        assertEquals(LinkTarget.Resolved(LinkDestination("https://example.com/reef")), reef.target)
        assertEquals(0, whole.diagnostics.unresolvedReferences)
    }

    @Test
    fun whileStreamingOnlySettledBlocksAreCommitted() {
        val document = DefaultMarkdownStreamDocument()
        // The reply stops inside the second list item.
        var snapshot = document.append("# Title\n\nFirst para.\n\n- one\n- tw")
        // The list may still grow past a blank line, so only the heading and paragraph settle.
        assertEquals(2, snapshot.committedCount)
        assertEquals(MarkdownBlockState.Pending, snapshot.blocks.last().state)

        // Three blocks commit: heading, paragraph and the finished list. The paragraph with the
        // undefined label [x] and the "End." paragraph after it stay uncommitted.
        snapshot = document.append("o\n\nSee [later][x].\n\nEnd.\n\n")
        // The paragraph that uses an undefined label holds back the commit.
        assertEquals(3, snapshot.committedCount)
        assertEquals(1, snapshot.diagnostics.unresolvedReferences)

        snapshot = document.append("[x]: https://example.com/x\n\n")
        // Once the label is defined, the held paragraph resolves and every block commits.
        assertEquals(snapshot.blocks.size, snapshot.committedCount)
        assertEquals(0, snapshot.diagnostics.unresolvedReferences)
    }

    @Test
    fun openFenceKeepsItsTextUntilItCloses() {
        val document = DefaultMarkdownStreamDocument()
        // The fence is still open, yet its code is already exposed. The trailing newline is not
        // part of the code, and the openFence diagnostic is set.
        var snapshot = document.append("Intro\n\n```py\nprint(1)\n")
        val open = assertIs<MarkdownBlockContent.CodeBlock>(snapshot.blocks.last().content)
        assertFalse(open.closed)
        assertEquals("print(1)", open.code)
        assertTrue(snapshot.diagnostics.openFence)

        snapshot = document.append("```\n")
        assertTrue(assertIs<MarkdownBlockContent.CodeBlock>(snapshot.blocks.last().content).closed)
        assertFalse(snapshot.diagnostics.openFence)
    }

    @Test
    fun indentedCodeKeepsItsBlankLines() {
        // Both lines lose their four-space indent, and the blank line between them stays inside
        // the one code block instead of splitting it.
        val snapshot = DefaultMarkdownStreamDocument().complete("Intro\n\n    val a = 1\n\n    val b = 2\n")
        val code = assertIs<MarkdownBlockContent.CodeBlock>(snapshot.blocks.last().content)
        assertEquals("val a = 1\n\nval b = 2", code.code)
    }

    @Test
    fun partialMarkdownTailIsRepairedForDisplayOnly() {
        val document = DefaultMarkdownStreamDocument()
        // The raw text stays in sourceText, while displayText gets the missing closing ** added
        // for rendering.
        val snapshot = document.append("Intro\n\nThe **bold wor")
        val tail = snapshot.blocks.last()
        assertEquals("The **bold wor", tail.sourceText)
        assertEquals("The **bold wor**", tail.displayText)
        assertTrue(snapshot.diagnostics.repairedTail)

        // Open constructs are closed innermost first: a lone backtick gets its closer, unfinished
        // link text gets "](#)", an unfinished destination gets ")", and "**a `b" closes the
        // backtick before the bold.
        assertEquals("a `code`", remend("a `code"))
        assertEquals("see [the link](#)", remend("see [the link"))
        assertEquals("[a](http://x)", remend("[a](http://x"))
        assertEquals("**a `b`**", remend("**a `b"))
        // Nothing to close: a trailing opener with no text after it, intraword underscores, or a
        // blank line after the run.
        assertEquals("a **", remend("a **"))
        assertEquals("snake_case", remend("snake_case"))
        assertEquals("**x\n\n", remend("**x\n\n"))
        assertEquals("done", remend("done"))
    }

    @Test
    fun rawHtmlIsAllowlistedAndItsMarkdownStillParses() {
        // The div carries an onclick attribute and holds markdown plus an anchor with a
        // javascript: href.
        val snapshot = DefaultMarkdownStreamDocument()
            .complete("<div onclick=\"x()\">\n**md** <a href=\"javascript:alert(1)\">x</a>\n</div>\n\nA <b>bold</b> word")
        val html = assertIs<MarkdownBlockContent.HtmlBlock>(snapshot.blocks[0].content)
        assertTrue(html.closed)
        val div = assertIs<HtmlNode.Element>(html.nodes.single())
        assertEquals("div", div.tag)
        // The onclick attribute is gone, leaving the div with no attributes.
        assertEquals(emptyMap(), div.attributes)
        // Markdown inside the HTML block is still parsed into inline nodes, here the bold "md".
        val inline = div.children.filterIsInstance<HtmlNode.MarkdownInline>().first().inline
        assertEquals(Inline.Strong(listOf(Inline.Text("md"))), inline.first())

        val paragraph = assertIs<MarkdownBlockContent.Paragraph>(snapshot.blocks[1].content)
        val bold = paragraph.inline.filterIsInstance<Inline.Html>().single().node
        assertEquals(HtmlNode.Element("b", emptyMap(), listOf(HtmlNode.MarkdownInline(listOf(Inline.Text("bold")))), false), bold)
    }

    @Test
    fun markdownBetweenAnOpenHtmlContainerAndItsCloseNestsInside() {
        val document = DefaultMarkdownStreamDocument()
        // The details block is still open and holds a blank line and markdown before its closing
        // tag arrives.
        var snapshot = document.append("<details>\n<summary>More</summary>\n\nhidden **text**\n\n")
        // Until the closing tag arrives the open container holds back the commit.
        assertFalse(assertIs<MarkdownBlockContent.HtmlBlock>(snapshot.blocks.first().content).closed)
        assertEquals(0, snapshot.committedCount)

        snapshot = document.append("</details>\n\nAfter.\n")
        // After the close there are two blocks: the HTML block, which absorbed the markdown
        // between its tags, and the "After." paragraph.
        assertEquals(2, snapshot.blocks.size)
        val html = assertIs<MarkdownBlockContent.HtmlBlock>(snapshot.blocks.first().content)
        assertTrue(html.closed)
        val details = assertIs<HtmlNode.Element>(html.nodes.single())
        assertEquals("details", details.tag)
        assertEquals("summary", (details.children.filterIsInstance<HtmlNode.Element>().single()).tag)
        // The paragraph between the summary and the closing tag is nested as block content inside
        // details, not left as a block of its own.
        val inside = details.children.filterIsInstance<HtmlNode.MarkdownContent>().single().blocks.single()
        assertEquals(
            MarkdownBlockContent.Paragraph(listOf(Inline.Text("hidden "), Inline.Strong(listOf(Inline.Text("text"))))),
            inside.content,
        )
    }
}
