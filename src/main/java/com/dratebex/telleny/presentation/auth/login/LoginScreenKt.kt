/*
 * Builds the sign-in screen: view-model state, localized strings and provider icons are gathered
 * once into a binding, and that binding is handed to a mobile and a large layout, one of which
 * ResponsiveLayout shows. Both layouts render the same provider block, which turns button events
 * into LoginIntent calls on the view model. Navigation flows two ways: the email link sends an
 * intent, and the view model's effects stream is collected once here and forwarded to onNavigate.
 * On mobile an intro animation plays first, and its finish callback flips the flag that reveals
 * the buttons.
 */
package com.dratebex.telleny.presentation.auth.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.auth.browser.BrowserAuthAttempt
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_login_apple_button_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_login_button_apple_cta
import com.dratebex.telleny.clientauth.generated.resources.auth_login_button_email_cta
import com.dratebex.telleny.clientauth.generated.resources.auth_login_button_google_cta
import com.dratebex.telleny.clientauth.generated.resources.auth_login_google_button_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_wide_sign_in_caption
import com.dratebex.telleny.clientauth.generated.resources.auth_wide_sign_in_heading
import com.dratebex.telleny.contracts.auth.BrowserAuthCopy
import com.dratebex.telleny.core.presentation.ResponsiveLayout
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceContainerType
import com.dratebex.telleny.presentation.auth.components.AuthWideShell
import com.dratebex.telleny.presentation.auth.login.animation.TextEmissionAnimation
import com.dratebex.telleny.presentation.auth.login.components.LoginButton
import com.dratebex.telleny.presentation.auth.login.components.LoginOutlinedButton
import com.dratebex.telleny.presentation.auth.login.intent.LoginIntent
import com.dratebex.telleny.presentation.auth.login.state.LoginState
import com.dratebex.telleny.presentation.auth.navigation.AuthRoute
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.TextButton
import com.dratebex.telleny.systemdesign.foundation.icon.signInWithAppleIcon
import com.dratebex.telleny.systemdesign.foundation.icon.signInWithGoogleIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * The binding is built before ResponsiveLayout picks a layout, so its state collection and the
 * effects collector stay in place when the displayed layout changes, instead of restarting inside
 * each layout lambda.
 */
@Composable
fun LoginScreen(
    onNavigate: (NavKey) -> Unit,
    viewModel: LoginViewModel = koinViewModel(),
) {
    val binding = rememberLoginBinding(viewModel, onNavigate)

    ResponsiveLayout(
        compact = { LoginScreenMobile(onNavigate, binding) },
        expandedPointer = { LoginScreenLarge(onNavigate, binding) },
        layoutTag = "responsive_login",
    )
}

/**
 * Resolves everything the layouts need in composable context and returns it as plain values, so
 * the shared button block takes only strings, painters and a callback.
 */
@Composable
private fun rememberLoginBinding(
    viewModel: LoginViewModel,
    onNavigate: (NavKey) -> Unit,
): LoginBinding {
    // Collecting in one place means there's a single source of truth —
    // the view model — for whatever screen size is currently displayed.
    val state by viewModel.state.collectAsState()
    // A bound reference like viewModel::onIntent is a new object on each evaluation; remembering
    // it keyed on the view model keeps one stable callback per view-model instance across
    // recompositions.
    val onIntent = remember(viewModel) { viewModel::onIntent }

    // stringResource is composable and follows the current locale, so the labels are read here and
    // passed down as ordinary Strings.
    val googleCta = stringResource(Res.string.auth_login_button_google_cta)
    val googleA11y = stringResource(Res.string.auth_login_google_button_a11y)
    val appleCta = stringResource(Res.string.auth_login_button_apple_cta)
    val appleA11y = stringResource(Res.string.auth_login_apple_button_a11y)
    val emailCta = stringResource(Res.string.auth_login_button_email_cta)

    // The icon painters are produced by composable calls, so they are obtained here alongside the
    // strings.
    val googleIcon = signInWithGoogleIcon()
    val appleIcon = signInWithAppleIcon()

    // Keyed on Unit, this collector starts when the screen enters composition and is cancelled
    // when it leaves; each navigation effect's route is passed straight to onNavigate.
    LaunchedEffect(Unit) { viewModel.effects.collect(LoginBindingCollector(onNavigate)) }

    return LoginBinding(
        state = state,
        onIntent = onIntent,
        googleCta = googleCta,
        googleA11y = googleA11y,
        appleCta = appleCta,
        appleA11y = appleA11y,
        emailCta = emailCta,
        googleIcon = googleIcon,
        appleIcon = appleIcon,
    )
}

/**
 * Provider buttons shared by both layouts: Google and Apple sign-in (each
 * shown only when available), a pending browser-auth hint, the error
 * message and the email sign-in link.
 */
@Composable
private fun LoginProviderButtons(
    state: LoginState,
    onIntent: (LoginIntent) -> Unit,
    googleCta: String,
    googleA11y: String,
    appleCta: String,
    appleA11y: String,
    emailCta: String,
    googleIcon: Painter,
    appleIcon: Painter,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before fillMaxWidth, so the mobile padding applies around the
    // full-width column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // Each provider button is composed only when its flag is true, but the spacers around it
        // always are; with both providers hidden, 24 + 14 + 16 = 54 dp of gap still sits above the
        // hint or error.
        if (state.isGoogleServicesAvailable) {
            LoginButton(
                text = googleCta,
                type = AuthServiceContainerType.GOOGLE,
                signInResult = { user ->
                    if (user != null) {
                        onIntent(
                            LoginIntent.OnLoggedIn(
                                user = user,
                                containerType = AuthServiceContainerType.GOOGLE,
                            ),
                        )
                    }
                },
                iconPainter = googleIcon,
                iconContentDescription = googleA11y,
                onSignInStarted = { onIntent(LoginIntent.OnAuthProviderStarted) },
            )
        }

        Spacer(modifier = Modifier.height(14.dp))

        if (state.isAppleServicesAvailable) {
            // Apple uses the outlined style but the same flow as Google, tagging its OnLoggedIn
            // with the APPLE container type.
            LoginOutlinedButton(
                text = appleCta,
                type = AuthServiceContainerType.APPLE,
                signInResult = { user ->
                    if (user != null) {
                        onIntent(
                            LoginIntent.OnLoggedIn(
                                user = user,
                                containerType = AuthServiceContainerType.APPLE,
                            ),
                        )
                    }
                },
                iconPainter = appleIcon,
                iconContentDescription = appleA11y,
                onSignInStarted = { onIntent(LoginIntent.OnAuthProviderStarted) },
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // This hint is driven by BrowserAuthAttempt directly, not by LoginState, so it appears
        // independently of the view model's state.
        if (BrowserAuthAttempt.active) {
            // The current locale's BCP 47 language tag selects the language of the pending hint
            // text.
            val languageTag = Locale.current.toLanguageTag()
            Text(
                text = BrowserAuthCopy.pendingHint(languageTag),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { liveRegion = LiveRegionMode.Polite },
                color = Theme.colors.muted,
                style = Theme.text.bodyM.copy(textAlign = TextAlign.Center),
            )
            Spacer(Modifier.height(Theme.spacing.md))
        }

        // A null error renders nothing and adds no bottom padding; a message shows in the rejected
        // color and is announced politely.
        state.error?.let { message ->
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Theme.spacing.md)
                    .semantics { liveRegion = LiveRegionMode.Polite },
                color = Theme.colors.rejected,
                style = Theme.text.bodyM,
            )
        }

        // The email link does not call onNavigate itself; it sends an OnNavigate intent and leaves
        // the routing to the view model.
        TextButton(
            onClick = {
                onIntent(LoginIntent.OnNavigate(AuthRoute.LoginWithEmail))
            },
        ) {
            Text(
                text = emailCta,
                color = Theme.colors.muted,
                style = Theme.text.bodyM.copy(textAlign = TextAlign.Center),
            )
        }
    }
}

/**
 * Wide layout; onNavigate is accepted here, but all routing in this layout goes through the
 * binding's intents.
 */
@Composable
private fun LoginScreenLarge(
    onNavigate: (NavKey) -> Unit,
    binding: LoginBinding,
) {
    // The large form-factor uses AuthWideShell: a "Sign in" heading with a
    // muted caption below it, followed by the provider buttons.
    AuthWideShell(brandSlot = ComposableSingletonsLoginScreen.brandPanel) {
        // Start alignment keeps the heading and caption flush left, while the provider block fills
        // the width and centers its own content.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(Res.string.auth_wide_sign_in_heading),
                color = Theme.colors.offBlack,
                style = Theme.text.displayL,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(Res.string.auth_wide_sign_in_caption),
                color = Theme.colors.muted,
                style = Theme.text.bodyL,
            )
            Spacer(modifier = Modifier.height(32.dp))
            LoginProviderButtons(
                state = binding.state,
                onIntent = binding.onIntent,
                googleCta = binding.googleCta,
                googleA11y = binding.googleA11y,
                appleCta = binding.appleCta,
                appleA11y = binding.appleA11y,
                emailCta = binding.emailCta,
                googleIcon = binding.googleIcon,
                appleIcon = binding.appleIcon,
            )
        }
    }
}

/**
 * Mobile layout; the intro animation and the button block share one column and are switched by a
 * single flag.
 */
@Composable
private fun LoginScreenMobile(onNavigate: (NavKey) -> Unit, binding: LoginBinding) {
    // The flag starts true, so the intro plays first; it is remembered only while this layout
    // stays in composition.
    var showAnimation by remember { mutableStateOf(true) }
    // Both control points have y = 1, so the curve climbs quickly and flattens out: most of the
    // fade and slide happens early in the 1000 ms.
    val premiumEasing = CubicBezierEasing(0.22f, 1f, 0.36f, 1f)

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the animation all height the buttons leave free; while the buttons
            // are hidden they take no space, so the box fills the column and shrinks once they
            // appear.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                // The finish callback is the only place the flag turns false, which hides the
                // animation and starts the buttons' entry in the same step.
                TextEmissionAnimation(
                    isAnimating = showAnimation,
                    onAnimationComplete = { showAnimation = false },
                )
            }

            // The buttons fade and slide in once the intro animation has finished.
            AnimatedVisibility(
                visible = !showAnimation,
                modifier = Modifier.fillMaxWidth(),
                enter = fadeIn(animationSpec = tween(1000, easing = premiumEasing)) +
                    slideInVertically(
                        initialOffsetY = { it },
                        animationSpec = tween(1000, easing = premiumEasing),
                    ),
            ) {
                // The extra 40 dp bottom padding keeps the email link clear of the screen's lower
                // edge, and 24 dp on each side insets the buttons.
                LoginProviderButtons(
                    state = binding.state,
                    onIntent = binding.onIntent,
                    googleCta = binding.googleCta,
                    googleA11y = binding.googleA11y,
                    appleCta = binding.appleCta,
                    appleA11y = binding.appleA11y,
                    emailCta = binding.emailCta,
                    googleIcon = binding.googleIcon,
                    appleIcon = binding.appleIcon,
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 40.dp),
                )
            }
        }
    }
}
