/*
 * Holds the dashboard shell's layout state as StateFlows for the UI to observe: a clamped
 * canvas-pane ratio, a nullable hosted world route, and the index, search, expanded and
 * canvas-pane flags. The ratio is read once from the optional layout store at construction,
 * changed in memory by setCanvasFraction, and written back only by commitCanvasFraction. A lazily
 * built ViewModelStore backs hostedWorldOwner, so the hosted world's view models survive route
 * changes within one story. That store is cleared when the world closes, the story changes, or
 * this view model is cleared.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.telleny.core.data.layout.TabletLayoutStore
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasPaneWidth
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Dashboard-scoped state for the leaf layouts: the index, search and
 * canvas-pane flags, the canvas-pane ratio and the single swappable detail
 * pane ([hostedWorld]).
 */
class DashboardLeafViewModel(
    private val layoutStore: TabletLayoutStore? = null,
) : ViewModel() {

    /** Leaf canvas-pane ratio. */
    private val _canvasFraction = MutableStateFlow(DEFAULT_CANVAS_FRACTION)
    val canvasFraction: StateFlow<Float> = _canvasFraction.asStateFlow()

    init {
        // Hydrate the saved ratio once; a missing value keeps the default.
        layoutStore?.let { store ->
            viewModelScope.launch {
                // first() reads a single value, so later changes in the store are not observed
                // here; a null result leaves the default in place.
                store.canvasPaneFraction.first()?.let {
                    _canvasFraction.value = StoryCanvasPaneWidth.clampFraction(it)
                }
            }
        }
    }

    /**
     * Updates the in-memory ratio only; persistence happens via
     * [commitCanvasFraction].
     */
    fun setCanvasFraction(fraction: Float) {
        _canvasFraction.value = StoryCanvasPaneWidth.clampFraction(fraction)
    }

    /** Clamps, applies and persists the ratio. */
    fun commitCanvasFraction(fraction: Float) {
        // Clamping once and reusing the result keeps the shown ratio and the stored ratio
        // identical.
        val clamped = StoryCanvasPaneWidth.clampFraction(fraction)
        _canvasFraction.value = clamped
        layoutStore?.let { store ->
            viewModelScope.launch { store.setCanvasPaneFraction(clamped) }
        }
    }

    // region World detail pane --------------------------------------------------
    // The hosted world route; null when no world is shown.

    private val _hostedWorld = MutableStateFlow<StoryHubRoute?>(null)
    val hostedWorld: StateFlow<StoryHubRoute?> = _hostedWorld.asStateFlow()

    /**
     * Opens [route] into the detail pane, dropping the hosted store when the
     * story changes.
     */
    fun showWorld(route: StoryHubRoute) {
        val close = _hostedWorld.value
        // Only a change of storyId drops the store. A route with storyId "a" replaced by another
        // with storyId "a" keeps the hosted view models, while one with storyId "b" clears them
        // first.
        if (close != null && storyIdOf(close) != storyIdOf(route)) dropWorldStore()
        _hostedWorld.value = route
    }

    /** Closes the detail pane and drops the hosted view model store. */
    fun closeWorld() {
        // Returning early when nothing is shown keeps a repeated close from touching the store.
        if (_hostedWorld.value == null) return
        _hostedWorld.value = null
        dropWorldStore()
    }

    // Lazily created store for the hosted world's view models; dropped when
    // the world closes, switches story, or this view model is cleared.
    private var worldStore: androidx.lifecycle.ViewModelStore? = null
    /**
     * The getter builds a store on first access and reuses it until dropWorldStore nulls it, so
     * the next access after a drop gets a fresh, empty store.
     */
    val hostedWorldOwner: androidx.lifecycle.ViewModelStoreOwner =
        object : androidx.lifecycle.ViewModelStoreOwner {
            override val viewModelStore: androidx.lifecycle.ViewModelStore
                get() = worldStore ?: androidx.lifecycle.ViewModelStore().also { worldStore = it }
        }

    private fun dropWorldStore() {
        // clear() runs before the reference is released, so the hosted view models are torn down
        // rather than merely forgotten.
        worldStore?.clear()
        worldStore = null
    }

    /**
     * Both route kinds carry a storyId, and it is the only key used to decide whether the hosted
     * store survives a route change.
     */
    private fun storyIdOf(route: StoryHubRoute): String = when (route) {
        is StoryHubRoute.Grid -> route.storyId
        is StoryHubRoute.World -> route.storyId
    }

    override fun onCleared() {
        dropWorldStore()
    }
    // endregion -----------------------------------------------------------------

    private val _isExpanded = MutableStateFlow(false)
    val isExpanded: StateFlow<Boolean> = _isExpanded.asStateFlow()

    /**
     * The docked index starts visible and the overlay starts closed.
     */
    private val _indexVisible = MutableStateFlow(true)
    val indexVisible: StateFlow<Boolean> = _indexVisible.asStateFlow()

    private val _indexOverlay = MutableStateFlow(false)
    val indexOverlay: StateFlow<Boolean> = _indexOverlay.asStateFlow()

    private val _searchOpen = MutableStateFlow(false)
    val searchOpen: StateFlow<Boolean> = _searchOpen.asStateFlow()

    private val _canvasPaneOpen = MutableStateFlow(true)
    val canvasPaneOpen: StateFlow<Boolean> = _canvasPaneOpen.asStateFlow()

    fun setExpanded(expanded: Boolean) {
        _isExpanded.update { expanded }
    }

    // With [shed] the index overlay is toggled; otherwise the overlay is
    // closed and the docked index is toggled.
    fun toggleIndex(shed: Boolean) {
        // With shed true, repeated calls flip only the overlay. With shed false, an open overlay
        // is closed and the docked index flips, e.g. visible becomes hidden.
        if (shed) {
            _indexOverlay.update { !it }
        } else {
            _indexOverlay.value = false
            _indexVisible.update { !it }
        }
    }

    fun showIndex(shed: Boolean) {
        // showIndex only ever sets a flag to true and leaves the other index mode as it is.
        if (shed) _indexOverlay.value = true else _indexVisible.value = true
    }

    /** Closes any index overlay. */
    fun dismissIndexOverlay() {
        _indexOverlay.value = false
    }

    fun setSearchOpen(open: Boolean) {
        _searchOpen.value = open
    }

    fun setCanvasPaneOpen(open: Boolean) {
        _canvasPaneOpen.value = open
        // Closing the canvas pane also closes the index overlay, while opening it leaves the
        // overlay unchanged.
        if (!open) dismissIndexOverlay()
    }

    private companion object {
        /**
         * This ratio applies until hydration supplies a saved value, and stays whenever nothing is
         * saved.
         */
        const val DEFAULT_CANVAS_FRACTION = 0.38f
    }
}
