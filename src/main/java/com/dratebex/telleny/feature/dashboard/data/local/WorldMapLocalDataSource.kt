/*
 * Declares the suspend contract for keeping world map state on the device, keyed first by story
 * id. Positions and the camera also take a lens string and an optional scope node, so one story
 * can keep a separate layout for each lens and scope. Leaving out the scope passes null.
 */
package com.dratebex.telleny.feature.dashboard.data.local

/**
 * Local persistence for the world map's device-local state, scoped per story.
 *
 *  - Node [positions] and the [camera] are kept per [lens] and, optionally, per scope node.
 *  - [prefs], bookmarks and annotations are kept per story (annotations also per lens).
 */
interface WorldMapLocalDataSource {
    suspend fun savePosition(storyId: String, lens: String, nodeId: String, x: Float, y: Float, scopeNodeId: String? = null)
    /**
     * The result maps each node id to a pair whose first value is x and second is y, matching the
     * savePosition arguments.
     */
    suspend fun positions(storyId: String, lens: String, scopeNodeId: String? = null): Map<String, Pair<Float, Float>>

    suspend fun saveCamera(storyId: String, lens: String, camera: WorldMapCamera, scopeNodeId: String? = null)
    suspend fun camera(storyId: String, lens: String, scopeNodeId: String? = null): WorldMapCamera?

    suspend fun prefs(storyId: String): WorldMapPrefs?
    suspend fun savePrefs(storyId: String, prefs: WorldMapPrefs)

    // -- Named bookmarks (saved framings). --
    suspend fun bookmarks(storyId: String): List<WorldMapBookmark>
    /**
     * Takes the same three values as WorldMapCamera, as loose floats, with no lens or scope.
     */
    suspend fun saveBookmark(storyId: String, name: String, scale: Float, offsetX: Float, offsetY: Float)
    /**
     * Bookmarks and annotations are deleted by their Long id alone, without a story id.
     */
    suspend fun deleteBookmark(bookmarkId: Long)
    suspend fun annotations(storyId: String, lens: String): List<WorldMapAnnotation>
    suspend fun saveAnnotation(storyId: String, lens: String, text: String, x: Float, y: Float)
    suspend fun deleteAnnotation(annotationId: Long)

    /** Clears the locally stored map state for [storyId]. */
    suspend fun clear(storyId: String)
}
