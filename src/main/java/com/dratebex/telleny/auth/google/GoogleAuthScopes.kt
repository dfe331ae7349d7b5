/*
 * Scope lists for Google sign-in; identity scopes count as granted by sign-in.
 */
package com.dratebex.telleny.auth.google

internal object GoogleAuthScopes {
    internal val identity = listOf("email", "profile")
    val basic = listOf("openid", "email", "profile", birthday)
    const val birthday = "https://www.googleapis.com/auth/user.birthday.read"
}
