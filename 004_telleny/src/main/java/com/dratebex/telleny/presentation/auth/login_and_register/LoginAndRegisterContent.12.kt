/*
 * Renders parts of the wide login/register layout from a LoginAndRegisterState and reports user
 * actions by passing LoginAndRegisterIntent values to onIntent. The state holder owns all data,
 * and these composables only read it. Every interactive control is disabled while state.isLoading
 * is true. The composables are extensions on animation scopes, so they can only be called inside
 * an AnimatedVisibility or AnimatedContent block. The transform builder pairs a 220 ms
 * fade-and-slide in with a matching fade-and-slide out, for switching between AuthFormMode values.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_rules_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_repeat_password_label
import com.dratebex.telleny.clientauth.generated.resources.auth_hide_password_action
import com.dratebex.telleny.clientauth.generated.resources.auth_resend_verification_button
import com.dratebex.telleny.clientauth.generated.resources.auth_show_password_action
import com.dratebex.telleny.clientauth.generated.resources.compose_multiplatform
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.TextButton
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Animated sections of the wide layout: the repeat password field,
// the error/info message, the resend button and the action label transition.
@Composable
internal fun AnimatedVisibilityScope.wideContentPasswordSection(state: LoginAndRegisterState, onIntent: (LoginAndRegisterIntent) -> Unit) {
    Column {
        // The 16 dp gap keeps the repeat field apart from whatever the caller places above this
        // section.
        Spacer(Modifier.height(16.dp))
        // The change lambda is remembered with onIntent as its key, so one instance is reused
        // across recompositions until the callback changes. Each keystroke sends
        // RepeatPasswordChanged with the whole field text, and ImeAction.Done marks this as the
        // last input.
        TellenyTextField(
            modifier = Modifier.revealWithRoomBelow(),
            value = state.repeatPassword,
            onValueChange = remember(onIntent) {
                { value: String ->
                    onIntent(LoginAndRegisterIntent.EnteredRepeatPassword(value))
                }
            },
            label = stringResource(Res.string.auth_credentials_repeat_password_label),
            hint = stringResource(Res.string.auth_credentials_password_hint),
            enabled = !state.isLoading,
            visualTransformation = if (state.isRepeatPasswordVisible) {
                // Visibility is read from state rather than held locally. A tap only sends
                // RepeatPasswordVisibilityToggled, and the field unmasks once the state holder
                // flips isRepeatPasswordVisible.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            trailingIcon = {
                IconButton(
                    onClick = {
                        onIntent(
                            LoginAndRegisterIntent.ToggleRepeatPasswordVisibility
                        )
                    },
                    enabled = !state.isLoading
                ) {
                    Icon(
                        painter = painterResource(
                            if (state.isRepeatPasswordVisible) {
                                Res.drawable.compose_multiplatform
                            } else {
                                Res.drawable.compose_multiplatform
                            }
                        ),
                        contentDescription = stringResource(
                            if (state.isRepeatPasswordVisible) {
                                // The description names what a tap will do: hide while the text is
                                // shown, show while it is masked.
                                Res.string.auth_hide_password_action
                            } else {
                                Res.string.auth_show_password_action
                            }
                        )
                    )
                }
            }
        )
        Spacer(Modifier.height(8.dp))
        // The rules hint is static text, with a 12.5 sp size and the body font family overriding
        // bodySmall.
        Text(
            text = stringResource(Res.string.auth_credentials_password_rules_hint),
            color = Theme.colors.muted,
            style = Theme.typography.bodySmall.copy(fontSize = 12.5.sp, fontFamily = bodyFontFamily())
        )
    }
}

@Composable
internal fun AnimatedVisibilityScope.wideContentMessage(state: LoginAndRegisterState) {
    // The crossfade is keyed on the error/info pair, so any change to either value fades the old
    // message out and the new one in over 220 ms.
    Crossfade(
        targetState = state.error to state.info,
        animationSpec = tween(220),
        label = "auth-wide-message"
    ) { (error, info) ->
        val message = error ?: info
        // An error takes precedence over info when both are set. When both are null nothing is
        // drawn, so the crossfade fades to empty.
        if (message != null) {
            Text(
                text = message.asString(),
                modifier = Modifier.fillMaxWidth(),
                color = if (error != null) {
                    // The color marks the kind of message: headerPurple for an error, and ink
                    // (readable on the panel in either theme) when only info is present.
                    Theme.colors.headerPurple
                } else {
                    Theme.colors.ink
                },
                textAlign = TextAlign.Center,
                style = Theme.typography.bodySmall
            )
        }
    }
}

@Composable
internal fun AnimatedVisibilityScope.wideContentResendButton(state: LoginAndRegisterState, onIntent: (LoginAndRegisterIntent) -> Unit) {
    // The click lambda is remembered on onIntent like the field callbacks. The test tag lets UI
    // tests locate the button.
    TextButton(
        onClick = remember(onIntent) {
            { onIntent(LoginAndRegisterIntent.ResendVerificationEmail) }
        },
        modifier = Modifier
            .padding(top = 4.dp)
            .testTag("auth_resend_verification_button"),
        enabled = !state.isLoading
    ) {
        Text(text = stringResource(Res.string.auth_resend_verification_button))
    }
}

/**
 * Returns a positive quarter of the full height, so incoming content starts below its resting
 * place and slides up. For example, a 200 px label starts 50 px lower.
 */
private fun wideSlideInOffset(it: Int): Int =
    it / 4

/**
 * Returns a negative quarter height, so outgoing content rises while it fades. The 200 px label
 * ends 50 px higher. Integer division truncates, so a height of 201 also gives -50.
 */
private fun wideSlideOutOffset(it: Int): Int {
    return -it / 4
}

/**
 * togetherWith runs the enter and exit transitions at the same time. Every spec uses 220 ms, so
 * the fades and slides of the old and new content stay in lockstep.
 */
internal fun AnimatedContentTransitionScope<AuthFormMode>.wideContentTransform(): ContentTransform =
    fadeIn(animationSpec = tween(220)) +
            slideInVertically(
                animationSpec = tween(220),
                initialOffsetY = { wideSlideInOffset(it) }
            ) togetherWith
            fadeOut(animationSpec = tween(220)) +
            slideOutVertically(
                animationSpec = tween(220),
                targetOffsetY = { wideSlideOutOffset(it) }
            )

@Composable
internal fun AnimatedContentScope.wideContentActionLabel(state: LoginAndRegisterState, unusedVar: AuthFormMode) {
    // The wording for each mode comes from state.actionLabel, so the state holder decides which
    // label is shown.
    Text(
        text = state.actionLabel.asString(),
        style = Theme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
    )
}
