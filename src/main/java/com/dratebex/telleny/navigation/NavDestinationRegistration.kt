/*
 * Holds one destination's key class, flag and URL description, plus the two deferred lambdas
 * NavDestinationBuilder creates for a serializer module and an entry provider scope.
 */
package com.dratebex.telleny.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import kotlin.reflect.KClass
import kotlinx.serialization.modules.PolymorphicModuleBuilder

class NavDestinationRegistration(
    val keyClass: KClass<out NavKey>,
    val ownsViewModels: Boolean,
    val url: NavUrlDestination,
    val registerSerializer: PolymorphicModuleBuilder<in NavKey>.() -> Unit,
    val registerEntry: EntryProviderScope<NavKey>.(NavScope) -> Unit,
)
