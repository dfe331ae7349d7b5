/*
 * Collects destination registrations from every feature contributor once, then builds the key set,
 * a NavKey polymorphic serializers module, the permalink table, a saved-state configuration and
 * the Compose entries from that one list. Properties initialize in declaration order, so the
 * duplicate-URL check runs after urls is built and before savedStateConfiguration.
 */
package com.dratebex.telleny.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.savedstate.serialization.SavedStateConfiguration
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlin.reflect.KClass

/**
 * The destination graph derived from the feature contributors: each contributor registers
 * its destinations, and the serializers, URLs and entries all come from the same registrations.
 *
 * Construct it via [rememberNavigationGraph]; the class itself is composition-free.
 */
class NavigationGraph(
    contributors: List<FeatureNavContributor>,
    urlBasePath: String = "",
) {

    /**
     * Every derived property below reads this one list, so keys, serializers, URLs and entries
     * cannot drift apart.
     */
    private val registrations: List<NavDestinationRegistration> = buildRegistrations(contributors)

    /** The key types the graph registers. */
    val destinationKeys: Set<KClass<out NavKey>> = registrations.mapTo(mutableSetOf()) { it.keyClass }

    val serializersModule: SerializersModule =
        SerializersModule {
            // Each registration is handed the polymorphic builder for NavKey, so all subclass
            // serializers land in one module that both urls and savedStateConfiguration use.
            polymorphic(NavKey::class) {
                registrations.forEach { it.registerSerializer(this) }
            }
        }

    /**
     * The permalink mapping built from each destination's [NavUrl].
     */
    val urls: NavigationUrls = NavigationUrls(
        basePath = normalizeBasePath(urlBasePath),
        destinations = registrations.map { registration -> registration.url },
        serializersModule = serializersModule,
    )

    init {
        // Two destinations with the same URL pattern would make the permalink ambiguous.
        val duplicates = registrations
            .groupBy { registration -> registration.url.pattern }
            .filterValues { group -> group.size > 1 }
        // Example: two registrations whose url.pattern is "item/{id}" form one group of size 2,
        // and construction fails with an IllegalArgumentException that names both key classes.
        require(duplicates.isEmpty()) {
            "Two destinations claim the same URL: " +
                duplicates.entries.joinToString("; ") { (pattern, group) ->
                    "'/$pattern' <- ${group.map { it.keyClass.simpleName }}"
                } +
                ". A permalink that resolves to two screens resolves to neither."
        }
    }

    /**
     * Reuses the graph's module, so saved back stacks use the same serializers as the URL mapping.
     */
    internal val savedStateConfiguration: SavedStateConfiguration =
        SavedStateConfiguration { serializersModule = this@NavigationGraph.serializersModule }

    internal fun EntryProviderScope<NavKey>.registerAll(scope: NavScope) {
        registrations.forEach { registration -> registration.registerEntry(this, scope) }
    }

    /**
     * Whether the destination registered for [key] owns its ViewModels.
     */
    fun ownsViewModels(key: NavKey): Boolean =
        requireNotNull(registrations.firstOrNull { registration -> registration.keyClass.isInstance(key) }) {
            "No destination registered for $key"
        }.ownsViewModels

    private companion object {

        fun buildRegistrations(contributors: List<FeatureNavContributor>): List<NavDestinationRegistration> {
            // Contributors are called in list order against one shared builder, and toList copies
            // the result, so later changes to the builder cannot reach the graph.
            val builder = NavDestinationBuilder()
            contributors.forEach { contributor -> with(contributor) { builder.destinations() } }
            return builder.registrations.toList()
        }

        fun normalizeBasePath(raw: String): String {
            // Example: " app/ " trims to "app/", loses the trailing slash to become "app", and is
            // returned as "/app"; "/" and blank input both end as an empty string, meaning no base
            // path.
            val trimmed = raw.trim().trimEnd('/')
            return when {
                trimmed.isEmpty() -> ""
                trimmed.startsWith("/") -> trimmed
                else -> "/$trimmed"
            }
        }
    }
}

/** Composition helper — builds (and remembers) the graph from the contributed destinations. */
@Composable
fun rememberNavigationGraph(
    contributors: List<FeatureNavContributor>,
    urlBasePath: String = "",
): NavigationGraph = remember(contributors, urlBasePath) { NavigationGraph(contributors, urlBasePath) }
