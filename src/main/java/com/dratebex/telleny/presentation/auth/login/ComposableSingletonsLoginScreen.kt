/*
 * Keeps one object-level composable lambda for the animated brand panel, so callers read a field
 * instead of rebuilding it.
 */
package com.dratebex.telleny.presentation.auth.login

import androidx.compose.runtime.Composable
import com.dratebex.telleny.presentation.auth.components.AuthBrandPanelAnimated

/**
 * Holds the non-capturing [AuthBrandPanelAnimated] lambda as a single shared instance.
 */
object ComposableSingletonsLoginScreen {
    /**
     * Created once, on first access to the object.
     */
    internal val brandPanel: @Composable () -> Unit = { AuthBrandPanelAnimated() }
}
