/*
 * Platform contract for publishing a file. Callers may omit relativeSubdirectory, and the returned
 * Boolean reports whether publishing succeeded.
 */
package com.dratebex.telleny.platform

/** Publishes a file into the operating system's public download destination. */
interface PublicDownloads {
    suspend fun publishFile(
        sourceAbsolutePath: String,
        displayName: String,
        mimeType: String,
        relativeSubdirectory: String? = null,
    ): Boolean
}
