/*
 * Holds link reference definitions keyed by label; both lookups normalize the queried label, so
 * the map's keys must already be normalized to ever match.
 */
package com.dratebex.telleny.streamrender.client

/**
 * The document-scoped link-reference dictionary, looked up by normalized label.
 */
public data class LinkReferences(private val byLabel: Map<String, LinkDestination>) {
    public val size: Int get() = byLabel.size

    /**
     * For example, "  Foo   Bar " becomes "foo bar" before the map lookup.
     */
    public fun get(label: String): LinkDestination? = byLabel[normalizeLabel(label)]

    public fun contains(label: String): Boolean = byLabel.containsKey(normalizeLabel(label))

    public companion object {
        public val Empty: LinkReferences = LinkReferences(emptyMap())

        private val WHITESPACE_RUN = Regex("\\s+")

        // Trims, collapses each whitespace run to a single space and lowercases (locale-free).
        public fun normalizeLabel(raw: String): String =
            raw.trim().replace(WHITESPACE_RUN, " ").lowercase()
    }
}
