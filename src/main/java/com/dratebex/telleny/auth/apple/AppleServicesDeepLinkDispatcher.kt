/*
 * Passes incoming callback URIs to registered listeners, or queues them while no listener is
 * registered and replays them to the next one to register. setup installs the desktop's open-URI
 * handler, so links the operating system hands to the running app (macOS) are dispatched too.
 */
package com.dratebex.telleny.auth.apple

import androidx.compose.ui.window.WindowState
import java.awt.Desktop
import java.util.concurrent.CopyOnWriteArrayList

object AppleServicesDeepLinkDispatcher {
    private val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    private val pendingUris = mutableListOf<String>()
    @Volatile
    private var windowState: WindowState? = null
    @Volatile
    private var openUriHandlerInstalled = false

    /**
     * Routes URIs the operating system opens with this app to [dispatch] and brings the window
     * back from the dock. Returns false when the handler could not be installed (no desktop
     * support for opening URIs, or AWT not ready yet), so the caller may try again.
     */
    fun setup(windowState: WindowState): Boolean {
        this.windowState = windowState
        if (openUriHandlerInstalled) return true
        return runCatching {
            if (!Desktop.isDesktopSupported()) return false
            val desktop = Desktop.getDesktop()
            if (!desktop.isSupported(Desktop.Action.APP_OPEN_URI)) return false
            desktop.setOpenURIHandler { event ->
                this.windowState?.isMinimized = false
                dispatch(event.uri.toString())
            }
            openUriHandlerInstalled = true
            true
        }.getOrDefault(false)
    }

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
