/*
 * Exposes Okio's real host file system as the file system the dashboard uses by default.
 */
package com.dratebex.telleny.platform

import okio.FileSystem

/** Okio file system used by the dashboard on this target. */
object PlatformDashboardFileSystem {
    val default: FileSystem = FileSystem.SYSTEM
}
