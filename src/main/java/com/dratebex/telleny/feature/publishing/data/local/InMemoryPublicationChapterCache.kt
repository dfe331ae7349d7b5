/*
 * Keeps chapter text in a mutable map keyed by hash. Nothing is ever evicted, so entries last as
 * long as the instance does.
 */
package com.dratebex.telleny.feature.publishing.data.local

/**
 * In-memory implementation backed by a map.
 */
class InMemoryPublicationChapterCache : PublicationChapterCache {
    private val texts = mutableMapOf<String, String>()

    override suspend fun get(sha256: String): String? = texts[sha256]

    override suspend fun put(sha256: String, markdown: String) {
        texts[sha256] = markdown
    }

    /**
     * Duplicate hashes in the input collapse into one entry in the returned set.
     */
    override suspend fun known(hashes: List<String>): Set<String> =
        hashes.filterTo(mutableSetOf()) { texts.containsKey(it) }
}
