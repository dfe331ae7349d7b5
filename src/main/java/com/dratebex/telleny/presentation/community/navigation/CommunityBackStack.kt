/*
 * An immutable navigation stack for the Community screens: push, pop and replaceReader each build
 * a new CommunityBackStack from the current entries and never change this one, so callers must
 * keep the returned value. The top, detailPane and reader properties read the same list to decide
 * what is on screen. push is the central rule: it resets, truncates or appends, and replaceReader
 * falls back to it.
 */
package com.dratebex.telleny.presentation.community.navigation

/**
 * The navigation stack for the Community module. It always holds at least one entry, with the
 * feed at its root by default.
 */
data class CommunityBackStack(val entries: List<CommunityDestination> = listOf(CommunityDestination.Feed)) {

    /**
     * This relies on entries being non-empty, because last() throws on an empty list.
     */
    val top: CommunityDestination get() = entries.last()
    val canGoBack: Boolean get() = entries.size > 1

    /** The topmost entry that is neither the feed nor a reader — `null` when there is none. */
    val detailPane: CommunityDestination?
        get() = entries.lastOrNull {
            // For [Feed, Author(a), Reader(p, 0)], detailPane is Author(a) while reader is the
            // Reader, so both can be shown at once.
            it !is CommunityDestination.Feed && it !is CommunityDestination.Reader
        }

    /** The reader when it is the top entry, otherwise `null`. */
    val reader: CommunityDestination.Reader?
        get() = top as? CommunityDestination.Reader

    /**
     * Pushes [destination]. [Feed][CommunityDestination.Feed] resets to just the feed. A
     * destination already on the stack truncates to that entry rather than stacking duplicates;
     * with [fromFeed] the stack becomes `[Feed, destination]`. Otherwise it is stacked on top.
     */
    fun push(destination: CommunityDestination, fromFeed: Boolean = false): CommunityBackStack {
        if (destination == CommunityDestination.Feed) return CommunityBackStack()
        val existing = entries.indexOf(destination)
        // Equality is data-class equality. With [Feed, Publication(p), Author(a)], pushing
        // Publication(p) finds index 1 and yields [Feed, Publication(p)]. A Reader with a
        // different position does not match and is stacked.
        if (existing >= 0) return CommunityBackStack(entries.subList(0, existing + 1))
        // This is reached only when the destination was not already on the stack.
        if (fromFeed) return CommunityBackStack(listOf(CommunityDestination.Feed, destination))
        return CommunityBackStack(entries + destination)
    }

    /** Drops the top entry, unless it is the only one. */
    fun pop(): CommunityBackStack =
        if (canGoBack) CommunityBackStack(entries.dropLast(1)) else this

    /**
     * Replaces the top entry with [reader] when the top is a reader; otherwise pushes [reader].
     */
    fun replaceReader(reader: CommunityDestination.Reader): CommunityBackStack =
        if (top is CommunityDestination.Reader) {
            // The depth stays the same, so changing the reading position adds no extra back steps.
            CommunityBackStack(entries.dropLast(1) + reader)
        } else {
            push(reader)
        }
}
