/*
 * Lists the user actions a login-and-register screen can send as cases of one sealed class, so a
 * handler can match them all exhaustively: field edits, visibility toggles, mode changes,
 * submission, resending verification and back navigation.
 */
package com.dratebex.telleny.presentation.auth.login_and_register.intent

import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode

sealed class LoginAndRegisterIntent {
    data class EnteredEmail(val value: String) : LoginAndRegisterIntent()
    data class EnteredPassword(val value: String) : LoginAndRegisterIntent()
    data class EnteredRepeatPassword(val value: String) : LoginAndRegisterIntent()

    data object TogglePasswordVisibility : LoginAndRegisterIntent()
    data object ToggleRepeatPasswordVisibility : LoginAndRegisterIntent()

    /**
     * ToggleMode carries no target mode, while SelectMode names the AuthFormMode to switch to.
     */
    data object ToggleMode : LoginAndRegisterIntent()
    data class SelectMode(val mode: AuthFormMode) : LoginAndRegisterIntent()

    data object OpenForgotPassword : LoginAndRegisterIntent()

    data object Submit : LoginAndRegisterIntent()

    data object ResendVerificationEmail : LoginAndRegisterIntent()

    data object OnNavigateBack : LoginAndRegisterIntent()
}
