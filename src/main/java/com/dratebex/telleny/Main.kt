/*
 * Starts the desktop app by setting up dependency injection from the build constants, preparing
 * FileKit and deep-link handling, then opening one window that hosts the update-aware UI.
 */
package com.dratebex.telleny

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState

import com.dratebex.telleny.auth.apple.AppleServicesDeepLinkDispatcher
import com.dratebex.telleny.auth.apple.AppleServicesDeepLinkRegistrar
import com.dratebex.telleny.di.initKoinWithConfig

import io.github.vinceglb.filekit.FileKit

fun main(args: Array<String>) {
    initKoinWithConfig(
        DesktopLaunchSettings.backendBaseUrl,
        DesktopLaunchSettings.googleServerClientId,
        DesktopLaunchSettings.revenueCatApiKey,
    )

    FileKit.init(appId = "com.dratebex.telleny.desktop")
    AppleServicesDeepLinkRegistrar.registerCurrentApplication()
    args.filter { it.startsWith("telleny://") }.forEach(AppleServicesDeepLinkDispatcher::dispatch)

    application {
        val windowState = rememberWindowState(size = INITIAL_WINDOW_SIZE)

        // If setup reports false during composition, it is retried once from a coroutine after
        // composition, and again only if windowState changes.
        if (!AppleServicesDeepLinkDispatcher.setup(windowState)) {
            LaunchedEffect(windowState) { AppleServicesDeepLinkDispatcher.setup(windowState) }
        }

        Window(
            onCloseRequest = ::exitApplication,
            title = "Telleny",
            state = windowState,
            visible = windowPresented,
        ) {
            // AWT sizes are in pixels, so the dp numbers are used as raw values with no density
            // scaling.
            window.minimumSize = java.awt.Dimension(
                MINIMUM_WINDOW_SIZE.width.value.toInt(),
                MINIMUM_WINDOW_SIZE.height.value.toInt(),
            )
            UpdateAwareDesktopApp()
        }
    }
}

private val INITIAL_WINDOW_SIZE = DpSize(1280.dp, 860.dp)
internal val MINIMUM_WINDOW_SIZE = DpSize(640.dp, 520.dp)
