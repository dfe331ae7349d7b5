/*
 * Builds two private pieces of the login and register screen: a secondary text button whose action
 * depends on the form mode, and a modifier that scrolls a focused element clear of the keyboard.
 * The button reads the mode and loading flag from LoginAndRegisterState and either sends an intent
 * or runs the back callback. The modifier keeps focus and size in remembered state, and an effect
 * keyed on them asks a BringIntoViewRequester to reveal the area.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.TextButton

/**
 * Text button under the form: goes back to login while in forgot-password mode,
 * otherwise calls [onBack]. Disabled while a request is loading.
 */
@Composable
internal fun SecondaryAction(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isForgot = state.mode == AuthFormMode.FORGOT_PASSWORD

    TextButton(
        onClick = {
            if (isForgot) {
                // Returning to login goes through an intent, so the state's owner changes the
                // mode.
                onIntent(LoginAndRegisterIntent.SelectMode(AuthFormMode.LOGIN))
            } else {
                onBack()
            }
        },
        modifier = modifier.testTag("auth_secondary_action"),
        enabled = !state.isLoading,
    ) {
        // The same isForgot check picks the label and the click action.
        SecondaryActionLabel(isForgotPassword = isForgot)
    }
}

/**
 * Brings this element into view with [roomBelow] of extra space under it while it
 * is focused. The check runs again whenever the focus, the keyboard's bottom inset
 * or the element's size changes.
 */
@Composable
internal fun Modifier.revealWithRoomBelow(roomBelow: Dp = 120.dp): Modifier {
    val requester = remember { BringIntoViewRequester() }
    var focused by remember { mutableStateOf(false) }
    var anchorBounds by remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    // Pixel value follows the current density: 120.dp at density 2 gives 240f.
    val roomBelowPx = with(density) { roomBelow.toPx() }
    // The bottom inset is 0 while the keyboard is hidden.
    val imeBottomPx = WindowInsets.ime.getBottom(density)

    // A change to any key cancels a running effect and starts it again.
    LaunchedEffect(focused, imeBottomPx, anchorBounds) {
        // Skips work while unfocused, with the keyboard closed, or before the first measurement.
        if (!focused || imeBottomPx == 0 || anchorBounds.height == 0) {
            return@LaunchedEffect
        }

        // The Rect is in the element's own coordinates: height 100 with roomBelowPx 240 asks for 0
        // to 340.
        requester.bringIntoView(
            Rect(
                left = 0f,
                top = 0f,
                right = anchorBounds.width.toFloat(),
                bottom = anchorBounds.height + roomBelowPx,
            )
        )
    }

    // The size and focus callbacks write the remembered state that keys the effect above.
    return bringIntoViewRequester(requester)
        .onSizeChanged { anchorBounds = it }
        .onFocusChanged { focused = it.isFocused }
}
