/*
 * Private building blocks for the login and register form, all drawn with the shared theme's
 * colors and typography. The forgot-password link reads only the loading flag from the form state
 * and reports clicks upward as an intent rather than changing anything itself. The intro text
 * depends only on the form mode, and the footer depends on no state at all.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_forgot_password_link
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_intro_forgot
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_intro_login
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_intro_register
import com.dratebex.telleny.clientauth.generated.resources.auth_wide_form_footnote
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.TextButton
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// Footnote centered between two hairlines that fade out at both ends.
@Composable
internal fun AuthFormFooter() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One brush serves both sides: fully transparent at the ends and border color at 55% alpha
        // in the middle. Because the lines sit left and right of the text, each one fades toward
        // both the screen edge and the footnote.
        val hairline =
            Brush.horizontalGradient(
                colorStops =
                    *arrayOf(
                        0f to Color.Transparent,
                        0.5f to Theme.colors.border.copy(alpha = 0.55f),
                        1f to Color.Transparent,
                    ),
            )
        // Both hairlines take weight 1f, so they split the width left after the text and spacers
        // equally, which keeps the footnote centered for any string length.
        Box(Modifier.height(0.5.dp).weight(1f).background(hairline))
        Spacer(Modifier.width(14.dp))
        // The label style is copied with the body font family and 0.6sp letter spacing, and the
        // muted color is drawn at 80% alpha.
        Text(
            text = stringResource(Res.string.auth_wide_form_footnote),
            color = Theme.colors.muted.copy(alpha = 0.8f),
            style =
                Theme.typography.labelSmall.copy(
                    fontFamily = bodyFontFamily(),
                    letterSpacing = 0.6.sp,
                ),
        )
        Spacer(Modifier.width(14.dp))
        Box(Modifier.height(0.5.dp).weight(1f).background(hairline))
    }
}

/**
 * The when has no else branch, so adding a value to AuthFormMode fails to compile until it gets an
 * intro string here.
 */
internal fun introFor(mode: AuthFormMode): StringResource =
    when (mode) {
        AuthFormMode.LOGIN -> Res.string.auth_credentials_intro_login
        AuthFormMode.REGISTER -> Res.string.auth_credentials_intro_register
        AuthFormMode.FORGOT_PASSWORD -> Res.string.auth_credentials_intro_forgot
    }

/**
 * Setting canFocus to false makes the element unfocusable altogether, not just skipped by Tab.
 */
internal fun Modifier.skipInTabOrder(): Modifier =
    focusProperties {
        canFocus = false
    }

@Composable
internal fun ForgotPasswordLink(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        // The button is disabled while a request is loading, so the mode cannot switch
        // mid-request. The test tag lets UI tests find the button.
        TextButton(
            onClick = { onIntent(LoginAndRegisterIntent.OpenForgotPassword) },
            modifier = Modifier.testTag("auth_forgot_password_button"),
            enabled = !state.isLoading,
        ) {
            Text(
                text = stringResource(Res.string.auth_credentials_forgot_password_link),
                style = Theme.typography.bodySmall,
                color = Theme.colors.mutedForeground,
            )
        }
    }
}
