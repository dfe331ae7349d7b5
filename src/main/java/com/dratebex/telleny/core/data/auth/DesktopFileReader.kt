/*
 * Contract for reading a file's text, returning null when it cannot.
 */
package com.dratebex.telleny.core.data.auth

import java.nio.file.Path

internal interface DesktopFileReader {
    fun read(path: Path): String?
}
