/*
 * Defines a suspend cache contract from a chapter hash to its markdown text. It also reports which
 * of several hashes are already stored.
 */
package com.dratebex.telleny.feature.publishing.data.local

/**
 * Device-local cache of chapter **text** keyed by the chapter's sha-256.
 */
interface PublicationChapterCache {
    /**
     * Null means no text is stored under that hash.
     */
    suspend fun get(sha256: String): String?
    suspend fun put(sha256: String, markdown: String)

    /** The subset of [hashes] already present in the cache. */
    suspend fun known(hashes: List<String>): Set<String>
}
