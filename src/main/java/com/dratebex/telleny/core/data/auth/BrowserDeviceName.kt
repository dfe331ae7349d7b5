/*
 * Turns a User-Agent string into a readable device label such as "Chrome on Windows". It returns
 * null when the agent is null, blank or doesn't start with "Mozilla/".
 */
package com.dratebex.telleny.core.data.auth

fun browserDeviceName(userAgent: String?): String? {
    val agent = userAgent?.trim().orEmpty()
    if (!agent.startsWith("Mozilla/")) return null

    // The first matching branch wins, so an agent containing both "Edg/" and "Chrome/" is labelled
    // Edge.
    val browser = when {
        agent.contains("Edg/") || agent.contains("EdgiOS") || agent.contains("EdgA/") -> "Edge"
        agent.contains("OPR/") || agent.contains("Opera") -> "Opera"
        agent.contains("Firefox/") || agent.contains("FxiOS") -> "Firefox"
        agent.contains("SamsungBrowser") -> "Samsung Internet"
        agent.contains("CriOS") || agent.contains("Chrome/") -> "Chrome"
        agent.contains("Safari/") -> "Safari"
        else -> "Browser"
    }

    val platform = when {
        agent.contains("iPhone") -> "iPhone"
        agent.contains("iPad") -> "iPad"
        agent.contains("Android") -> "Android"
        agent.contains("Mac OS X") || agent.contains("Macintosh") -> "macOS"
        agent.contains("Windows") -> "Windows"
        agent.contains("CrOS") -> "ChromeOS"
        agent.contains("Linux") -> "Linux"
        else -> null
    }

    // An unrecognised platform leaves only the browser name, e.g. "Firefox".
    return if (platform != null) "$browser on $platform" else browser
}
