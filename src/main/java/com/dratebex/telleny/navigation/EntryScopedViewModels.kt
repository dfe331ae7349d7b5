/*
 * Gives navigation entries that opt in through metadata their own ViewModel store, keyed by the
 * entry's contentKey. A single store provider is remembered for the composition. The decorator's
 * onPop clears that provider by key, while decorate installs the matching owner around the entry's
 * content.
 */
package com.dratebex.telleny.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.rememberViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.rememberViewModelStoreProvider
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Metadata flag a destination sets to request an entry-scoped [androidx.lifecycle.ViewModelStoreOwner].
 *
 * Install [rememberEntryScopedViewModelsDecorator] to give every flagged entry its own store.
 */
const val ENTRY_OWNS_VIEW_MODELS = "com.dratebex.telleny.navigation.entryOwnsViewModels"

/**
 * Returns a [NavEntryDecorator] that supplies each entry tagged with [ENTRY_OWNS_VIEW_MODELS]
 * an entry-scoped [androidx.lifecycle.ViewModelStoreOwner]. The store is cleared when
 * the entry is popped, so feature-scoped VMs die alongside their destination.
 */
@Composable
fun <T : Any> rememberEntryScopedViewModelsDecorator(): NavEntryDecorator<T> {
    val viewModelStoreProvider = rememberViewModelStoreProvider()
    // Keyed on the provider, so the same decorator instance survives recompositions.
    return remember(viewModelStoreProvider) {
        NavEntryDecorator(
            onPop = { key -> viewModelStoreProvider.clearKey(key) },
            decorate = { entry ->
                if (entry.metadata[ENTRY_OWNS_VIEW_MODELS] as? Boolean == true) {
                    val owner = rememberViewModelStoreOwner(
                        entry.contentKey,
                        viewModelStoreProvider,
                    )
                    // Inside this block, viewModel() calls resolve against the entry-scoped store
                    // instead of the outer owner.
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                        entry.Content()
                    }
                } else {
                    // Entries whose flag is absent or is not a Boolean true render under whatever
                    // owner is already provided.
                    entry.Content()
                }
            },
        )
    }
}
