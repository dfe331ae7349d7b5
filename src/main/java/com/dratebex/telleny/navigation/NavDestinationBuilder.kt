/*
 * Collects feature destinations as deferred registrations. Each call records a URL description
 * plus two lambdas: one adds the key's serializer to a polymorphic module, and one adds an entry
 * provider that renders the content with a NavScope. Nothing reaches the serializer module or
 * entry provider until a caller runs those lambdas.
 */
package com.dratebex.telleny.navigation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.modules.PolymorphicModuleBuilder

class NavDestinationBuilder {
    /**
     * Appended in call order and read by code in the same module that applies the lambdas.
     */
    internal val registrations = mutableListOf<NavDestinationRegistration>()
    /**
     * Guards duplicates only within this builder instance; separate builders do not share it.
     */
    private val claimed = mutableSetOf<KClass<out NavKey>>()

    /**
     * Contributes a single destination. The type parameter ties the [keyClass], [serializer], and
     * [content] together at compile time—no cast in the body.
     *
     * Set [ownsViewModels] when [content] uses `viewModel<T>()` keyed by the entry's contentKey.
     * This tags the entry with [ENTRY_OWNS_VIEW_MODELS] so it gets an entry-scoped
     * [androidx.lifecycle.ViewModelStoreOwner] that is cleared on pop.
     *
     * Throws [IllegalArgumentException] if [keyClass] is already used — two features claiming the
     * same `NavKey` would register the subclass twice in the serializer module while only one
     * provider renders.
     */
    fun <T : NavKey> destination(
        keyClass: KClass<T>,
        serializer: KSerializer<T>,
        path: String,
        ownsViewModels: Boolean = false,
        content: @Composable NavScope.(T) -> Unit,
    ) {
        // Set.add returns false for a repeated class, so require throws before anything is
        // appended.
        require(claimed.add(keyClass)) {
            "A destination for ${keyClass.simpleName} has already " +
                "been contributed. Two features claiming the same key would silently shadow each other " +
                "— one of them would never render and its serializer registration would be a duplicate."
        }
        // The URL name falls back to the serial name when simpleName is null. The entry's content
        // key is the key's toString(), so keys with equal strings get the same content key.
        registrations += NavDestinationRegistration(
            keyClass = keyClass,
            ownsViewModels = ownsViewModels,
            url = buildUrlDestination(
                keyClass.simpleName ?: serializer.descriptor.serialName,
                path,
                serializer.descriptor,
            ),
            registerSerializer = { subclass(keyClass, serializer) },
            registerEntry = { navScope ->
                addEntryProvider(
                    keyClass,
                    { key -> key.toString() },
                    if (ownsViewModels) mapOf(ENTRY_OWNS_VIEW_MODELS to true) else emptyMap(),
                ) { key -> content(navScope, key) }
            },
        )
    }

    /**
     * Reified convenience for the common single-feature case. The serializer's generic type is
     * already pinned to `T` by the parameter, so [T]'s reified `KClass` is guaranteed to match it.
     */
    inline fun <reified T : NavKey> destination(
        serializer: KSerializer<T>,
        path: String,
        ownsViewModels: Boolean = false,
        noinline content: @Composable NavScope.(T) -> Unit,
    ) {
        // T::class comes from the reified type, so callers omit the class argument.
        destination(T::class, serializer, path, ownsViewModels, content)
    }

    /**
     * The same for a `@Serializable` key, whose serializer is looked up from [T].
     */
    inline fun <reified T : NavKey> destination(
        path: String,
        ownsViewModels: Boolean = false,
        noinline content: @Composable NavScope.(T) -> Unit,
    ) {
        destination(T::class, serializer<T>(), path, ownsViewModels, content)
    }
}
