/*
 * Renders a full-width, pill-shaped dark sign-in button whose click action comes from the Google
 * or Apple adapter, chosen by `type`, and passes the resulting user, or null, to `signInResult`.
 * `LoginOutlinedButton` picks the adapter and wires its click action and result callback, while
 * `OutlinedButtonSurface` draws the shared look for both branches. One remembered flag,
 * `isSignInInProgress`, links them. A click sets it to true, which disables the button and swaps
 * the icon for a spinner. The adapter's result callback sets it back to false before forwarding
 * the user.
 */
package com.dratebex.telleny.presentation.auth.login.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.auth.apple.AppleAuthAdapter
import com.dratebex.telleny.auth.browser.BrowserAuthAttempt
import com.dratebex.telleny.auth.google.GoogleAuthAdapter
import com.dratebex.telleny.auth.google.GoogleAuthScopes
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceContainerType
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun LoginOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    type: AuthServiceContainerType,
    signInResult: (AuthServiceUser?) -> Unit,
    iconPainter: Painter,
    iconContentDescription: String?,
    iconTint: Color = Color.Unspecified,
    onSignInStarted: () -> Unit = {}
) {
    // Remembered so the flag survives recomposition. Only the adapter's result callback clears it,
    // so the button stays disabled until that callback runs, whether it delivers a user or null.
    var isSignInInProgress by remember { mutableStateOf(false) }
    // Passed to the surface as the easing for the row's 600 ms `animateContentSize` tween.
    val premiumEasing = CubicBezierEasing(0.22f, 1.0f, 0.36f, 1.0f)
    // The 50 is a percentage of the shorter side, so at the surface's 52 dp height each corner
    // radius is 26 dp, giving a full pill shape.
    val shape = RoundedCornerShape(50)
    // This is a fixed surface colour, not taken from `Theme`, so it stays the same whatever theme
    // is active.
    val surface = Color(0xFF141413)
    val foreground = Color.White
    // With the default `Color.Unspecified`, the icon takes the white foreground colour. Any
    // explicit tint the caller passes is used as-is.
    val resolvedIconTint = if (iconTint == Color.Unspecified) foreground else iconTint

    when (type) {
        AuthServiceContainerType.GOOGLE -> {
            val requiredScopes = GoogleAuthScopes.basic
            // Returns the click action that starts the sign-in for the basic scopes. The callback
            // clears the in-progress flag first, so the button is usable again by the time the
            // caller's `signInResult` runs.
            val onSignInClick = GoogleAuthAdapter.rememberSignInAction(
                scopes = requiredScopes,
                onResult = { user ->
                    isSignInInProgress = false
                    signInResult(user)
                }
            )

            // The button is disabled while this button's own sign-in runs and also while
            // `BrowserAuthAttempt.active` is true. The click order matters: the caller is notified
            // first, then the flag is set, then the adapter flow is launched.
            OutlinedButtonSurface(
                modifier = modifier,
                isSignInInProgress = isSignInInProgress,
                enabled = isSignInInProgress.not() && BrowserAuthAttempt.active.not(),
                onClick = {
                    onSignInStarted()
                    isSignInInProgress = true
                    onSignInClick()
                },
                iconPainter = iconPainter,
                iconContentDescription = iconContentDescription,
                resolvedIconTint = resolvedIconTint,
                text = text,
                foreground = foreground,
                surface = surface,
                shape = shape,
                premiumEasing = premiumEasing
            )
        }

        AuthServiceContainerType.APPLE -> {
            // Here the adapter supplies the click action through a content lambda, so the button
            // is drawn inside its container. Otherwise this branch mirrors the Google branch.
            AppleAuthAdapter.AuthUiContainer(
                onResult = { user ->
                    isSignInInProgress = false
                    signInResult(user)
                }
            ) { onAppleClick ->
                OutlinedButtonSurface(
                    modifier = modifier,
                    isSignInInProgress = isSignInInProgress,
                    enabled = isSignInInProgress.not() && BrowserAuthAttempt.active.not(),
                    onClick = {
                        onSignInStarted()
                        isSignInInProgress = true
                        onAppleClick()
                    },
                    iconPainter = iconPainter,
                    iconContentDescription = iconContentDescription,
                    resolvedIconTint = resolvedIconTint,
                    text = text,
                    foreground = foreground,
                    surface = surface,
                    shape = shape,
                    premiumEasing = premiumEasing
                )
            }
        }
    }
}

/**
 * Draws the shared pill: the icon and label when idle, the label and a spinner while signing in.
 * It holds no state, and every colour, the shape and the easing come from the caller.
 */
@Composable
private fun OutlinedButtonSurface(
    modifier: Modifier,
    isSignInInProgress: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    iconPainter: Painter,
    iconContentDescription: String?,
    resolvedIconTint: Color,
    text: String,
    foreground: Color,
    surface: Color,
    shape: RoundedCornerShape,
    premiumEasing: CubicBezierEasing
) {
    // `clip` comes before `background` and `clickable`, so the fill and the click feedback stay
    // inside the pill. `padding` comes after `clickable`, so the whole 52 dp area responds to
    // taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(shape)
            .background(surface, shape)
            .clickable(enabled = enabled, onClick = { onClick() })
            .padding(horizontal = 18.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 600,
                        easing = premiumEasing
                    )
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The service icon is replaced by a trailing progress indicator while signing in
            if (isSignInInProgress.not()) {
                // When idle, the 22 dp icon plus the 10 dp spacer put 32 dp of leading content
                // before the label.
                Icon(
                    painter = iconPainter,
                    contentDescription = iconContentDescription,
                    modifier = Modifier.size(22.dp),
                    tint = resolvedIconTint
                )
                Spacer(modifier = Modifier.width(10.dp))
            }

            Text(
                text = text,
                color = foreground,
                style = Theme.text.bodyM.copy(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            )

            // While signing in, the 16 dp spacer plus the 18 dp spinner add 34 dp after the label,
            // in place of the 32 dp leading icon.
            if (isSignInInProgress) {
                Spacer(modifier = Modifier.width(16.dp))
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = foreground,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
