/*
 * Defines the single extension callback a feature implements; the caller supplies the
 * NavDestinationBuilder receiver that collects its destinations.
 */
package com.dratebex.telleny.navigation

/**
 * The contract a feature implements to add destinations to the app's back stack.
 *
 * Features never see the `EntryProviderScope` or the polymorphic-serializer builder directly —
 * they only declare destinations via [NavDestinationBuilder].
 */
fun interface FeatureNavContributor {
    fun NavDestinationBuilder.destinations()
}
