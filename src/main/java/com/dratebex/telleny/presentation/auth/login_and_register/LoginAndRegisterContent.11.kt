/*
 * Private helpers for the combined login and register form turn user actions into
 * LoginAndRegisterIntent values passed to a caller-supplied onIntent callback, and draw eye-icon
 * visibility toggles from flags in LoginAndRegisterState. No helper changes state itself: each
 * reads the state it is given and reports through onIntent, so the state holder decides the
 * result. The transform helper supplies enter and exit animations for AnimatedContent.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_hide_password_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_hide_repeat_password_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_show_password_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_show_repeat_password_a11y
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconButton
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

private fun selectModeIfIdle(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
    target: AuthFormMode,
) {
    // Sends SelectMode only when the target differs from the current mode and no request is
    // loading, so tapping the active mode or tapping during loading sends nothing.
    if (state.mode != target && !state.isLoading) {
        onIntent(LoginAndRegisterIntent.SelectMode(target))
    }
}

private fun AnimatedContentTransitionScope<*>.contentTransform(): ContentTransform {
    // New content fades in over 280 ms while rising from one twelfth of its height below (a 600 px
    // tall form starts 50 px down). Old content fades out in 140 ms, half that time, so it is gone
    // before the new content settles.
    return (
        fadeIn(animationSpec = tween(280)) +
            slideInVertically(animationSpec = tween(280)) { it / 12 }
        ) togetherWith fadeOut(animationSpec = tween(140))
}

private fun emailChanged(
    onIntent: (LoginAndRegisterIntent) -> Unit,
    email: String,
) {
    // Each keystroke is forwarded unchanged, so any trimming or validation is left to whatever
    // handles the intent.
    onIntent(LoginAndRegisterIntent.EnteredEmail(email))
}

private fun passwordChanged(
    onIntent: (LoginAndRegisterIntent) -> Unit,
    password: String,
) {
    onIntent(LoginAndRegisterIntent.EnteredPassword(password))
}

@Composable
private fun passwordVisibilityToggle(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
) {
    // Disabled while loading, so visibility cannot be toggled during a request.
    IconButton(
        onClick = { onIntent(LoginAndRegisterIntent.TogglePasswordVisibility) },
        modifier = Modifier.testTag("auth_password_visibility_toggle").skipInTabOrder(),
        enabled = !state.isLoading,
    ) {
        // Icon, label and tint all follow isPasswordVisible: visible shows eyeSlash with the hide
        // label and accent tint, hidden shows eye with the show label and dim tint.
        Icon(
            imageVector = if (state.isPasswordVisible) ChromeIcons.eyeSlash else ChromeIcons.eye,
            contentDescription =
                if (state.isPasswordVisible) {
                    stringResource(Res.string.auth_credentials_hide_password_a11y)
                } else {
                    stringResource(Res.string.auth_credentials_show_password_a11y)
                },
            tint = if (state.isPasswordVisible) Theme.colors.accent else Theme.colors.dim,
        )
    }
}

private fun repeatPasswordChanged(
    onIntent: (LoginAndRegisterIntent) -> Unit,
    password: String,
) {
    // The repeat field has its own intent, so the two password values are stored separately.
    onIntent(LoginAndRegisterIntent.EnteredRepeatPassword(password))
}

@Composable
private fun repeatPasswordVisibilityToggle(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
) {
    // Mirrors the main toggle but reads isRepeatPasswordVisible and sends its own intent, so each
    // field's visibility toggles independently.
    IconButton(
        onClick = { onIntent(LoginAndRegisterIntent.ToggleRepeatPasswordVisibility) },
        modifier = Modifier.testTag("auth_repeat_password_visibility_toggle").skipInTabOrder(),
        enabled = !state.isLoading,
    ) {
        Icon(
            imageVector = if (state.isRepeatPasswordVisible) ChromeIcons.eyeSlash else ChromeIcons.eye,
            contentDescription =
                if (state.isRepeatPasswordVisible) {
                    stringResource(Res.string.auth_credentials_hide_repeat_password_a11y)
                } else {
                    stringResource(Res.string.auth_credentials_show_repeat_password_a11y)
                },
            tint = if (state.isRepeatPasswordVisible) Theme.colors.accent else Theme.colors.dim,
        )
    }
}
