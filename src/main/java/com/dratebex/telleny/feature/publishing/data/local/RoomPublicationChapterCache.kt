/*
 * Stores chapter markdown in a Room table through a DAO. Every row is stamped with an access time
 * from the injected clock on both read and write. After each write the table is trimmed to a
 * capacity.
 */
package com.dratebex.telleny.feature.publishing.data.local

import com.dratebex.telleny.feature.dashboard.database.TellenyStoryDatabase
import com.dratebex.telleny.feature.dashboard.database.dao.PublicationChapterTextDao
import com.dratebex.telleny.feature.dashboard.database.entities.PublicationChapterTextEntity
import kotlin.time.Clock

/**
 * Room-backed chapter cache over [database].
 *
 * [get] refreshes the row's access time; [put] trims the table to [capacity]
 * after writing.
 */
class RoomPublicationChapterCache(
    private val database: TellenyStoryDatabase,
    private val clock: Clock = Clock.System,
    private val capacity: Int = DEFAULT_CAPACITY,
) : PublicationChapterCache {
    /**
     * A getter, so the DAO is read from the database on every access rather than held in a field.
     */
    private val dao: PublicationChapterTextDao get() = database.publicationChapterTextDao

    override suspend fun get(sha256: String): String? {
        val entity = dao.get(sha256) ?: return null
        // Writes the row back with only the access time changed, so every cache hit also costs a
        // write.
        dao.upsert(entity.copy(lastReadAtEpochMillis = clock.now().toEpochMilliseconds()))
        return entity.markdown
    }

    override suspend fun put(sha256: String, markdown: String) {
        dao.upsert(
            PublicationChapterTextEntity(
                sha256 = sha256,
                markdown = markdown,
                lastReadAtEpochMillis = clock.now().toEpochMilliseconds(),
            ),
        )
        // Runs after every put, including one that replaces an existing hash.
        dao.trimTo(capacity)
    }

    override suspend fun known(hashes: List<String>): Set<String> {
        // An empty list returns at once without querying the DAO.
        if (hashes.isEmpty()) return emptySet()
        return dao.knownHashes(hashes).toSet()
    }

    companion object {
        /**
         * The default limit handed to trimTo when no capacity is given.
         */
        const val DEFAULT_CAPACITY: Int = 400
    }
}
