/*
 * Test tags of the password visibility toggle on the login and register form; each names the
 * action the toggle performs next.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

internal object AuthTestTags {
    const val HIDE_PASSWORD = "auth_hide_password"
    const val REVEAL_PASSWORD = "auth_reveal_password"
}
