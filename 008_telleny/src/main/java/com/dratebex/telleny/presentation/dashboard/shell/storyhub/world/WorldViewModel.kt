/*
 * Holds the world-map screen's state in a StateFlow and sets it up for one story through
 * initialize. initialize applies a requested lens preset, loads the story only when its graph is
 * not already present, enters any requested scope, and then selects a focus edge or node. Per-node
 * camera snapshots stay in an in-memory map. CardLens turns its visible card sections into a short
 * label.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.NoopStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.NoopWorldMapLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import io.github.darkryh.spatial.SpatialCameraSnapshot
import kotlin.uuid.ExperimentalUuidApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Backing store for the world map. Holds the current graph, the focused node
 * and the lens state. Updates go through MutableStateFlow so the UI re-renders
 * on every change.
 */
@OptIn(ExperimentalUuidApi::class)
class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
    private val worldMap: WorldMapLocalDataSource = NoopWorldMapLocalDataSource,
    private val storyHub: StoryHubLocalDataSource = NoopStoryHubLocalDataSource
) : ViewModel() {

    internal val _state = MutableStateFlow(WorldUiState())
    val state: StateFlow<WorldUiState> = _state.asStateFlow()

    private var cameraToken: Long = 0L
    private var pulseSinceEpochMillis: Long = 0L
    private var edgeLabelNoteToken: Long = 0L
    private var playbackJob: Job? = null
    private var cameraProbe: (() -> Triple<Float, Float, Float>?)? = null

    /** Per-node camera, kept in memory across the session. */
    private val liveCameras: MutableMap<String, SpatialCameraSnapshot> = mutableMapOf()

    fun initialize(
        storyId: String,
        focusNodeId: String? = null,
        focusEdgeId: String? = null,
        lensRaw: String? = null,
        scopeNodeId: String? = null
    ) {
        val current = _state.value
        // A matching storyId alone is not enough: if its graph is still null, the story loads
        // again.
        val sameStory = current.storyId == storyId && current.graph != null
        // When lensRaw is null, requestedLens is null and the lens and filters already in state
        // are kept.
        val requestedLens = lensRaw?.let { WorldLens.fromRaw(it) }
        // Build the start state in one copy: the requested lens seeds its defaults,
        // but the scope is set *after* the initial load.
        val preset = requestedLens?.let { preset(it) }
        _state.update {
            it.copy(
                storyId = storyId,
                lens = requestedLens ?: it.lens,
                focusNodeId = focusNodeId ?: it.focusNodeId,
                activeNodeTypes = preset?.nodeTypes ?: it.activeNodeTypes,
                activeEdgeCategories = preset?.edgeCategories ?: it.activeEdgeCategories
            )
        }
        if (!sameStory) {
            load(storyId) {
                if (scopeNodeId != null) enterScope(scopeNodeId)
            }
            // When a lens was requested, applyPersistedFilters is false, so the preset's filters
            // are passed along instead of the saved ones.
            restorePrefsAndStampVisit(storyId, applyPersistedFilters = requestedLens == null)
        } else if (scopeNodeId != null) {
            enterScope(scopeNodeId)
        }
        // A focus edge wins over a focus node, but focusNodeId was still written into state above.
        if (focusEdgeId != null) {
            selectEdge(focusEdgeId)
        } else if (focusNodeId != null) {
            selectNode(focusNodeId)
        }
    }

    data class PendingAssistantTurn(
        val streamId: String,
        val userMessage: String,
        val previewText: String = "",
        val proposals: List<WorldProposal> = emptyList(),
        val updatedAtMillis: Long = 0L
    )

    data class CardLens(
        val showProse: Boolean = true,
        val showMeters: Boolean = true,
        val showPeople: Boolean = true
    ) {
        /**
         * Each flag adds its section in a fixed order. With only showMeters false the result is
         * "prose/people". With all flags false it is an empty string.
         */
        fun describe(): String = buildList {
            if (showProse) add("prose")
            if (showMeters) add("meters")
            if (showPeople) add("people")
        }.joinToString("/")
    }
}
