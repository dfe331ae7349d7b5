/*
 * Renders the wide sign-in, register and password-reset form from one state object and sends every
 * user action back through onIntent as an intent, so nothing is changed locally. The current mode
 * picks the header text, which fields and extras appear and the submit label. While isLoading is
 * true, the tabs, fields and submit button are disabled and the button label becomes a spinner.
 * Register extras, messages and the verification resend section are switched by state flags with
 * matching fade-and-expand animations, so the whole layout follows from the state passed in.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_email_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_email_label
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_label
import com.dratebex.telleny.clientauth.generated.resources.auth_forgot_password_action
import com.dratebex.telleny.clientauth.generated.resources.auth_forgot_password_description_wide
import com.dratebex.telleny.clientauth.generated.resources.auth_login_action
import com.dratebex.telleny.clientauth.generated.resources.auth_login_description_wide
import com.dratebex.telleny.clientauth.generated.resources.auth_register_action
import com.dratebex.telleny.clientauth.generated.resources.auth_register_description_wide
import com.dratebex.telleny.clientauth.generated.resources.content_hide_password
import com.dratebex.telleny.clientauth.generated.resources.content_show_password
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.Button
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.icon.ChloeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Wide layout of the login and register screen: mode tabs, form fields,
// submit button, secondary action and footer in one scrollable column.
@Composable
fun LoginAndRegisterWideContent(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
    onBack: () -> Unit,
) {
    // The mode callback is remembered on both state and onIntent, so it is rebuilt on every state
    // change and always reads the current mode. LOGIN and REGISTER always send SelectMode, even
    // when that mode is already selected. FORGOT_PASSWORD instead sends OpenForgotPassword, and
    // only when not already in that mode, so tapping that tab twice sends nothing the second time.
    val onSelectMode = remember(state, onIntent) {
        { mode: AuthFormMode ->
            if (mode != AuthFormMode.FORGOT_PASSWORD) {
                onIntent(LoginAndRegisterIntent.SelectMode(mode))
            } else if (state.mode != AuthFormMode.FORGOT_PASSWORD) {
                onIntent(LoginAndRegisterIntent.OpenForgotPassword)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tabs are disabled while isLoading is true, so the mode cannot be switched until loading
        // ends.
        AuthModeTabBar(
            currentMode = state.mode,
            onSelectMode = onSelectMode,
            enabled = !state.isLoading,
        )

        Spacer(Modifier.height(32.dp))

        // On a mode change the header cross-fades over 200 ms. The new text rises from a sixth of
        // its height below, and the old text leaves upward by a sixth. For a text 60 px tall, it
        // enters from 10 px below and exits 10 px up.
        AnimatedContent(
            targetState = state.mode,
            label = "auth-wide-header",
            transitionSpec = {
                (fadeIn(tween(200)) + slideInVertically(tween(200)) { it / 6 }) togetherWith
                    (fadeOut(tween(200)) + slideOutVertically(tween(200)) { -it / 6 })
            },
        ) { mode ->
            Text(
                text = stringResource(
                    when (mode) {
                        // This when has no else branch, so it must cover every AuthFormMode value.
                        // A new mode needs a header string here and a submit label further down.
                        AuthFormMode.LOGIN -> Res.string.auth_login_description_wide
                        AuthFormMode.REGISTER -> Res.string.auth_register_description_wide
                        AuthFormMode.FORGOT_PASSWORD -> Res.string.auth_forgot_password_description_wide
                    },
                ),
                style = Theme.text.body,
                color = Theme.colors.textSecondary,
            )
        }

        Spacer(Modifier.height(32.dp))

        // The email field is shown in every mode, forgot-password included. Its callback is
        // remembered only on onIntent, so typing, which changes state, does not recreate it.
        TellenyTextField(
            value = state.email,
            onValueChange = remember(onIntent) {
                { value: String -> onIntent(LoginAndRegisterIntent.EnteredEmail(value)) }
            },
            label = stringResource(Res.string.auth_credentials_email_label),
            hint = stringResource(Res.string.auth_credentials_email_hint),
            modifier = Modifier.revealWithRoomBelow(),
            enabled = !state.isLoading,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            fieldTestTag = "auth_email_field",
        )

        // In FORGOT_PASSWORD mode the password field leaves composition entirely and is not
        // animated. It vanishes at once while the header is still animating, and its typed value
        // stays in state.
        if (state.mode != AuthFormMode.FORGOT_PASSWORD) {
            Spacer(Modifier.height(16.dp))
            TellenyTextField(
                value = state.password,
                onValueChange = remember(onIntent) {
                    { value: String -> onIntent(LoginAndRegisterIntent.EnteredPassword(value)) }
                },
                label = stringResource(Res.string.auth_credentials_password_label),
                hint = stringResource(Res.string.auth_credentials_password_hint),
                modifier = Modifier.revealWithRoomBelow(),
                enabled = !state.isLoading,
                visualTransformation = if (state.isPasswordVisible) {
                    // When isPasswordVisible is true the raw text is shown; otherwise
                    // PasswordVisualTransformation masks every character.
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                trailingIcon = {
                    // Eye toggle that shows or hides the password
                    val toggleTag = if (state.isPasswordVisible) {
                        // The test tag names the action the button will perform next:
                        // HIDE_PASSWORD while the text is shown, REVEAL_PASSWORD while it is
                        // masked.
                        AuthTestTags.HIDE_PASSWORD
                    } else {
                        AuthTestTags.REVEAL_PASSWORD
                    }
                    IconButton(
                        onClick = { onIntent(LoginAndRegisterIntent.TogglePasswordVisibility) },
                        modifier = Modifier.testTag(toggleTag),
                    ) {
                        // The same icon is used in both states. Only the content description
                        // changes, and like the test tag it names the next action rather than the
                        // current one.
                        Icon(
                            imageVector = ChloeIcons.Password,
                            contentDescription = stringResource(
                                if (state.isPasswordVisible) {
                                    Res.string.content_hide_password
                                } else {
                                    Res.string.content_show_password
                                },
                            ),
                            tint = Theme.colors.textTertiary,
                        )
                    }
                },
                fieldTestTag = "auth_password_field",
            )
        }

        // The forgot-password link exists only in LOGIN mode and appears or disappears without
        // animation.
        if (state.mode == AuthFormMode.LOGIN) {
            ForgotPasswordLink(state = state, onIntent = onIntent)
        }

        // Register extras fade and expand in over 220 ms and shrink out the same way, unlike the
        // password field, which simply drops out.
        AnimatedVisibility(
            visible = state.mode == AuthFormMode.REGISTER,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220)),
        ) {
            wideContentPasswordSection(state = state, onIntent = onIntent)
        }

        // The message area is shown when either error or info is non-null. AuthMessage gets the
        // whole state rather than a single message.
        AnimatedVisibility(
            visible = state.error != null || state.info != null,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220)),
        ) {
            wideContentMessage(state = state)
        }

        // The resend action depends only on canResendVerificationEmail and not on the mode, so it
        // can appear in any of the three modes.
        AnimatedVisibility(
            visible = state.canResendVerificationEmail,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220)),
        ) {
            wideContentResendButton(state = state, onIntent = onIntent)
        }

        Spacer(Modifier.height(32.dp))

        // The Submit intent carries no data, so the values to submit come only from state. The
        // button needs canSubmit and also needs isLoading to be false, which blocks repeat taps
        // during loading even if canSubmit stays true. RoundedCornerShape(50) rounds each corner
        // by 50 percent, giving a pill shape.
        Button(
            onClick = remember(onIntent) { { onIntent(LoginAndRegisterIntent.Submit) } },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .testTag("auth_submit_button"),
            enabled = state.canSubmit && !state.isLoading,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = Theme.colors.accent,
                contentColor = Theme.colors.cream,
            ),
        ) {
            // The button height is fixed at 48 dp, so swapping the label for the 18 dp spinner
            // does not resize it.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                    color = Theme.colors.cream,
                )
            } else {
                Text(
                    text = stringResource(
                        when (state.mode) {
                            // The label follows state.mode directly instead of the animated value,
                            // so it switches at once while the header is still transitioning.
                            AuthFormMode.LOGIN -> Res.string.auth_login_action
                            AuthFormMode.REGISTER -> Res.string.auth_register_action
                            AuthFormMode.FORGOT_PASSWORD -> Res.string.auth_forgot_password_action
                        },
                    ),
                    style = Theme.typography.labelLarge,
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // onBack is passed only here, so any back navigation from this layout goes through
        // SecondaryAction.
        SecondaryAction(
            state = state,
            onIntent = onIntent,
            onBack = onBack,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(36.dp))

        // The footer takes no state, so it looks the same in every mode and while loading.
        AuthFormFooter()
    }
}
