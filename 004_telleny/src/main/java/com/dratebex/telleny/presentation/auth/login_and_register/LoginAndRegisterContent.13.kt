/*
 * Renders the auth screen's call-to-action pieces: a wide button body that shows a spinner while
 * loading and otherwise animates its content by mode, and a secondary label picked by
 * forgot-password state. Private helpers write size and focus values into caller-owned
 * MutableState holders.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_back_to_login_cta
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_cancel_and_return_cta
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun RowScope.WideCtaButtonContent(state: LoginAndRegisterState) {
    // While loading, only the spinner is drawn; the early return skips the animated content.
    if (state.isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Theme.colors.cream,
            strokeWidth = 2.dp,
        )
        return
    }

    // Keyed on state.mode, so only a mode change runs the WideCtaTransform transition; the lambda
    // ignores the target value and renders from the full state.
    AnimatedContent(
        targetState = state.mode,
        transitionSpec = { wideContentTransform() },
        label = "auth-wide-cta",
    ) { mode ->
        wideContentActionLabel(state, mode)
    }
}

@Composable
internal fun SecondaryActionLabel(isForgotPassword: Boolean) {
    // Forgot-password mode shows the back-to-login text; every other case shows cancel-and-return.
    val label = stringResource(
        if (isForgotPassword) Res.string.auth_credentials_back_to_login_cta
        else Res.string.auth_credentials_cancel_and_return_cta
    )
    Text(
        text = label,
        color = Theme.colors.muted,
        style = Theme.typography.bodyMedium,
    )
}

private fun setRevealSize(size: MutableState<IntSize>, nextValue: IntSize) {
    size.value = nextValue
}

private fun setRevealFocused(focused: MutableState<Boolean>, focusState: FocusState) {
    // hasFocus is also true when a child holds focus, not just this element.
    focused.value = focusState.hasFocus
}
