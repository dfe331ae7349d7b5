/*
 * Declares the Room data access methods for a story's world map state: point positions, camera,
 * preferences, bookmarks and annotations. Positions and camera are keyed by story, lens and scope
 * node, and annotations by story and lens. Prefs and bookmarks depend on the story alone. Each
 * kind is written through an upsert and read back by its own query.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.Dao
import androidx.room3.Query
import androidx.room3.Upsert

import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapAnnotationEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapBookmarkEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapCameraEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPositionEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPrefsEntity

@Dao
public interface WorldMapDao {
  // --- Layout de pontos ---
  @Upsert
  public suspend fun upsertPositions(positions: List<WorldMapPositionEntity>)

  /**
   * All three arguments must match, so positions saved under another lens or scope are not
   * returned.
   */
  @Query("SELECT * FROM world_map_positions WHERE storyId = :storyId AND lens = :lens AND scopeNodeId = :scopeNodeId")
  public suspend fun positions(storyId: String, lens: String, scopeNodeId: String): List<WorldMapPositionEntity>

  /**
   * Removes the story's positions for every lens and scope at once.
   */
  @Query("DELETE FROM world_map_positions WHERE storyId = :storyId")
  public suspend fun clearPositions(storyId: String)

  // --- Câmera por contexto ---
  @Upsert
  public suspend fun upsertCamera(camera: WorldMapCameraEntity)

  /**
   * Returns null when no camera has been saved for that combination.
   */
  @Query("SELECT * FROM world_map_camera WHERE storyId = :storyId AND lens = :lens AND scopeNodeId = :scopeNodeId LIMIT 1")
  public suspend fun camera(storyId: String, lens: String, scopeNodeId: String): WorldMapCameraEntity?

  // --- Preferências da história ---
  @Upsert
  public suspend fun upsertPrefs(prefs: WorldMapPrefsEntity)

  @Query("SELECT * FROM world_map_prefs WHERE storyId = :storyId LIMIT 1")
  public suspend fun prefs(storyId: String): WorldMapPrefsEntity?

  // --- Bookmarks ---
  @Upsert
  public suspend fun upsertBookmark(bookmark: WorldMapBookmarkEntity)

  @Query("SELECT * FROM world_map_bookmarks WHERE storyId = :storyId ORDER BY id")
  public suspend fun bookmarks(storyId: String): List<WorldMapBookmarkEntity>

  /**
   * Deletes by id alone, without checking which story owns the bookmark.
   */
  @Query("DELETE FROM world_map_bookmarks WHERE id = :bookmarkId")
  public suspend fun deleteBookmark(bookmarkId: Long)

  // --- Anotações ---
  @Upsert
  public suspend fun upsertAnnotation(annotation: WorldMapAnnotationEntity)

  /**
   * Results are ordered by id, and scopeNodeId plays no part in this filter.
   */
  @Query("SELECT * FROM world_map_annotations WHERE storyId = :storyId AND lens = :lens ORDER BY id")
  public suspend fun annotations(storyId: String, lens: String): List<WorldMapAnnotationEntity>

  @Query("DELETE FROM world_map_annotations WHERE id = :annotationId")
  public suspend fun deleteAnnotation(annotationId: Long)
}
