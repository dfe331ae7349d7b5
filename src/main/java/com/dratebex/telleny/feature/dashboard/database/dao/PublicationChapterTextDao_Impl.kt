/*
 * Room implementation of PublicationChapterTextDao, in the form the Room compiler generates: one
 * upsert adapter for chapter texts keyed by sha256, and the queries of the interface run through
 * performSuspending (writes in a transaction, reads read-only).
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.appendPlaceholders
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dratebex.telleny.feature.dashboard.database.entities.PublicationChapterTextEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room3.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PublicationChapterTextDao_Impl(
  __db: RoomDatabase,
) : PublicationChapterTextDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfPublicationChapterTextEntity: EntityUpsertAdapter<PublicationChapterTextEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfPublicationChapterTextEntity = EntityUpsertAdapter<PublicationChapterTextEntity>(object : EntityInsertAdapter<PublicationChapterTextEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `publication_chapter_texts` (`sha256`,`markdown`,`lastReadAtEpochMillis`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PublicationChapterTextEntity) {
        statement.bindText(1, entity.sha256)
        statement.bindText(2, entity.markdown)
        statement.bindLong(3, entity.lastReadAtEpochMillis)
      }
    }, object : EntityDeleteOrUpdateAdapter<PublicationChapterTextEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `publication_chapter_texts` SET `sha256` = ?,`markdown` = ?,`lastReadAtEpochMillis` = ? WHERE `sha256` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PublicationChapterTextEntity) {
        statement.bindText(1, entity.sha256)
        statement.bindText(2, entity.markdown)
        statement.bindLong(3, entity.lastReadAtEpochMillis)
        statement.bindText(4, entity.sha256)
      }
    })
  }

  public override suspend fun upsert(text: PublicationChapterTextEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPublicationChapterTextEntity.upsert(_connection, text)
  }

  public override suspend fun `get`(sha256: String): PublicationChapterTextEntity? {
    val _sql: String = "SELECT * FROM publication_chapter_texts WHERE sha256 = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sha256)
        val _columnIndexOfSha256: Int = getColumnIndexOrThrow(_stmt, "sha256")
        val _columnIndexOfMarkdown: Int = getColumnIndexOrThrow(_stmt, "markdown")
        val _columnIndexOfLastReadAtEpochMillis: Int = getColumnIndexOrThrow(_stmt, "lastReadAtEpochMillis")
        val _result: PublicationChapterTextEntity?
        if (_stmt.step()) {
          val _tmpSha256: String
          _tmpSha256 = _stmt.getText(_columnIndexOfSha256)
          val _tmpMarkdown: String
          _tmpMarkdown = _stmt.getText(_columnIndexOfMarkdown)
          val _tmpLastReadAtEpochMillis: Long
          _tmpLastReadAtEpochMillis = _stmt.getLong(_columnIndexOfLastReadAtEpochMillis)
          _result = PublicationChapterTextEntity(_tmpSha256,_tmpMarkdown,_tmpLastReadAtEpochMillis)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun trimTo(keep: Int) {
    val _sql: String = "DELETE FROM publication_chapter_texts WHERE sha256 NOT IN (SELECT sha256 FROM publication_chapter_texts ORDER BY lastReadAtEpochMillis DESC LIMIT ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, keep.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clear() {
    val _sql: String = "DELETE FROM publication_chapter_texts"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun knownHashes(hashes: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT sha256 FROM publication_chapter_texts WHERE sha256 IN (")
    val _inputSize: Int = hashes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in hashes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
