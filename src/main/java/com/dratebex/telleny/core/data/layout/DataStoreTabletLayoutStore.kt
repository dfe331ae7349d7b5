/*
 * Backs the tablet divider preference with a preferences DataStore: reads turn each stored
 * snapshot into the saved fraction or null, and writes either set or delete that one float key.
 */
package com.dratebex.telleny.core.data.layout

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreTabletLayoutStore(
    private val dataStore: DataStore<Preferences>,
) : TabletLayoutStore {

    private companion object {
        val CANVAS_PANE_FRACTION_KEY = floatPreferencesKey("KEY_TABLET_CANVAS_PANE_FRACTION")
    }

    /**
     * Emits again on every DataStore change, even to other keys, so collectors may see repeated
     * equal values.
     */
    override val canvasPaneFraction: Flow<Float?> =
        dataStore.data.map { it[CANVAS_PANE_FRACTION_KEY] }

    override suspend fun setCanvasPaneFraction(fraction: Float?) {
        dataStore.edit { prefs ->
            if (fraction == null) prefs.remove(CANVAS_PANE_FRACTION_KEY)
            else prefs[CANVAS_PANE_FRACTION_KEY] = fraction
        }
    }
}
