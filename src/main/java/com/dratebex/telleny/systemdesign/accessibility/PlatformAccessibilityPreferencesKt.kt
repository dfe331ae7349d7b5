/*
 * Resolves accessibility preferences in a fixed priority: an explicit override first, then a
 * snapshot placed in the tree by the provider, then a direct platform read.
 * ProvideAccessibilityPreferences reads the platform once near the root and shares the result
 * through a CompositionLocal, so descendants calling rememberPlatformAccessibilityPreferences
 * reuse it instead of querying again.
 */
@file:JvmName("PlatformAccessibilityPreferencesKt")

package com.dratebex.telleny.systemdesign.accessibility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Override das preferências do sistema. Nulo em fluxo normal.
 */
val LocalPlatformAccessibilityPreferencesOverride = staticCompositionLocalOf<PlatformAccessibilityPreferences?> { null }

/**
 * Instantâneo das preferências, lido UMA vez no topo e distribuído pela
 * árvore via CompositionLocal. Nulo enquanto não for fornecido.
 */
val LocalPlatformAccessibilityPreferences =
    compositionLocalOf<PlatformAccessibilityPreferences?> { null }

/**
 * Captura as preferências do sistema UMA vez (ou usa o override) e as
 * distribui para a árvore. Chame no topo, uma única vez.
 */
@Composable
fun ProvideAccessibilityPreferences(content: @Composable () -> Unit) {
    // An override provided higher in the tree wins and skips the platform query.
    val override = LocalPlatformAccessibilityPreferencesOverride.current
    val prefs = override ?: currentPlatformAccessibilityPreferences()
    // This local is dynamic, so a changed prefs value recomposes only the composables that read
    // it.
    CompositionLocalProvider(
        LocalPlatformAccessibilityPreferences provides prefs,
        content = content,
    )
}

/** Lê o override, depois o instantâneo do CompositionLocal e, por fim, as preferências do sistema. */
@Composable
fun rememberPlatformAccessibilityPreferences(): PlatformAccessibilityPreferences =
    LocalPlatformAccessibilityPreferencesOverride.current
        ?: LocalPlatformAccessibilityPreferences.current
        ?: currentPlatformAccessibilityPreferences()
