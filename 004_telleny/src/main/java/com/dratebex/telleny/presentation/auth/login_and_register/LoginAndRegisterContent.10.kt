/*
 * Renders the login, register and forgot-password form from a LoginAndRegisterState and turns
 * every user action into a LoginAndRegisterIntent passed to onIntent. Data flows one way: state is
 * only read here, and field edits, submit and secondary clicks all leave through onIntent or
 * onBack, so the caller owns every state change. AnimatedFormContent picks sections by the
 * targetMode parameter and by state flags, and SubmitLabel picks the submit button's content from
 * the loading and verification fields. Because mode checks read targetMode, each copy composed
 * inside the AnimatedContentScope keeps the layout of its own mode while a transition runs.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_email_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_email_label
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_label
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.Button
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The animated form body for [targetMode]: the title, the sub-header (hidden while the
 * keyboard is up), the credential fields, the mode-specific extras (forgot-password link,
 * register-only fields, error/info, resend), the submit button and the secondary action.
 *
 * @param state          the current state, read for display values
 * @param keyboardUp     hides the sub-header so the form fits above the keyboard
 * @param onIntent       the intent dispatcher
 * @param subHeaderColor the shared sub-header color
 * @param onBack         the form-back action
 * @param scope          the enclosing animated content scope
 * @param targetMode     the mode this content is composed for
 */
@Suppress("LongMethod")
@Composable
internal fun ColumnScope.AnimatedFormContent(
    state: LoginAndRegisterState,
    keyboardUp: Boolean,
    onIntent: (LoginAndRegisterIntent) -> Unit,
    subHeaderColor: State<Color>,
    onBack: () -> Unit,
    scope: AnimatedContentScope,
    targetMode: AuthFormMode
) {
    // Takes 95% of the available width, and animateContentSize with a 280 ms tween smooths height
    // changes when sections appear or disappear, including the ones added or removed without their
    // own animation.
    Column(
        modifier = Modifier.fillMaxWidth(0.95f).animateContentSize(animationSpec = tween(280)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title text comes from state, so it follows whatever the state reports rather than
        // targetMode.
        Text(
            text = state.title.asString(),
            style = Theme.typography.titleLarge.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
                fontSize = 34.sp,
                letterSpacing = (-0.4).sp,
                lineHeight = 40.sp
            ),
            color = Theme.colors.offBlack
        )
        // Hidden while the keyboard is up; the 220 ms fade combined with vertical expand or shrink
        // makes the column's height change gradually instead of jumping.
        AnimatedVisibility(
            visible = !keyboardUp,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220))
        ) {
            // The AnimatedVisibilityScope of this block is passed on as scope.
            SubHeaderText(
                targetMode,
                subHeaderColor,
            )
        }
        // The 24 dp gap stays even when the sub-header is hidden, separating the title from the
        // email field.
        Spacer(Modifier.height(24.dp))

        // Callbacks are remembered per onIntent so their identity stays stable across recompositions.
        TellenyTextField(
            modifier = Modifier.revealWithRoomBelow(),
            value = state.email,
            onValueChange =
                remember(onIntent) {
                    { value: String -> onIntent(LoginAndRegisterIntent.EnteredEmail(value)) }
                },
            label = stringResource(Res.string.auth_credentials_email_label),
            hint = stringResource(Res.string.auth_credentials_email_hint),
            enabled = state.isLoading.not(),
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
            fieldTestTag = "auth_email_field"
        )
        // Forgot-password mode asks only for the email, so the spacer and password field are left
        // out of the composition entirely rather than animated away.
        if (targetMode != AuthFormMode.FORGOT_PASSWORD) {
            // Placed inside the branch so no stray gap remains when the password field is absent.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // The IME action is Next in REGISTER mode because more fields follow, and Done in
            // LOGIN mode where the password is the last field.
            TellenyTextField(
                modifier = Modifier.revealWithRoomBelow(),
                value = state.password,
                label = stringResource(Res.string.auth_credentials_password_label),
                hint = stringResource(Res.string.auth_credentials_password_hint),
                enabled = state.isLoading.not(),
                visualTransformation = if (state.isPasswordVisible) {
                    // With isPasswordVisible true the typed characters are shown unchanged.
                    VisualTransformation.None
                } else {
                    // Otherwise each character is masked; the trailing content gets state and
                    // onIntent, so its actions also go through the intent dispatcher.
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = if (targetMode == AuthFormMode.REGISTER) ImeAction.Next else ImeAction.Done
                ),
                onValueChange =
                    remember(onIntent) {
                        { value: String -> onIntent(LoginAndRegisterIntent.EnteredPassword(value)) }
                    },
                trailingIcon = { PasswordVisibilityToggle(
                    state,
                        onIntent
                ) },
                fieldTestTag = "auth_password_field"
            )

        }
        // The forgot-password link appears only in LOGIN mode and is added without its own
        // animation.
        if (targetMode == AuthFormMode.LOGIN) {
            // Receives onIntent, so any navigation it triggers also goes through the intent
            // dispatcher.
            ForgotPasswordLink(state, onIntent)
        }
        // Unlike the password field, the register-only fields animate in and out, keyed purely on
        // targetMode being REGISTER.
        AnimatedVisibility(
            visible = targetMode == AuthFormMode.REGISTER,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220))
        ) {
            // The visibility scope is passed so the nested fields can use it.
            repeatPasswordField(state, onIntent)
        }

        // Shown when either error or info is non-null; only when both are null does the banner
        // collapse.
        AnimatedVisibility(
            visible = state.error != null || state.info != null,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220))
        ) {
            // Receives the whole state, so it decides for itself which of error or info to render.
            authMessageCrossfade(state)
        }
        // Shown only while canResendVerificationEmail is true, independent of targetMode.
        AnimatedVisibility(
            visible = state.canResendVerificationEmail,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220))
        ) {
            // The resend action dispatches through onIntent like every other control.
            ResendVerificationSection(state, onIntent)
        }
        // Fixed 24 dp gap between the last visible form section and the action buttons.
        Spacer(Modifier.height(24.dp))
        // Centers the submit button and secondary action with 12 dp between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Accent pill submit button, disabled while a request is in flight.
            Button(
                modifier = Modifier.testTag("auth_submit_button").fillMaxWidth().height(48.dp),
                onClick = remember(onIntent) { { onIntent(LoginAndRegisterIntent.Submit) } },
                enabled = state.canSubmit && state.isLoading.not(),
                shape = RoundedCornerShape(50),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Theme.colors.accent,
                        contentColor = Theme.colors.cream
                    )
            ) {
                // The Button's RowScope is handed down so the label can align within the row.
                SubmitLabel(state, this)
            }
            // Gets onBack as well as onIntent, so it can leave the form directly rather than only
            // dispatch an intent.
            SecondaryAction(
                state,
                onIntent,
                onBack
            )
        }
    }
}

/**
 * The content of the submit button: a spinner while a request runs, and the mode's submit label
 * otherwise.
 */
@Composable
private fun SubmitLabel(state: LoginAndRegisterState, scope: RowScope) {
    AuthCtaContent(state)
}
