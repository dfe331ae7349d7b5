/*
 * Provides a world map store that remembers nothing. Saves and deletes are ignored. Reads of
 * collections give empty results, while the camera and prefs reads give null. A caller therefore
 * renders every story and lens with default layout, view and settings.
 */
package com.dratebex.telleny.feature.dashboard.data.local

object NoopWorldMapLocalDataSource : WorldMapLocalDataSource {
    override suspend fun savePosition(storyId: String, lens: String, nodeId: String, x: Float, y: Float, scopeNodeId: String?) = Unit
    /**
     * Returns an empty map rather than null, so callers iterate over no saved node positions for
     * any lens or scope.
     */
    override suspend fun positions(storyId: String, lens: String, scopeNodeId: String?): Map<String, Pair<Float, Float>> = emptyMap()
    override suspend fun saveCamera(storyId: String, lens: String, camera: WorldMapCamera, scopeNodeId: String?) = Unit
    /**
     * Null means no stored camera, even after saveCamera was called with the same story, lens and
     * scope.
     */
    override suspend fun camera(storyId: String, lens: String, scopeNodeId: String?): WorldMapCamera? = null
    override suspend fun prefs(storyId: String): WorldMapPrefs? = null
    override suspend fun savePrefs(storyId: String, prefs: WorldMapPrefs) = Unit
    override suspend fun bookmarks(storyId: String): List<WorldMapBookmark> = emptyList()
    override suspend fun saveBookmark(storyId: String, name: String, scale: Float, offsetX: Float, offsetY: Float) = Unit
    /**
     * The bookmark id is ignored, since saveBookmark never creates a bookmark that could be
     * deleted.
     */
    override suspend fun deleteBookmark(bookmarkId: Long) = Unit
    override suspend fun annotations(storyId: String, lens: String): List<WorldMapAnnotation> = emptyList()
    override suspend fun saveAnnotation(storyId: String, lens: String, text: String, x: Float, y: Float) = Unit
    override suspend fun deleteAnnotation(annotationId: Long) = Unit
    /**
     * Clearing a story has no effect because no positions, cameras, prefs, bookmarks or
     * annotations are ever stored.
     */
    override suspend fun clear(storyId: String) = Unit
}
