/*
 * Keeps a location-bar sub-path in sync with in-page navigation and restores the in-page view when
 * the host reports a URL change. NavigationSubLocationEffect registers a restore handler with the
 * ambient host and publishes each normalized path as it changes. A per-host PublishState latch
 * suppresses publishing while a restore is still waiting for the shown page to move. The NavKey
 * variant turns keys into paths with the host's NavigationUrls and feeds them into the same
 * effect.
 */
package com.dratebex.telleny.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation3.runtime.NavKey

/**
 * Host that sub-location effects publish to; when it is null they do nothing.
 */
val LocalNavigationSubLocationHost = staticCompositionLocalOf<NavigationSubLocationHost?> { null }

/**
 * Mirrors an in-page sub-path into the location bar for a live subtree, and (via [onRestore])
 * restores the in-page view when that URL is re-entered.
 *
 * [path] is the relative path to publish: empty/null for the default view, or a sub-page such as
 * "weekly". [onRestore] navigates to the page matching a path and returns the path it landed on;
 * it is invoked with null to return to the default view (`""`/`"/"` normalize to null).
 */
@Composable
fun NavigationSubLocationEffect(path: String?, onRestore: (String?) -> String?) {
    // Without a host nothing is remembered or registered, and no path is ever published.
    val host = LocalNavigationSubLocationHost.current ?: return

    // Both values are held as State so the handler, created once per host, always reads the newest
    // callback and path.
    val latestRestore = rememberUpdatedState(onRestore)
    val latestPath = rememberUpdatedState(path)
    // Holds awaitingMoveFrom, the path a pending restore is leaving, and hasPublished, which
    // controls whether a publish replaces the URL or pushes a new one.
    val state = remember(host) { PublishState() }

    // Restore handler for the URL the location bar moved to. Re-created only when the navigation
    // host changes, not on each sub-path.
    val handlePopstate = remember(host) {
        { requestedSub: String? ->
            val newSub = normalizeSubPath(latestRestore.value(requestedSub))
            val current = normalizeSubPath(latestPath.value)
            if (newSub == current) {
                // The restore landed on the live sub-page: republish the same URL so the
                // location bar stays in sync.
                state.awaitingMoveFrom = null
                host.publish(newSub, replace = true)
            } else {
                // Null means "not waiting", so the default view is stored as "". For example,
                // showing "weekly" while restoring to null stores "weekly".
                state.awaitingMoveFrom = current ?: ""
            }
        }
    }

    // Restores the initial URL once per host, before the restore handler is registered.
    remember(host) {
        // This runs during composition, so an initial restore sets the latch before the first
        // LaunchedEffect pass can publish.
        host.takeInitial()?.let { targetSub ->
            handlePopstate(targetSub.ifEmpty { null })
        }
    }
    DisposableEffect(host) {
        host.setRestoreHandler(handlePopstate)
        // The handler is cleared on dispose so the host stops calling into a subtree that has left
        // composition.
        onDispose { host.setRestoreHandler(null) }
    }

    // Reruns whenever the path changes.
    LaunchedEffect(host, path) {
        val sub = normalizeSubPath(path)
        val arrived = state.awaitingMoveFrom
        // With the latch at "weekly", a path that is still "weekly" returns early, and a later
        // null path (orEmpty gives "") clears the latch and publishes.
        if (arrived != null && sub.orEmpty() == arrived) {
            // Still on the page that was showing when the restore started: keep waiting for the move.
            state.hasPublished = true
            return@LaunchedEffect
        }
        if (arrived != null) {
            // The awaited move has happened: clear the latch and republish by replacing the URL.
            state.awaitingMoveFrom = null
            host.publish(sub, replace = true)
        } else {
            // The first publish replaces the current URL and later ones push entries.
            host.publish(sub, replace = !state.hasPublished)
        }
        state.hasPublished = true
    }
}

/**
 * Normalizes a sub-path: blank and bare "/" mean the default view (null); otherwise surrounding
 * slashes are trimmed, keeping one leading "/" for an absolute path.
 */
fun normalizeSubPath(path: String?): String? {
    if (path == null) return null
    // "/weekly/" becomes "/weekly", "weekly/" becomes "weekly", and "//" becomes null.
    val trimmed = path.trim('/')
    return if (trimmed.isEmpty()) null else {
        // keep a leading "/" for an absolute path, otherwise a plain relative sub-path
        if (path.startsWith('/')) "/$trimmed" else trimmed
    }
}

/**
 * Joins a concrete page [url] with [sub]. [sub] = null or empty → [url] as is; a plain [sub] is
 * appended as a further segment (before the query); a [sub] beginning with "/" is an absolute path
 * appended after [basePath] so it replaces the default route.
 */
fun withSubPath(url: String, sub: String?, basePath: String = ""): String {
    if (sub.isNullOrEmpty()) return url
    // With sub "/day" and basePath "/app/", the result is "/app/day" and url is ignored.
    if (sub.startsWith('/')) return basePath.trimEnd('/') + sub
    val qIdx = url.indexOf('?')
    val path = if (qIdx < 0) url else url.substring(0, qIdx)
    val query = if (qIdx < 0) "" else url.substring(qIdx)
    // With url "/app/cal?x=1" and sub "weekly", the result is "/app/cal/weekly?x=1".
    return path.trimEnd('/') + '/' + sub + query
}

/**
 * Sub-location wiring keyed by [NavKey]: publishes the encoded sub-path of [showing] as the page
 * changes and, on restore, passes the matching [NavKey] to [onRestore], decoded against the host's
 * [NavigationUrls] and anchored on [ownKey].
 *
 * Does nothing when there is no ambient host or the host has no URLs.
 */
@Composable
fun NavigationSubLocationKeyEffect(
    showing: NavKey,
    ownKey: NavKey,
    onRestore: (NavKey) -> Unit,
) {
    val host = LocalNavigationSubLocationHost.current ?: return
    // A host without URLs cannot encode keys, so nothing is wired.
    val urls = host.urls ?: return

    val latestRestore = rememberUpdatedState(onRestore)

    // Path of the showing page relative to basePath; null when our own key is showing.
    val path = pathOf(ownKey, urls, showing)

    // The restore handler decodes a requested path back to a key and reports which path the key
    // actually produced.
    val onRestore = remember(urls, ownKey, latestRestore) {
        { requestedSub: String? ->
            // Decode requestedSub into a NavKey; null or undecodable falls back to ownKey.
            val restored = if (requestedSub != null) urls.decode(urls.basePath + requestedSub) ?: ownKey else ownKey

            // The returned path is compared with the live path by NavigationSubLocationEffect,
            // which decides whether to publish now or wait.
            latestRestore.value(restored)

            // Report the path of the restored page.
            pathOf(ownKey, urls, restored)
        }
    }

    NavigationSubLocationEffect(path, onRestore)
}

private fun pathOf(ownKey: NavKey, urls: NavigationUrls, key: NavKey): String? {
    if (key == ownKey) return null
    // A key that cannot be encoded or made relative yields null, and is then treated like the
    // default view.
    val full = urls.encode(key) ?: return null
    val relative = urls.relativePath(full) ?: return null
    return "/$relative"
}
