/*
 * Stand-in for io.github.darkryh.yukitoki.manager.DownloadLocations (the app maker's download
 * manager library, not published): where the user's Downloads folder is on this desktop.
 */
package io.github.darkryh.yukitoki.manager

import okio.Path
import okio.Path.Companion.toPath
import java.io.File

object DownloadLocations {

    /** Desktop always has a Downloads folder (created on first download when missing). */
    fun isSupported(): Boolean = System.getProperty("user.home") != null

    /**
     * The user's Downloads folder: XDG_DOWNLOAD_DIR from the XDG user-dirs file when it names
     * one, otherwise ~/Downloads.
     */
    val downloads: Path
        @JvmName("downloadsPath") get() = (xdgDownloadDir() ?: File(home(), "Downloads")).absolutePath.toPath()

    /** Same as [downloads], for callers that use the getter form. */
    fun getDownloads(): Path = downloads

    private fun home(): String = System.getProperty("user.home") ?: "."

    private fun xdgDownloadDir(): File? {
        val configHome = System.getenv("XDG_CONFIG_HOME")?.takeIf { it.isNotBlank() }
            ?: File(home(), ".config").path
        val dirsFile = File(configHome, "user-dirs.dirs")
        if (!dirsFile.isFile) return null
        val line = runCatching { dirsFile.readLines() }.getOrDefault(emptyList())
            .map { it.trim() }
            .firstOrNull { it.startsWith("XDG_DOWNLOAD_DIR=") } ?: return null
        val value = line.substringAfter('=').trim().trim('"').replace("\$HOME", home())
        // A value equal to $HOME means "not set" in the user-dirs convention.
        return File(value).takeIf { value.isNotBlank() && it.absoluteFile != File(home()).absoluteFile }
    }
}
