/*
 * Holds the credential form's inputs and flags as one immutable value and derives from them the
 * heading, button label and submit gate for the active mode. Each derived property is computed on
 * every read by a when over mode, so a copy with a new mode or field updates all of them together.
 * The reset cooldown counter feeds both the forgot-password button label and its submit gate,
 * keeping the two in step. The visibility toggles and canResendVerificationEmail are carried here
 * but read by none of the derived properties.
 */
package com.dratebex.telleny.presentation.auth.login_and_register.state

import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_action_login
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_action_register
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_action_resend_reset_countdown
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_action_send_reset
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_title_forgot
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_title_login
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_title_register
import com.dratebex.telleny.core.presentation.UiText

/**
 * Immutable UI state of the login and register form.
 *
 * @param mode The current active tab (Login, Register, or Forgot Password).
 * @param email The user's input for identity.
 * @param password The user's input for security.
 * @param repeatPassword Secondary validation field for registration.
 * @param isLoading Loading lock that disables submission while a request is running.
 * @param error Optional [UiText] for displaying failures.
 * @param info Optional [UiText] for displaying informational messages.
 * @param resetCooldownSeconds Remaining time before the user can request another password reset.
 */
data class LoginAndRegisterState(
    val mode: AuthFormMode = AuthFormMode.LOGIN,
    val email: String = "",
    val password: String = "",
    val repeatPassword: String = "",
    val isPasswordVisible: Boolean = false,
    val isRepeatPasswordVisible: Boolean = false,
    val isLoading: Boolean = false,
    val error: UiText? = null,
    val info: UiText? = null,
    val canResendVerificationEmail: Boolean = false,
    val resetCooldownSeconds: Int = 0,
) {
    /**
     * Determines the section title based on the current [AuthFormMode].
     */
    val title: UiText
        get() = when (mode) {
            AuthFormMode.LOGIN -> UiText.Resource(Res.string.auth_credentials_title_login)
            AuthFormMode.REGISTER -> UiText.Resource(Res.string.auth_credentials_title_register)
            AuthFormMode.FORGOT_PASSWORD -> UiText.Resource(Res.string.auth_credentials_title_forgot)
        }
    /**
     * Determines the main action button label.
     *
     * It provides a countdown when the reset cooldown is active.
     */
    val actionLabel: UiText
        get() = when (mode) {
            AuthFormMode.LOGIN -> UiText.Resource(Res.string.auth_credentials_action_login)
            AuthFormMode.REGISTER -> UiText.Resource(Res.string.auth_credentials_action_register)
            AuthFormMode.FORGOT_PASSWORD -> {
                // A positive cooldown picks the countdown string and passes the seconds as its
                // format argument, so 30 yields the resend label filled with 30; at zero the plain
                // send label is used.
                if (resetCooldownSeconds > 0) {
                    UiText.Resource(
                        Res.string.auth_credentials_action_resend_reset_countdown,
                        resetCooldownSeconds
                    )
                } else {
                    UiText.Resource(Res.string.auth_credentials_action_send_reset)
                }
            }
        }

    /**
     * Validates if the form is ready for submission based on the current mode's requirements.
     */
    val canSubmit: Boolean
        get() = when (mode) {
            // Blank means empty or whitespace only, so an email of spaces keeps the button
            // disabled; isLoading blocks a second submit while a request is running.
            AuthFormMode.LOGIN -> email.isNotBlank() && password.isNotBlank() && !isLoading
            AuthFormMode.REGISTER -> {
                // Only the presence of repeatPassword is checked here; whether it equals password
                // is not part of this gate.
                email.isNotBlank() &&
                        password.isNotBlank() &&
                        repeatPassword.isNotBlank() &&
                        !isLoading
            }

            AuthFormMode.FORGOT_PASSWORD -> {
                // Password fields are ignored in this mode, and submission opens only when the
                // cooldown has reached exactly 0; at 1 it stays disabled.
                email.isNotBlank() &&
                        !isLoading &&
                        resetCooldownSeconds == 0
            }
        }
}
