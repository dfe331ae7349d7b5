/*
 * Room implementation of TellenyStoryDatabase, in the form the Room compiler generates: it hands
 * Room the open delegate for the schema, tracks the sixteen cache tables for invalidation and
 * builds each DAO once, on first use.
 */
package com.dratebex.telleny.feature.dashboard.database

import androidx.room3.InvalidationTracker
import androidx.room3.RoomOpenDelegateMarker
import androidx.room3.migration.AutoMigrationSpec
import androidx.room3.migration.Migration
import androidx.room3.util.performClear
import androidx.sqlite.SQLiteConnection
import com.dratebex.telleny.feature.dashboard.database.dao.DashboardCacheDao
import com.dratebex.telleny.feature.dashboard.database.dao.DashboardCacheDao_Impl
import com.dratebex.telleny.feature.dashboard.database.dao.PublicationChapterTextDao
import com.dratebex.telleny.feature.dashboard.database.dao.PublicationChapterTextDao_Impl
import com.dratebex.telleny.feature.dashboard.database.dao.StoryHubCacheDao
import com.dratebex.telleny.feature.dashboard.database.dao.StoryHubCacheDao_Impl
import com.dratebex.telleny.feature.dashboard.database.dao.WorldMapDao
import com.dratebex.telleny.feature.dashboard.database.dao.WorldMapDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room3.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TellenyStoryDatabase_Impl : TellenyStoryDatabase() {
  private val _dashboardCacheDao: Lazy<DashboardCacheDao> = lazy {
    DashboardCacheDao_Impl(this)
  }

  private val _storyHubCacheDao: Lazy<StoryHubCacheDao> = lazy {
    StoryHubCacheDao_Impl(this)
  }

  private val _worldMapDao: Lazy<WorldMapDao> = lazy {
    WorldMapDao_Impl(this)
  }

  private val _publicationChapterTextDao: Lazy<PublicationChapterTextDao> = lazy {
    PublicationChapterTextDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = TellenyStoryDatabaseOpenDelegate(this)

  /**
   * Lets the open delegate, a separate class, start the invalidation tracker on the opened
   * connection.
   */
  internal suspend fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, *TABLE_NAMES)
  }

  public override suspend fun clearAllTables() {
    performClear(this, true, *TABLE_NAMES)
  }

  protected override fun getRequiredColumnTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DashboardCacheDao::class, DashboardCacheDao_Impl.getRequiredColumnConverters())
    _typeConvertersMap.put(StoryHubCacheDao::class, StoryHubCacheDao_Impl.getRequiredColumnConverters())
    _typeConvertersMap.put(WorldMapDao::class, WorldMapDao_Impl.getRequiredColumnConverters())
    _typeConvertersMap.put(PublicationChapterTextDao::class, PublicationChapterTextDao_Impl.getRequiredColumnConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override val dashboardCacheDao: DashboardCacheDao
    get() = _dashboardCacheDao.value

  public override val storyHubCacheDao: StoryHubCacheDao
    get() = _storyHubCacheDao.value

  public override val worldMapDao: WorldMapDao
    get() = _worldMapDao.value

  public override val publicationChapterTextDao: PublicationChapterTextDao
    get() = _publicationChapterTextDao.value

  private companion object {
    val TABLE_NAMES: Array<String> = arrayOf(
      "dashboard_library_items", "dashboard_latest_work", "story_hub_summaries", "story_hub_groups",
      "story_hub_entity_items", "story_hub_settings", "story_hub_entity_details",
      "story_hub_entity_detail_properties", "story_hub_entity_audit_events",
      "story_hub_reference_options", "world_map_positions", "world_map_camera", "world_map_prefs",
      "world_map_bookmarks", "world_map_annotations", "publication_chapter_texts",
    )
  }
}
