/*
 * Lists the three screens the credential form can show, and selects the title, button label and
 * submit rules.
 */
package com.dratebex.telleny.presentation.auth.login_and_register.state

/**
 * Represents the active tab or mode of the credential-based authentication form.
 *
 * - LOGIN: User is attempting to access an existing account.
 * - REGISTER: User is creating a new account.
 * - FORGOT_PASSWORD: User is requesting a password reset.
 */
enum class AuthFormMode {
    LOGIN,
    REGISTER,
    FORGOT_PASSWORD
}
