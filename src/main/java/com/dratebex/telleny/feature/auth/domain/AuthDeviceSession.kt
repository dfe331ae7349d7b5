/*
 * Keeps AuthDeviceSession as a deprecated alias that resolves to AuthSessionEntry.
 */
package com.dratebex.telleny.feature.auth.domain

@Deprecated(
    message = "Use AuthSessionEntry",
    replaceWith = ReplaceWith("AuthSessionEntry")
)
typealias AuthDeviceSession = AuthSessionEntry
