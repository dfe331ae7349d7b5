/*
 * Finds the macOS app bundle the process runs from and runs the Sparkle helper inside it. The
 * helper's output is streamed to report download progress and the start of installation.
 * inCurrentApp supplies the bundle path. installLatest then blocks until the helper exits and
 * throws on a nonzero exit code.
 */
package com.dratebex.telleny.update

import java.nio.file.Files
import java.nio.file.Path

/**
 * Drives the Sparkle CLI bundled inside the application to check for,
 * download and install the latest update.
 */
class DesktopNativeUpdater private constructor(private val app: Path) {
    private val executable: Path =
        app.resolve("Contents/Helpers/sparkle.app/Contents/MacOS/sparkle")

    val isAvailable: Boolean get() = Files.isExecutable(executable)
    /** Disk images mount here; an app running from one cannot be replaced
     * in place. */
    val isOnDiskImage: Boolean get() = app.startsWith(Path.of("/Volumes"))

    fun installLatest(
        onProgress: (Float) -> Unit,
        onInstalling: () -> Unit,
    ) {
        check(isAvailable) { "Sparkle CLI is missing from the application bundle" }
        check(!isOnDiskImage) { "Move Telleny to Applications before installing an update" }
        val command = listOf(
            executable.toString(),
            app.toString(),
            "--check-immediately",
            "--interactive",
            "--user-agent-name", "Telleny",
            "--verbose",
        )
        // Merging stderr into stdout lets the single reader below drain both streams, so neither
        // pipe fills up and stalls the helper.
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        val progress = Regex("""Downloaded ([0-9]+) out of ([0-9]+) bytes""")
        val log = StringBuilder()
        process.inputStream.bufferedReader().useLines { lines ->
            lines.forEach { line ->
                if (log.length < 4_000) log.append(line).append('\n')
                progress.find(line)?.let { match ->
                    val downloaded = match.groupValues[1].toLongOrNull()
                    val expected = match.groupValues[2].toLongOrNull()
                    // For example, "Downloaded 512 out of 2048 bytes" reports 0.25. Lines with
                    // unparseable numbers or a zero total report nothing.
                    if (downloaded != null && expected != null && expected > 0L) {
                        onProgress((downloaded.toDouble() / expected).toFloat().coerceIn(0f, 1f))
                    }
                }
                if ("Installing Update..." in line) onInstalling()
            }
        }
        val code = process.waitFor()
        check(code == 0) { "Sparkle exited with $code: $log" }
    }

    companion object {
        fun inCurrentApp(): DesktopNativeUpdater? {
            val command = ProcessHandle.current().info().command().orElse(null) ?: return null
            // Walks up from the executable's folder to the nearest ancestor named *.app that has
            // Contents/Info.plist. For example, /Applications/Telleny.app/Contents/MacOS/Telleny
            // gives /Applications/Telleny.app. The filesystem root itself is never tested.
            var path: Path = Path.of(command).toAbsolutePath().parent ?: return null
            while (path.parent != null) {
                if (path.fileName.toString().endsWith(".app") &&
                    Files.isRegularFile(path.resolve("Contents/Info.plist"))
                ) return DesktopNativeUpdater(path)
                path = path.parent
            }
            return null
        }
    }
}
