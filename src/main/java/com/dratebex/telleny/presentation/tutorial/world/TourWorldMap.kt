/*
 * Keeps the story map's saved state in memory behind WorldMapLocalDataSource. Positions and
 * cameras are keyed by story, lens and optional scope node, and annotations by story and lens.
 * Prefs and bookmarks are single values that ignore storyId. Every position save is reported to
 * the store. Bookmarks and annotations draw ids from one counter.
 */
package com.dratebex.telleny.presentation.tutorial.world

import com.dratebex.telleny.feature.dashboard.data.local.WorldMapAnnotation
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapBookmark
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapCamera
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapPrefs
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.NoopStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldChatPrompts
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** Everything the story map remembers, held in memory. */
internal class TourWorldMap(private val store: TourWorldStore) : WorldMapLocalDataSource {

    private val positions = mutableMapOf<String, MutableMap<String, Pair<Float, Float>>>()
    private val cameras = mutableMapOf<String, WorldMapCamera>()
    private var prefs: WorldMapPrefs? = null
    private val bookmarks = mutableListOf<WorldMapBookmark>()
    private val annotations = mutableMapOf<String, MutableList<WorldMapAnnotation>>()
    private var sequence = 0L

    /**
     * For example, ("s1", "cast", "n7") gives "s1|cast|n7"; a null scope leaves the last segment
     * blank.
     */
    private fun key(storyId: String, lens: String, scopeNodeId: String?) =
        "$storyId|$lens|${scopeNodeId ?: ""}"

    override suspend fun savePosition(
        storyId: String, lens: String, nodeId: String, x: Float, y: Float, scopeNodeId: String?,
    ) {
        // A later save for the same node in the same key replaces the earlier pair, and the store
        // is told of every save, repeats included.
        positions.getOrPut(key(storyId, lens, scopeNodeId)) { mutableMapOf() }[nodeId] = x to y
        store.recordPositionSave(nodeId)
    }

    override suspend fun positions(storyId: String, lens: String, scopeNodeId: String?) =
        positions[key(storyId, lens, scopeNodeId)].orEmpty().toMap()

    override suspend fun saveCamera(
        storyId: String, lens: String, camera: WorldMapCamera, scopeNodeId: String?,
    ) {
        cameras[key(storyId, lens, scopeNodeId)] = camera
    }

    override suspend fun camera(storyId: String, lens: String, scopeNodeId: String?): WorldMapCamera? =
        cameras[key(storyId, lens, scopeNodeId)]

    /**
     * One prefs value serves every story, since storyId is ignored here and in savePrefs.
     */
    override suspend fun prefs(storyId: String) = prefs

    override suspend fun savePrefs(storyId: String, prefs: WorldMapPrefs) {
        this.prefs = prefs
    }

    override suspend fun bookmarks(storyId: String) = bookmarks.toList()

    override suspend fun saveBookmark(storyId: String, name: String, scale: Float, offsetX: Float, offsetY: Float) {
        // Pre-increment makes the first id 1; the counter is shared with annotations, so no
        // bookmark and annotation ever share an id.
        bookmarks += WorldMapBookmark(++sequence, name, scale, offsetX, offsetY)
    }

    override suspend fun deleteBookmark(bookmarkId: Long) {
        bookmarks.removeAll { it.id == bookmarkId }
    }

    override suspend fun annotations(storyId: String, lens: String) =
        annotations["$storyId|$lens"].orEmpty().toList()

    override suspend fun saveAnnotation(storyId: String, lens: String, text: String, x: Float, y: Float) {
        annotations.getOrPut("$storyId|$lens") { mutableListOf() } +=
            WorldMapAnnotation(++sequence, text, x, y)
    }

    override suspend fun deleteAnnotation(annotationId: Long) {
        // Searches every list, because an annotation id alone doesn't say which story and lens
        // hold it.
        annotations.values.forEach { it.removeAll { a -> a.id == annotationId } }
    }

    override suspend fun clear(storyId: String) {
        // Matching on the prefix with its trailing bar keeps story "s1" from clearing "s10".
        positions.keys.removeAll { it.startsWith("$storyId|") }
        cameras.keys.removeAll { it.startsWith("$storyId|") }
        annotations.keys.removeAll { it.startsWith("$storyId|") }
        // Bookmarks and prefs aren't kept per story, so clearing any one story drops all of them.
        bookmarks.clear()
        prefs = null
    }
}

/*
 * Builds an isolated Koin application for the tour's world map, so the world and story hub view
 * models run on the gateway and local sources the caller passes in. All three view models share
 * the same storyHub instance and so read and write the same hub data. The chat prompts are the
 * only value registered for lookup.
 */

/**
 * The Koin graph backing the tour's world map. By default the chat prompts
 * resolve to null and the story hub is a no-op source.
 */
fun tourWorldKoin(
    gateway: DashboardBackendGateway,
    map: WorldMapLocalDataSource,
    chatPrompts: WorldChatPrompts = WorldChatPrompts { null },
    storyHub: StoryHubLocalDataSource = NoopStoryHubLocalDataSource,
): KoinApplication = koinApplication {
    // koinApplication creates a Koin instance that is not started globally, so these definitions
    // only reach code that resolves through the returned application.
    modules(
        module {
            // Each viewModel definition captures the function's arguments directly instead of
            // resolving them with get(), so gateway, map and storyHub are not themselves
            // registered in the graph.
            viewModel { WorldViewModel(gateway, map, storyHub) }
            viewModel { StoryHubEntityDetailViewModel(gateway, storyHub) }
            viewModel { StoryHubStorySettingsViewModel(gateway, storyHub) }
            // A single definition returns the same chatPrompts object on every lookup, so
            // consumers resolve it from this graph by type.
            single { chatPrompts }
        },
    )
}
