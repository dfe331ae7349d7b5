/*
 * Provides the desktop answers to the shared platform hooks. Device name and app version come from
 * JVM system properties, and the device id comes from DesktopDeviceIdResolver. The helpers below
 * classify an os.name string, locate a per-user id file, and pull a machine identifier out of
 * ioreg output, the Linux machine-id files or registry query text. Further helpers normalize that
 * identifier and compose a device id of bounded length. Each parser returns null rather than
 * throwing when it finds nothing usable.
 */
package com.dratebex.telleny.core.data.auth

import com.dratebex.telleny.contracts.auth.AuthPlatformContract
import java.nio.file.Path
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale
import java.util.UUID

// Anchor used to look up the package's implementation version.
private object PlatformDeviceInfo

fun platformAuthPlatform(): AuthPlatformContract = AuthPlatformContract.DESKTOP

fun platformDeviceId(): String? = DesktopDeviceIdResolver.resolve()

/**
 * Parts are dropped from the right when missing; for example Linux, 6.1 and amd64 give "Linux 6.1
 * (amd64)". A version without an arch is dropped as well, and a blank os.name yields null even if
 * the other properties are set.
 */
fun platformDeviceName(): String? {
    val osName = System.getProperty("os.name")?.trim().orEmpty()
    val osVersion = System.getProperty("os.version")?.trim().orEmpty()
    val arch = System.getProperty("os.arch")?.trim().orEmpty()
    val label = when {
        osName.isNotEmpty() && osVersion.isNotEmpty() && arch.isNotEmpty() -> "$osName $osVersion ($arch)"
        osName.isNotEmpty() && arch.isNotEmpty() -> "$osName ($arch)"
        osName.isNotEmpty() -> osName
        else -> null
    }
    return label?.takeIf { it.isNotEmpty() }
}

/**
 * A non-blank telleny.app.version property wins; otherwise the Implementation-Version of the
 * package holding PlatformDeviceInfo is used, and the result is null when neither is set.
 */
fun platformAppVersion(): String? = System.getProperty("telleny.app.version")?.trim()
    ?.takeIf { it.isNotEmpty() }
    ?: PlatformDeviceInfo::class.java.`package`?.implementationVersion
        ?.trim()
        .orEmpty()
        .takeIf { it.isNotEmpty() }

fun generateAppInstanceId(): String = UUID.randomUUID().toString()

/**
 * Matching is a case-insensitive substring test: "Mac OS X" gives MACOS, "Windows 11" gives
 * WINDOWS, and "SunOS" gives UNKNOWN.
 */
internal fun detectDesktopOs(osName: String): DesktopOs {
    val normalized = osName.trim().lowercase(Locale.ROOT)
    return when {
        // Checked before "win" because "darwin" contains it.
        normalized.contains("mac") || normalized.contains("darwin") -> DesktopOs.MACOS
        normalized.contains("win") -> DesktopOs.WINDOWS
        normalized.contains("linux") || normalized.contains("nix") || normalized.contains("nux") -> DesktopOs.LINUX
        else -> DesktopOs.UNKNOWN
    }
}

internal fun deviceIdFilePath(userHome: String): Path {
    // A blank home falls back to the working directory, so the file becomes ./.telleny/device-id.
    val base = userHome.trim().takeIf { it.isNotEmpty() } ?: "."
    return Path.of(base, ".telleny", "device-id")
}

/**
 * Takes the first quoted value after the key; the text "IOPlatformUUID" = "ABC-1" gives ABC-1.
 */
fun parseMacIoPlatformUuid(output: String?): String? {
    if (output.isNullOrBlank()) return null
    val regex = Regex("\"IOPlatformUUID\"\\s*=\\s*\"([^\"]+)\"")
    return regex.find(output)
        ?.groupValues
        ?.getOrNull(1)
        ?.trim()
        ?.takeIf { it.isNotEmpty() }
}

internal fun resolveLinuxMachineId(fileReader: DesktopFileReader): String? {
    val candidates = listOf(
        Path.of("/etc/machine-id"),
        Path.of("/var/lib/dbus/machine-id"),
    )
    // Paths are tried in order, and the first one whose trimmed content is non-empty wins; an
    // unreadable or blank file moves on to the next path.
    for (path in candidates) {
        val value = fileReader.read(path)?.trim()
        if (!value.isNullOrEmpty()) return value
    }
    return null
}

fun parseWindowsMachineGuid(output: String?): String? {
    if (output.isNullOrBlank()) return null
    val lines = output.lineSequence()
        .map { it.trim() }
        .filter { it.isNotEmpty() }
    for (line in lines) {
        if (!line.contains("MachineGuid", ignoreCase = true)) continue
        // A line such as "MachineGuid    REG_SZ    abc-123" gives abc-123.
        val regex = Regex("(?i)MachineGuid\\s+REG_\\w+\\s+(.+)$")
        val parsed = regex.find(line)?.groupValues?.getOrNull(1)?.trim()
        if (!parsed.isNullOrEmpty()) return parsed
        // Fall back to the last whitespace-separated column of the registry line.
        val pieces = line.split(Regex("\\s+"))
        // A line with fewer than three columns is skipped, and the search continues with the next
        // matching line.
        if (pieces.size >= 3) {
            return pieces.last().trim().takeIf { it.isNotEmpty() }
        }
    }
    return null
}

/**
 * Lowercases and keeps only a-z, 0-9, dot, underscore and hyphen; " AB CD:12 " becomes "abcd12",
 * and input that reduces to nothing gives null.
 */
fun normalizeStableIdentifier(raw: String?): String? {
    val normalized = raw
        ?.trim()
        ?.lowercase(Locale.ROOT)
        ?.replace(Regex("\\s+"), "")
        ?.replace(Regex("[^a-z0-9._-]"), "")
        ?.takeIf { it.isNotEmpty() }
    return normalized
}

internal fun composeDesktopDeviceId(os: DesktopOs, stableId: String): String {
    val candidate = "desktop.${os.key}.$stableId"
    // The limit of 128 equals SessionContextSanitizer's device id limit.
    if (candidate.length <= 128) return candidate
    // Too long: replace the raw identifier with a compact SHA-256 digest.
    val hash = MessageDigest.getInstance("SHA-256").digest(stableId.toByteArray(Charsets.UTF_8))
    val compact = Base64.getUrlEncoder().withoutPadding().encodeToString(hash)
    return "desktop.${os.key}.$compact"
}
