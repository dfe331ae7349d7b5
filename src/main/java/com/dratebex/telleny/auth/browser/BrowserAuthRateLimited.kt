/*
 * Thrown on too many browser sign-in attempts; mapped to a rate-limit message.
 */
package com.dratebex.telleny.auth.browser

internal class BrowserAuthRateLimited : Exception("Too many browser sign-in attempts")
