/*
 * Collects a flow of one-shot events from a composable and ties that collection to both the
 * composition and the current lifecycle owner, so handlers run only while the UI is at least
 * started.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * One-shot event consumer that delivers events while the lifecycle owner
 * is at least [Lifecycle.State.STARTED].
 *
 *  - it keys via [LaunchedEffect] on the lifecycle owner and the supplied
 *    keys, so collection is not restarted when only the lambda identity
 *    changes, and
 *  - it wraps collection in [withContext] to move dispatching onto
 *    [Dispatchers.Main.immediate] explicitly.
 */
@Composable
fun <T> ObserveAsEvents(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    onEvent: suspend (T) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner, key1, key2) {
        // Each time the owner reaches STARTED a fresh collection begins, and it is cancelled when
        // the owner drops below STARTED, so onEvent never runs while the UI is stopped.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                // Because onEvent suspends, the next event is not taken until the handler returns.
                flow.collect(onEvent)
            }
        }
    }
}
