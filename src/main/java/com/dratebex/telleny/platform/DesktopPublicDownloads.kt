/*
 * Copies an existing local file into the user's Downloads folder, or a subfolder of it, on the IO
 * dispatcher and reports the outcome as a Boolean. publishFile resolves the destination, checks it
 * with isInside, then streams the bytes across. Any exception thrown along the way becomes false.
 */
package com.dratebex.telleny.platform

import io.github.darkryh.yukitoki.manager.DownloadLocations
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DesktopPublicDownloads : PublicDownloads {

    override suspend fun publishFile(
        sourceAbsolutePath: String,
        displayName: String,
        mimeType: String,
        relativeSubdirectory: String?,
    ): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val source = File(sourceAbsolutePath)
            if (!source.isFile) return@withContext false

            val publicRoot = File(DownloadLocations.getDownloads().toString())
            // Trims whitespace and then edge slashes, so " /reports/ " becomes "reports". A null
            // or blank value falls back to the Downloads root itself.
            val targetDir = relativeSubdirectory
                ?.trim()
                ?.trim('/', '\\')
                ?.takeIf(String::isNotBlank)
                ?.let { File(publicRoot, it) }
                ?: publicRoot
            val target = File(targetDir, displayName)
            // Rejects display names such as "../x" that leave the root once canonicalised, and any
            // target equal to the root.
            if (!isInside(publicRoot, target)) return@withContext false

            // Copying a file onto itself would truncate it first, so this case counts as already
            // published.
            if (source.canonicalFile == target.canonicalFile) return@withContext true
            if (!targetDir.isDirectory && !targetDir.mkdirs()) return@withContext false

            FileInputStream(source).use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            // Matching lengths are the only check that the copy completed.
            target.isFile && target.length() == source.length()
        }.getOrDefault(false)
    }

    private fun isInside(root: File, candidate: File): Boolean {
        val rootPath = root.canonicalFile.toPath()
        val candidatePath = candidate.canonicalFile.toPath()
        // Path.startsWith compares whole name elements, so a sibling like "Downloads2" is not
        // inside "Downloads".
        return candidatePath != rootPath && candidatePath.startsWith(rootPath)
    }
}
