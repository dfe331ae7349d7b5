/*
 * Stores and reads the per-story world-map state (node positions, camera, view preferences,
 * bookmarks and annotations) by converting between the domain types and the database entity types,
 * then passing the work to the story database's worldMapDao. The class keeps no state of its own,
 * so every read goes straight to the database. Positions and camera are keyed by story, lens and
 * scope node, and annotations by story and lens. Bookmarks and prefs are keyed only by story.
 */
package com.dratebex.telleny.feature.dashboard.data.local

import com.dratebex.telleny.feature.dashboard.database.TellenyStoryDatabase
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapAnnotationEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapBookmarkEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapCameraEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPositionEntity
import com.dratebex.telleny.feature.dashboard.database.entities.WorldMapPrefsEntity

/**
 * Each override is a thin converter, so a field added to a domain type has to be carried by hand
 * through both the save and the read mapping.
 */
class RoomWorldMapLocalDataSource(
    private val database: TellenyStoryDatabase
) : WorldMapLocalDataSource {

    /**
     * Saves a single node's coordinates by passing a one-element list to the DAO's batch call.
     */
    override suspend fun savePosition(
        storyId: String,
        lens: String,
        nodeId: String,
        x: Float,
        y: Float,
        scopeNodeId: String?
    ) {
        database.worldMapDao.upsertPositions(
            listOf(
                WorldMapPositionEntity(
                    storyId = storyId,
                    lens = lens,
                    scopeNodeId = scopeNodeId ?: "",
                    nodeId = nodeId,
                    x = x,
                    y = y
                )
            )
        )
    }

    override suspend fun positions(
        storyId: String,
        lens: String,
        scopeNodeId: String?
    ): Map<String, Pair<Float, Float>> {
        // Builds a map from nodeId to the pair (x, y). If two rows share a nodeId, associate keeps
        // the later one: rows for "a" at (1,2) and then (3,4) give "a" -> (3.0, 4.0).
        return database.worldMapDao.positions(
            storyId,
            lens,
            scopeNodeId ?: ""
        ).associate { entity -> entity.nodeId to (entity.x to entity.y) }
    }

    override suspend fun saveCamera(
        storyId: String,
        lens: String,
        camera: WorldMapCamera,
        scopeNodeId: String?
    ) {
        // Stores scale and both offsets under the same story, lens and scope key that camera()
        // reads back.
        database.worldMapDao.upsertCamera(
            WorldMapCameraEntity(
                storyId = storyId,
                lens = lens,
                scopeNodeId = scopeNodeId ?: "",
                scale = camera.scale,
                offsetX = camera.offsetX,
                offsetY = camera.offsetY
            )
        )
    }

    override suspend fun camera(
        storyId: String,
        lens: String,
        scopeNodeId: String?
    ): WorldMapCamera? =
        database.worldMapDao.camera(storyId, lens, scopeNodeId ?: "")?.let {
            WorldMapCamera(it.scale, it.offsetX, it.offsetY)
        }

    /**
     * Copies every field from the entity by name. savePrefs does the reverse, so the two lists
     * must stay matched or a setting will be lost on a round trip.
     */
    override suspend fun prefs(storyId: String): WorldMapPrefs? =
        database.worldMapDao.prefs(storyId)?.let {
            WorldMapPrefs(
                styleKey = it.styleKey,
                showGrid = it.showGrid,
                lastVisitEpochMillis = it.lastVisitEpochMillis,
                showMinimap = it.showMinimap,
                lens = it.lens,
                activeNodeTypes = it.activeNodeTypes,
                activeEdgeCategories = it.activeEdgeCategories,
                collapsedContainerIds = it.collapsedContainerIds,
                edgeDensity = it.edgeDensity,
                edgeRouting = it.edgeRouting,
                edgeReach = it.edgeReach,
                railPinned = it.railPinned,
                inspectorDecksFolded = it.inspectorDecksFolded,
                inspectorSeam = it.inspectorSeam,
                navigatorTab = it.navigatorTab,
                navigatorCollapsed = it.navigatorCollapsed
            )
        }

    override suspend fun savePrefs(storyId: String, prefs: WorldMapPrefs) {
        // Writes the whole prefs record for the story, including lastVisitEpochMillis, exactly as
        // the caller supplies it.
        database.worldMapDao.upsertPrefs(
            WorldMapPrefsEntity(
                storyId = storyId,
                styleKey = prefs.styleKey,
                showGrid = prefs.showGrid,
                lastVisitEpochMillis = prefs.lastVisitEpochMillis,
                showMinimap = prefs.showMinimap,
                lens = prefs.lens,
                activeNodeTypes = prefs.activeNodeTypes,
                activeEdgeCategories = prefs.activeEdgeCategories,
                collapsedContainerIds = prefs.collapsedContainerIds,
                edgeDensity = prefs.edgeDensity,
                edgeRouting = prefs.edgeRouting,
                edgeReach = prefs.edgeReach,
                railPinned = prefs.railPinned,
                inspectorDecksFolded = prefs.inspectorDecksFolded,
                inspectorSeam = prefs.inspectorSeam,
                navigatorTab = prefs.navigatorTab,
                navigatorCollapsed = prefs.navigatorCollapsed
            )
        )
    }

    override suspend fun bookmarks(storyId: String): List<WorldMapBookmark> =
        database.worldMapDao.bookmarks(storyId).map {
            // Uses the WorldMapBookmark constructor by position, so the order (id, name, scale,
            // offsetX, offsetY) must match its declaration.
            WorldMapBookmark(it.id, it.name, it.scale, it.offsetX, it.offsetY)
        }

    override suspend fun saveBookmark(
        storyId: String,
        name: String,
        scale: Float,
        offsetX: Float,
        offsetY: Float
    ) {
        // No id is passed here. The id that bookmarks() returns comes from the stored entity, and
        // deleteBookmark looks rows up by that id.
        database.worldMapDao.upsertBookmark(
            WorldMapBookmarkEntity(
                storyId = storyId,
                name = name,
                scale = scale,
                offsetX = offsetX,
                offsetY = offsetY
            )
        )
    }

    override suspend fun deleteBookmark(bookmarkId: Long) {
        database.worldMapDao.deleteBookmark(bookmarkId)
    }

    override suspend fun annotations(storyId: String, lens: String): List<WorldMapAnnotation> =
        database.worldMapDao.annotations(storyId, lens).map {
            // Maps each entity by position into (id, text, x, y). The id is what deleteAnnotation
            // later expects.
            WorldMapAnnotation(it.id, it.text, it.x, it.y)
        }

    override suspend fun saveAnnotation(
        storyId: String,
        lens: String,
        text: String,
        x: Float,
        y: Float
    ) {
        // Like bookmarks, an annotation is saved without an id, and its id is read back from the
        // entity.
        database.worldMapDao.upsertAnnotation(
            WorldMapAnnotationEntity(storyId = storyId, lens = lens, text = text, x = x, y = y)
        )
    }

    override suspend fun deleteAnnotation(annotationId: Long) {
        database.worldMapDao.deleteAnnotation(annotationId)
    }

    /**
     * Calls only the DAO's clearPositions. This method makes no call for camera, prefs, bookmarks
     * or annotations.
     */
    override suspend fun clear(storyId: String) {
        database.worldMapDao.clearPositions(storyId)
    }
}
