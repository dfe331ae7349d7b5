/*
 * Renders two pieces of the login and register screen from a LoginAndRegisterState: a
 * resend-verification button and the inner content of the main action button. Neither keeps state
 * of its own, and clicks reach the caller only as LoginAndRegisterIntent values passed to
 * onIntent.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_resend_verification_action
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.TextButton
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Button that asks for the verification e-mail to be sent again; disabled while loading.
@Composable
internal fun ResendVerificationSection(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit
) {
    // A click only emits ResendVerificationEmail to onIntent, and the test tag gives UI tests a
    // fixed handle on this button.
    TextButton(
        onClick = { onIntent(LoginAndRegisterIntent.ResendVerificationEmail) },
        modifier = Modifier.testTag("auth_resend_verification_button"),
        enabled = !state.isLoading
    ) {
        Text(
            text = stringResource(Res.string.auth_resend_verification_action),
            style = Theme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
            color = Theme.colors.green
        )
    }
}

// Content of the main call-to-action button: a spinner while loading, otherwise the
// action label animated whenever the form mode changes.
@Composable
internal fun AuthCtaContent(
    state: LoginAndRegisterState
) {
    // Loading is checked first, so the label never shows while isLoading is true.
    when {
        state.isLoading -> {
            // A 20 dp cream spinner with a 2 dp stroke takes the label's place.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Theme.colors.cream,
                strokeWidth = 2.dp
            )
        }
        else -> {
            // The animation is keyed on state.mode, so it runs when the form switches mode, not
            // when only the label text changes. Over 220 ms the new label fades in rising from a
            // quarter of its height below, and the old one fades out moving up a quarter. For
            // example, 40 px tall text enters from 10 px below and leaves 10 px upward.
            AnimatedContent(
                targetState = state.mode,
                transitionSpec = {
                    (fadeIn(tween(220)) + slideInVertically(tween(220)) { it / 4 }) togetherWith
                        (fadeOut(tween(220)) + slideOutVertically(tween(220)) { -it / 4 })
                },
                label = "auth-cta-content"
            ) { mode ->
                Text(
                    text = state.actionLabel.asString(),
                    style = Theme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}
