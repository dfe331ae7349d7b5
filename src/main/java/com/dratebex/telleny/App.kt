/*
 * Builds the application's root screen. It collects the main and profile-gate view-model states
 * and waits until the authentication check has finished. It then creates the navigation graph and
 * back stack and shows either the profile gate or the navigation host. AppThemeEnvironment wraps
 * everything in the resolved dark or light theme and installs a singleton image loader that
 * fetches through the injected HTTP client. AppSurface draws the background and provides locale
 * and window-chrome composition locals. Login state swaps the stack root, a session-expired event
 * resets the stack to login, and a tour offer pushes the tutorial route on top of home, with its
 * closing reported back to the view model.
 */
package com.dratebex.telleny

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import coil3.ImageLoader
import coil3.Uri
import coil3.compose.setSingletonImageLoaderFactory
import coil3.network.ktor3.KtorNetworkFetcherFactory

import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.core.presentation.ObserveAsEvents
import com.dratebex.telleny.core.presentation.observePointerEvidence
import com.dratebex.telleny.core.presentation.update.AppUpdateUi
import com.dratebex.telleny.core.presentation.update.LocalAppUpdate
import com.dratebex.telleny.feature.profile.domain.ProfileGate
import com.dratebex.telleny.localization.AppLocale
import com.dratebex.telleny.localization.LocalizedApp
import com.dratebex.telleny.navigation.NavigationHost
import com.dratebex.telleny.navigation.rememberNavigationBackStack
import com.dratebex.telleny.navigation.rememberNavigationGraph
import com.dratebex.telleny.presentation.auth.navigation.AuthRoute
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRoute
import com.dratebex.telleny.presentation.navigation.rememberFeatureNavContributors
import com.dratebex.telleny.presentation.settings.profile.ProfileGateScreen
import com.dratebex.telleny.presentation.settings.profile.ProfileGateViewModel
import com.dratebex.telleny.presentation.tutorial.navigation.TutorialRoute
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.LocalTitleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalWindowControlsInset
import com.dratebex.telleny.systemdesign.theme.Theme
import com.dratebex.telleny.systemdesign.theme.WindowControlsInset
import com.dratebex.telleny.theme.resolveIsDark

import io.github.vinceglb.filekit.coil.addPlatformFileSupport
import io.ktor.client.HttpClient

import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Every parameter has a default, so the composable can be called with no arguments.
 */
@Preview
@Composable
fun App(
    platformTheme: (@Composable (isDark: Boolean, content: @Composable () -> Unit) -> Unit)? = null,
    onAuthenticationChecked: () -> Unit = {},
    onDeepLinkListenerSetup: () -> Unit = {},
    viewModel: MainViewModel = koinViewModel(),
    windowControlsInset: WindowControlsInset = WindowControlsInset.None,
    onTitleBarDoubleClick: (() -> Unit)? = null,
    navigationUrlBasePath: String = "",
    appUpdate: AppUpdateUi? = null,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val profileGateViewModel: ProfileGateViewModel = koinViewModel()
    val profileGateState by profileGateViewModel.state.collectAsStateWithLifecycle()
    // A signed-in profile with an open gate sees the profile gate instead of the navigation host.
    val blockedByProfileGate = state.isLoggedIn && profileGateState.gate != ProfileGate.NONE
    // The callbacks run only when the effect launches or restarts with isCheckingAuth false, so
    // they wait for the check to finish, and the deep-link listener is always set up after the
    // auth-checked callback.
    LaunchedEffect(state.isCheckingAuth) {
        if (!state.isCheckingAuth) {
            onAuthenticationChecked()
            onDeepLinkListenerSetup()
        }
    }
    // Runs on first composition when already signed in, and again on each change from signed out
    // to signed in.
    LaunchedEffect(state.isLoggedIn) {
        if (state.isLoggedIn) viewModel.onAppForegrounded()
    }

    AppThemeEnvironment(state = state, platformTheme = platformTheme) {
        // Nothing inside the theme is composed while auth is being checked, so the graph and back
        // stack are only created once login state is known.
        if (!state.isCheckingAuth) {
            val contributors = rememberFeatureNavContributors()
            val graph = rememberNavigationGraph(
                contributors = contributors,
                urlBasePath = navigationUrlBasePath,
            )
            val startKey: NavKey = if (state.isLoggedIn) DashboardRoute.Home else AuthRoute.Login
            val backStack: NavBackStack<NavKey> =
                rememberNavigationBackStack(
                    graph = graph,
                    root = startKey,
                    restoreLaunchLocation = state.isLoggedIn,
                )

            // Switch stack root when login state changes.
            LaunchedEffect(state.isLoggedIn) {
                val desired = if (state.isLoggedIn) DashboardRoute.Home else AuthRoute.Login
                val top = backStack.lastOrNull()
                // The root is swapped only when the top entry is exactly the opposite root; if
                // another route is on top, or the stack is empty and top is null, the stack is
                // left as it is. Example: signing out with a stack of [Home] gives [Login].
                if (
                    (top == AuthRoute.Login && desired == DashboardRoute.Home) ||
                    (top == DashboardRoute.Home && desired == AuthRoute.Login)
                ) {
                    // Clearing before adding leaves the desired route as the only entry, so going
                    // back cannot reach the previous root.
                    backStack.clear()
                    backStack.add(desired)
                }
            }

            // Used as an effect key below, so the tour check reruns whenever the top route
            // changes.
            val currentRoute = backStack.lastOrNull()

            // Open the offered tour on top of the home screen, unless the profile gate is showing,
            // and mark the offer as handled.
            LaunchedEffect(state.offerTour, currentRoute, blockedByProfileGate) {
                // The offer is marked handled only when the tour is actually pushed; while the
                // gate blocks or another route is on top, nothing happens and the check reruns
                // when a key changes.
                if (state.offerTour && currentRoute == DashboardRoute.Home && !blockedByProfileGate) {
                    backStack.add(TutorialRoute.Tour)
                    viewModel.onTourOfferHandled()
                }
            }

            // Report the tour as closed once it leaves the stack after having been on it.
            val tourPresent = backStack.contains(TutorialRoute.Tour)
            // Remembers that the tour has been on the stack, so the first composition, where
            // tourPresent is false, does not report a close. Trace: false to true sets the flag;
            // true to false clears it and calls onTourClosed once.
            var tourPresentOnce by remember { mutableStateOf(false) }
            LaunchedEffect(tourPresent) {
                if (tourPresent) {
                    tourPresentOnce = true
                } else if (tourPresentOnce) {
                    tourPresentOnce = false
                    viewModel.onTourClosed()
                }
            }

            // Session expiry replaces the whole stack with Login whatever is on top, unlike the
            // login-state effect, which only swaps a bare root.
            ObserveAsEvents(viewModel.events) { event ->
                when (event) {
                    is MainEvent.OnSessionExpired -> {
                        backStack.clear()
                        backStack.add(AuthRoute.Login)
                    }
                }
            }
            AppSurface(
                state = state,
                windowControlsInset = windowControlsInset,
                onTitleBarDoubleClick = onTitleBarDoubleClick,
                appUpdate = appUpdate,
            ) {
                // The back stack is still built and kept while the gate shows; only what is
                // rendered switches.
                if (blockedByProfileGate) {
                    ProfileGateScreen(
                        state = profileGateState,
                        onIntent = profileGateViewModel::onIntent,
                    )
                } else {
                    NavigationHost(
                        backStack = backStack,
                        graph = graph,
                        restoreLaunchSubLocation = state.isLoggedIn,
                    )
                }
            }
        }
    }
}

@Composable
fun AppThemeEnvironment(
    state: MainState,
    platformTheme: (@Composable (isDark: Boolean, content: @Composable () -> Unit) -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Passed to the image loader's network fetcher, so Uri images are downloaded through this
    // client.
    val secureHttpClient: HttpClient = koinInject()
    val systemIsDark = isSystemInDarkTheme()
    // When resolveIsDark returns null, the system setting decides.
    val isDark = resolveIsDark(uiTheme = state.uiTheme, systemIsDark = systemIsDark) ?: systemIsDark
    // Without a platformTheme, the app theme is the wrapper.
    val themeContent: @Composable (Boolean, @Composable () -> Unit) -> Unit =
        platformTheme ?: ComposableSingletonsAppKt.themedContent

    themeContent(isDark) {
        // The factory is set inside the theme content, before content() is composed.
        setSingletonImageLoaderFactory { context ->
            ImageLoader.Builder(context)
                .components {
                    add(KtorNetworkFetcherFactory(secureHttpClient), Uri::class)
                    addPlatformFileSupport()
                }
                .build()
        }
        content()
    }
}

@Composable
fun AppSurface(
    state: MainState,
    windowControlsInset: WindowControlsInset = WindowControlsInset.None,
    onTitleBarDoubleClick: (() -> Unit)? = null,
    appUpdate: AppUpdateUi? = null,
    content: @Composable () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .observePointerEvidence()
                // background() goes before applyIf so the atmospheric layer draws on top of it.
                .background(Theme.colorScheme.background)
                .applyIf(!state.reduceMotion) { atmosphericBackground() },
        contentAlignment = Alignment.TopStart,
    ) {
        // A normalized value of "system" becomes null before reaching AppLocale; any other code is
        // passed through unchanged.
        val localeCode = UserSettingsContract.UiLocale.normalizeOrDefault(state.uiLocale)
            .takeUnless { it == "system" }
        // AppLocale is recreated only when the code changes.
        val appLocale = remember(localeCode) { AppLocale(localeCode) }
        LocalizedApp(appLocale) {
            // These locals are provided inside LocalizedApp, so content sees the locale together
            // with the window-controls inset, the title-bar double-click handler and the update
            // UI.
            CompositionLocalProvider(
                LocalWindowControlsInset provides windowControlsInset,
                LocalTitleBarDoubleClick provides onTitleBarDoubleClick,
                LocalAppUpdate provides appUpdate,
            ) { content() }
        }
    }
}

// Only apply a modifier layer when the condition is true.
private fun Modifier.applyIf(
    condition: Boolean,
    transform: Modifier.() -> Modifier,
): Modifier = if (condition) transform() else this
