/*
 * Declares the Room database that holds the cached dashboard, story hub, world map and publication
 * chapter text tables. It exposes one DAO per area as an abstract property, which Room implements
 * in generated code. Instances come from TellenyStoryDatabaseConstructor, which returns the
 * generated implementation, so the entity list, version and DAO properties here must stay
 * consistent with that generated class.
 */
package com.dratebex.telleny.feature.dashboard.database

import androidx.room3.ConstructedBy
import androidx.room3.Database
import androidx.room3.RoomDatabase

import com.dratebex.telleny.feature.dashboard.database.constructor.TellenyStoryDatabaseConstructor
import com.dratebex.telleny.feature.dashboard.database.dao.DashboardCacheDao
import com.dratebex.telleny.feature.dashboard.database.dao.PublicationChapterTextDao
import com.dratebex.telleny.feature.dashboard.database.dao.StoryHubCacheDao
import com.dratebex.telleny.feature.dashboard.database.dao.WorldMapDao
import com.dratebex.telleny.feature.dashboard.database.entities.DashboardLatestActivityEntity
import com.dratebex.telleny.feature.dashboard.database.entities.DashboardLibraryItemEntity
import com.dratebex.telleny.feature.dashboard.database.entities.PublicationChapterTextEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityAuditEventEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailPropertyEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubGroupEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubReferenceOptionEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSettingsEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapAnnotationEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapBookmarkEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapCameraEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPositionEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPrefsEntity

/**
 * Every table a DAO queries must be listed here as an entity. Changing this list or any entity's
 * columns changes the schema, and Room checks the stored schema against version. Such changes
 * therefore need the version raised, and an existing on-device database at a lower version must be
 * migrated or recreated before it opens.
 */
@Database(
    entities = [
        DashboardLibraryItemEntity::class,
        DashboardLatestActivityEntity::class,
        StoryHubSummaryEntity::class,
        StoryHubGroupEntity::class,
        StoryHubEntityItemEntity::class,
        StoryHubSettingsEntity::class,
        StoryHubEntityDetailEntity::class,
        StoryHubEntityDetailPropertyEntity::class,
        StoryHubEntityAuditEventEntity::class,
        StoryHubReferenceOptionEntity::class,
        WorldMapPositionEntity::class,
        WorldMapCameraEntity::class,
        WorldMapPrefsEntity::class,
        WorldMapBookmarkEntity::class,
        WorldMapAnnotationEntity::class,
        PublicationChapterTextEntity::class
    ],
    version = 9
)
/**
 * Room creates the instance by calling this object's initialize rather than by reflection.
 */
@ConstructedBy(TellenyStoryDatabaseConstructor::class)
abstract class TellenyStoryDatabase : RoomDatabase() {
    /**
     * Each DAO property is implemented by the generated database class and runs its queries on
     * this database's connection.
     */
    abstract val dashboardCacheDao: DashboardCacheDao
    abstract val storyHubCacheDao: StoryHubCacheDao
    abstract val worldMapDao: WorldMapDao
    abstract val publicationChapterTextDao: PublicationChapterTextDao

    companion object {
        /**
         * File name for this database's storage.
         */
        const val DB_NAME = "telleny_story.db"
    }
}
