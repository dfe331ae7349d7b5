/*
 * Keeps a random UUID in a file at deviceIdFilePath under the user's home and returns it.
 */
package com.dratebex.telleny.core.data.auth

import java.nio.file.Files
import java.util.UUID

internal class DesktopFileFallbackDeviceIdProvider(
    private val userHomeProvider: () -> String
) : DesktopFallbackDeviceIdProvider {
    override fun getOrCreate(): String? {
        val filePath = deviceIdFilePath(userHomeProvider())
        // Any exception from file access becomes null.
        return runCatching {
            if (Files.exists(filePath)) {
                val existing = Files.readString(filePath).trim()
                // Stored text is trimmed; a whitespace-only file is overwritten with a new UUID.
                if (existing.isNotEmpty()) return@runCatching existing
            }

            Files.createDirectories(filePath.parent)
            val created = UUID.randomUUID().toString()
            Files.writeString(filePath, created)
            created
        }.getOrNull()
    }
}
