/*
 * Draws the repeat-password input for a login/register form and an animated error and info message
 * area, reading everything from one LoginAndRegisterState snapshot. User actions are sent out
 * through onIntent as LoginAndRegisterIntent values instead of changing state here, so the UI
 * changes only when the caller passes in a new state. The field, its visibility toggle and its
 * icon all read isRepeatPasswordVisible and isLoading, which keeps the mask, the icon and the
 * enabled flags in step. The field and message helpers are extensions on AnimatedVisibilityScope,
 * so they can only be called inside an animated-visibility content block.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_hide_repeat_password_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_rules_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_repeat_password_label
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_show_repeat_password_a11y
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconButton
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
private fun repeatPasswordVisibilityIcon(state: LoginAndRegisterState) {
    // The icon and its description name the action a tap will take. A visible password shows
    // eyeSlash with the hide label, and a masked one shows eye with the show label. The accent
    // tint marks the revealed state, and dim marks the masked state.
    Icon(
        imageVector =
            if (state.isRepeatPasswordVisible) ChromeIcons.eyeSlash
            else ChromeIcons.eye,
        contentDescription =
            if (state.isRepeatPasswordVisible)
                stringResource(Res.string.auth_credentials_hide_repeat_password_a11y)
            else
                stringResource(Res.string.auth_credentials_show_repeat_password_a11y),
        tint =
            if (state.isRepeatPasswordVisible) Theme.colors.accent
            else Theme.colors.dim,
    )
}

@Composable
private fun repeatPasswordVisibilityToggle(state: LoginAndRegisterState, onIntent: (LoginAndRegisterIntent) -> Unit) {
    // A tap only sends ToggleRepeatPasswordVisibility, and the change comes back as a new state.
    // The button is disabled while isLoading, so visibility cannot change during a request.
    IconButton(
        onClick = { onIntent(LoginAndRegisterIntent.ToggleRepeatPasswordVisibility) },
        modifier = Modifier.testTag("auth_repeat_password_visibility_toggle").skipInTabOrder(),
        enabled = !state.isLoading,
    ) {
        repeatPasswordVisibilityIcon(state)
    }
}

@Composable
internal fun AnimatedVisibilityScope.repeatPasswordField(state: LoginAndRegisterState, onIntent: (LoginAndRegisterIntent) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        // Like the toggle, the field is disabled while isLoading. Each edit is passed with
        // onIntent to onRepeatPasswordChanged rather than kept locally, so the value shown is
        // always state.repeatPassword.
        TellenyTextField(
            value = state.repeatPassword,
            onValueChange = { onRepeatPasswordEntered(onIntent, it) },
            label = stringResource(Res.string.auth_credentials_repeat_password_label),
            hint = stringResource(Res.string.auth_credentials_password_hint),
            enabled = !state.isLoading,
            // The repeat password is masked unless the user toggled it visible.
            visualTransformation =
                if (state.isRepeatPasswordVisible) VisualTransformation.None
                else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            modifier = Modifier.revealWithRoomBelow(),
            trailingIcon = { repeatPasswordVisibilityToggle(state, onIntent) },
            fieldTestTag = "auth_repeat_password_field",
        )
        Spacer(Modifier.height(8.dp))
        // The rules hint is always shown under the field with an 8dp gap, whatever has been typed.
        Text(
            text = stringResource(Res.string.auth_credentials_password_rules_hint),
            style = Theme.typography.bodySmall.copy(
                fontSize = 12.5.sp,
                fontFamily = bodyFontFamily(),
            ),
            color = Theme.colors.muted,
        )
    }
}

@Composable
internal fun AnimatedVisibilityScope.authMessageCrossfade(state: LoginAndRegisterState) {
    // The target is the pair of error and info, so a change in either value crossfades the whole
    // block over 220 ms. For example, error going from null to a message while info stays the same
    // fades from info-only content to error plus info.
    Crossfade(
        targetState = state.error to state.info,
        animationSpec = tween(220),
        label = "auth-message-crossfade",
    ) { (error, info) ->
        error?.let {
            Text(
                text = it.asString(),
                color = Theme.colors.danger,
                style = Theme.typography.bodySmall,
            )
        }
        // When both values are non-null, info is drawn muted below the error. When both are null,
        // the block draws nothing.
        info?.let { Text(text = it.asString(), color = Theme.colors.muted, style = Theme.typography.bodySmall) }
    }
}
