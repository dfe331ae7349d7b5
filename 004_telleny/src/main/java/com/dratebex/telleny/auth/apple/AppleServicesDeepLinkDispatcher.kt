/*
 * Passes incoming callback URIs to registered listeners, or queues them while no listener is
 * registered and replays them to the next one to register.
 */
package com.dratebex.telleny.auth.apple

import java.util.concurrent.CopyOnWriteArrayList

object AppleServicesDeepLinkDispatcher {
    private val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    private val pendingUris = mutableListOf<String>()

    fun dispatch(uri: String) {
        if (listeners.isEmpty()) {
            synchronized(pendingUris) {
                pendingUris += uri
            }
            return
        }
        listeners.forEach { it(uri) }
    }

    fun register(listener: (String) -> Unit): AutoCloseable {
        listeners += listener
        val queuedUris = synchronized(pendingUris) {
            pendingUris.toList().also { pendingUris.clear() }
        }
        // The queue is cleared under the lock, so only this registrant gets the replayed URIs.
        queuedUris.forEach(listener)
        // Closing the handle only removes the listener.
        return AutoCloseable {
            listeners -= listener
        }
    }
}
