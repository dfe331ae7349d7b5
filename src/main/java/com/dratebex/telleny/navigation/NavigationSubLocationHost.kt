/*
 * Passes a feature's sub-location path between the shell and the feature in both directions, and
 * normalizes every path first. A restore that arrives before the feature attaches its handler is
 * kept until the feature calls takeInitial, which hands it over only once.
 */
package com.dratebex.telleny.navigation

/**
 * The channel between the shell and a feature for the feature's sub-location.
 *
 * [publish] (feature → shell) records where the feature is, [restore] (shell → feature)
 * applies a sub-location, and a restore that arrives before the handler attaches is
 * parked in [pendingInitial], which the feature drains via [takeInitial].
 */
class NavigationSubLocationHost(
    initialPath: String?,
    val urls: NavigationUrls? = null,
) {

    /** Shell → feature: the sub-location the feature should open on, until drained. */
    private var pendingInitial: String? = normalizeSubPath(initialPath)

    /** The feature's currently-shown sub-location path; null when it shows no special place. */
    var current: String? = null
        private set

    /** Feature → shell: notified whenever a sub-location is published. */
    var onPublish: ((path: String?, replace: Boolean) -> Unit) = { _, _ -> }

    /** Shell → feature: the feature's hook; null until the feature's handler attaches. */
    private var restoreHandler: ((String?) -> Unit)? = null

    /**
     * Feature → shell: the feature reports where it now is. An unchanged path is only
     * published again when `replace` is true.
     */
    internal fun publish(path: String?, replace: Boolean) {
        val normalized = normalizeSubPath(path)
        // Example: publishing "a" twice without replace notifies onPublish once; with replace set,
        // the second call notifies it again.
        if (normalized == current && !replace) return
        current = normalized
        onPublish(normalized, replace)
    }

    /**
     * Shell → feature: the sub-location to open on. Applied immediately when the
     * handler is attached; otherwise parked for the feature to drain.
     */
    fun restore(path: String?) {
        val normalized = normalizeSubPath(path)
        // current is updated even while the path is only parked, and restore never calls
        // onPublish.
        current = normalized
        // invoke returns Unit, so the parking branch runs only when no handler is attached; a null
        // path is parked as an empty string, so takeInitial returns non-null rather than the null
        // that means nothing is pending.
        restoreHandler?.invoke(normalized)
            ?: run { pendingInitial = normalized ?: "" }
    }

    /** Attaches or detaches the feature's restore hook. */
    fun setRestoreHandler(handler: ((String?) -> Unit)?) {
        restoreHandler = handler
    }

    /** Consumed once by the feature — the destination it should open on. */
    fun takeInitial(): String? = pendingInitial.also { pendingInitial = null }
}
