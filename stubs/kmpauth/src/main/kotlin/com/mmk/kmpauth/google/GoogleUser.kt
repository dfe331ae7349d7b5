/*
 * Stand-in for com.mmk.kmpauth.google.GoogleUser (KMPAuth by mirzemehdi, not served for desktop):
 * the signed-in Google account as the app reads it. Desktop sign-in with Google runs through the
 * browser flow, so nothing here signs anyone in.
 */
package com.mmk.kmpauth.google

data class GoogleUser(
    val idToken: String,
    val accessToken: String? = null,
    val email: String? = null,
    val displayName: String = "",
    val profilePicUrl: String? = null,
    val serverAuthCode: String? = null,
)
