/*
 * Reads a file's whole text, returning null when the file is missing or reading throws.
 */
package com.dratebex.telleny.core.data.auth

import java.nio.file.Files
import java.nio.file.Path

internal class JvmDesktopFileReader : DesktopFileReader {
    override fun read(path: Path): String? {
        return runCatching {
            if (!Files.exists(path)) return@runCatching null
            Files.readString(path)
        }.getOrNull()
    }
}
