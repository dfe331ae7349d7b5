/*
 * Names the browser sign-in providers; serialized by constant name, so renaming one changes its
 * wire value.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
enum class BrowserAuthProvider {
    GOOGLE,
    APPLE,
}
