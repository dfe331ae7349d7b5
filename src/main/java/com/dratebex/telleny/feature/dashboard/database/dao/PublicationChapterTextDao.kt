/*
 * Stores chapter texts keyed by their sha256 hash, with lookup, upsert, bulk presence checks and a
 * trim that keeps only the most recently read entries.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.Dao
import androidx.room3.Query
import androidx.room3.Upsert

import com.dratebex.telleny.feature.dashboard.database.entities.PublicationChapterTextEntity

@Dao
interface PublicationChapterTextDao {
    @Upsert
    suspend fun upsert(text: PublicationChapterTextEntity)

    @Query("SELECT * FROM publication_chapter_texts WHERE sha256 = :sha256 LIMIT 1")
    suspend fun get(sha256: String): PublicationChapterTextEntity?

    @Query(
        "DELETE FROM publication_chapter_texts " +
            "WHERE sha256 NOT IN " +
            "(SELECT sha256 FROM publication_chapter_texts " +
            "ORDER BY lastReadAtEpochMillis DESC LIMIT :keep)"
    )
    /**
     * The subquery picks the keep rows with the largest lastReadAtEpochMillis and deletes the
     * rest. With five rows and keep 3, the two least recently read rows go. A keep of 0 deletes
     * everything, and a negative keep removes nothing because SQLite treats a negative LIMIT as
     * unlimited.
     */
    suspend fun trimTo(keep: Int)

    @Query("DELETE FROM publication_chapter_texts")
    suspend fun clear()

    /**
     * Returns the subset of the given hashes that is already stored, in no guaranteed order; an
     * empty input list matches nothing.
     */
    @Query("SELECT sha256 FROM publication_chapter_texts WHERE sha256 IN (:hashes)")
    suspend fun knownHashes(hashes: List<String>): List<String>
}
