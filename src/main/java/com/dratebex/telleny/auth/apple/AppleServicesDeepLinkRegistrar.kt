/*
 * Registers the running executable as the handler for the telleny URL scheme, so the OS relaunches
 * it with callback links. It reads the current process command and stops if that is missing, blank
 * or a plain JVM launcher. On Windows it adds per-user registry keys with reg, and on Linux it
 * writes a desktop entry and sets it as the xdg-mime default. Other systems are left alone, and
 * any failure is swallowed by runCatching.
 */
package com.dratebex.telleny.auth.apple

import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.writeText

object AppleServicesDeepLinkRegistrar {
    fun registerCurrentApplication() {
        val command = ProcessHandle.current()
            .info()
            .command()
            .orElse(null)
            ?.takeIf { it.isNotBlank() }
            ?: return

        // Running through a plain JVM launcher: there is no app executable to register.
        if (command.endsWith("/java") || command.endsWith("\\java.exe")) {
            return
        }

        when {
            isWindows() -> registerWindows(command)
            isLinux() -> registerLinux(command)
        }
    }

    private fun registerWindows(command: String) {
        runCatching {
            val protocolKey = "HKCU\\Software\\Classes\\telleny"
            // /ve sets the key's default value and /f overwrites without prompting. The empty "URL
            // Protocol" value marks the key as a URL scheme handler.
            ProcessBuilder("reg", "add", protocolKey, "/ve", "/d", "URL:Telleny Protocol", "/f").start().waitFor()
            ProcessBuilder("reg", "add", protocolKey, "/v", "URL Protocol", "/t", "REG_SZ", "/d", "", "/f").start().waitFor()
            ProcessBuilder(
                "reg",
                "add",
                "$protocolKey\\shell\\open\\command",
                "/ve",
                "/d",
                "\"$command\" \"%1\"",
                "/f",
            ).start().waitFor()
        }
    }

    private fun registerLinux(command: String) {
        runCatching {
            val applicationsDir = Path.of(System.getProperty("user.home"), ".local", "share", "applications")
            Files.createDirectories(applicationsDir)
            val desktopFile = applicationsDir.resolve("telleny.desktop")
            // Writing replaces any existing telleny.desktop file.
            desktopFile.writeText(
                """
                [Desktop Entry]
                Type=Application
                Name=Telleny
                Exec=${escapeLinuxExec(command)} %u
                Terminal=false
                MimeType=x-scheme-handler/telleny;
                Categories=Office;
                """.trimIndent(),
            )
            // xdg-mime takes the entry by file name, which is why only fileName is passed.
            ProcessBuilder("xdg-mime", "default", desktopFile.fileName.toString(), "x-scheme-handler/telleny")
                .start()
                .waitFor()
        }
    }

    private fun escapeLinuxExec(command: String): String {
        val jarPath = Path.of(command)
        // An existing path becomes absolute and quoted, with inner quotes escaped. For example,
        // /opt/My App/telleny becomes "/opt/My App/telleny". Anything else passes through
        // unchanged.
        return if (Files.exists(jarPath)) "\"${jarPath.toAbsolutePath().toString().replace("\"", "\\\"")}\"" else command
    }

    private fun isWindows(): Boolean = System.getProperty("os.name").contains("Windows", ignoreCase = true)
    private fun isLinux(): Boolean = System.getProperty("os.name").contains("Linux", ignoreCase = true)
}
