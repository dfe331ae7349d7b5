/*
 * Private Compose pieces for the login and register screen: an animated mode label, the sub-header
 * transition and text, helpers that turn field input into intents, and a password visibility
 * toggle. Each piece reads a LoginAndRegisterState and reports user actions only by passing
 * LoginAndRegisterIntent values to onIntent. The screen therefore changes only when the caller
 * handles those intents and supplies a new state. Changes to state.mode drive the AnimatedContent
 * transitions, and isPasswordVisible and isLoading drive the toggle.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_hide_password_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_show_password_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_to_login
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_to_register
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Must be called inside a BoxScope because it uses align. Keying AnimatedContent on state.mode
 * means the label animates only when the mode changes, not on every recomposition. The motion
 * comes from modeToggleTransition.
 */
@Composable
private fun BoxScope.AuthModeSwitch(
    state: LoginAndRegisterState,
) {
    // Horizontal padding keeps the mode-toggle label comfortably tappable.
    AnimatedContent(
        targetState = state.mode,
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 18.dp, vertical = 11.dp),
        transitionSpec = { subHeaderTransition(this) },
        label = "auth-toggle-label",
    ) { targetMode ->
        Text(text = targetMode.toggleLabelText())
    }
}

private fun subHeaderTransition(scope: AnimatedContentTransitionScope<AuthFormMode>): ContentTransform {
    // Going from login to register the new text rises from below and the old one leaves upward;
    // the other way round the motion is reversed.
    val direction = if (scope.initialState == AuthFormMode.LOGIN && scope.targetState == AuthFormMode.REGISTER) 1 else -1
    // Offsets are a twelfth of the content height. For 120 px of text going from login to
    // register, direction is 1, so the new text starts 10 px below and the old text moves 10 px
    // up. Every tween lasts 280 ms, so the fade and the slide run together.
    return (fadeIn(tween(280)) + slideInVertically(tween(280)) { direction * it / 12 }) togetherWith
        (fadeOut(tween(280)) + slideOutVertically(tween(280)) { -direction * it / 12 })
}

/**
 * Sub-header copy for the given mode, set in the display font below a small spacer.
 */
@Composable
internal fun AnimatedVisibilityScope.SubHeaderText(
    targetMode: AuthFormMode,
    subHeaderColor: androidx.compose.runtime.State<androidx.compose.ui.graphics.Color>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Keeps a fixed 12 dp gap above the copy, so each mode's text starts at the same height
        // while the two swap.
        Spacer(Modifier.height(12.dp))
        // Reading subHeaderColor.value here means only this Text recomposes when that color state
        // changes.
        Text(
            stringResource(introFor(targetMode)),
            style = Theme.typography.bodyLarge.copy(
                fontFamily = displayFontFamily(),
                fontSize = 18.sp,
                lineHeight = 26.sp,
                color = subHeaderColor.value,
            ),
        )
    }
}

/**
 * Forwards the raw field text, including an empty string, with no checks; validation happens
 * wherever the intent is handled.
 */
private fun onEmailEntered(onIntent: (LoginAndRegisterIntent) -> Unit, email: String) {
    onIntent(LoginAndRegisterIntent.EnteredEmail(email))
}

private fun onPasswordEntered(onIntent: (LoginAndRegisterIntent) -> Unit, password: String) {
    onIntent(LoginAndRegisterIntent.EnteredPassword(password))
}

/**
 * Like the other field helpers, every edit is sent as its own intent carrying the full current
 * text.
 */
internal fun onRepeatPasswordEntered(onIntent: (LoginAndRegisterIntent) -> Unit, repeatPassword: String) {
    onIntent(LoginAndRegisterIntent.EnteredRepeatPassword(repeatPassword))
}

@Composable
private fun PasswordVisibilityIcon(state: LoginAndRegisterState) {
    // The icon, description and tint all come from isPasswordVisible, so they always change
    // together.
    val icon = if (state.isPasswordVisible) ChromeIcons.eyeSlash else ChromeIcons.eye
    // Icon description is the accessibility label for the button; it follows
    // the current state, not the next one.
    val contentDescription = if (state.isPasswordVisible) {
        stringResource(Res.string.auth_credentials_hide_password_a11y)
    } else {
        stringResource(Res.string.auth_credentials_show_password_a11y)
    }
    // Tint: dim when hidden, accent when revealed.
    val iconTint = if (state.isPasswordVisible) Theme.colors.accent else Theme.colors.dim
    Icon(
        imageVector = icon,
        contentDescription = contentDescription,
        tint = iconTint,
    )
}

/**
 * The click only sends TogglePasswordVisibility; the icon flips only after a new state arrives
 * with isPasswordVisible changed.
 */
@Composable
internal fun PasswordVisibilityToggle(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
) {
    // Toggle disabled while loading.
    com.dratebex.telleny.systemdesign.component.IconButton(
        onClick = { onIntent(LoginAndRegisterIntent.TogglePasswordVisibility) },
        enabled = !state.isLoading,
        modifier = Modifier.testTag("auth_password_visibility_toggle").skipInTabOrder(),
    ) { PasswordVisibilityIcon(state) }
}

/** The mode-switch label names the mode a tap switches to. */
@Composable
private fun AuthFormMode.toggleLabelText(): String =
    stringResource(
        if (this == AuthFormMode.LOGIN) {
            Res.string.auth_credentials_toggle_to_register
        } else {
            Res.string.auth_credentials_toggle_to_login
        },
    )
