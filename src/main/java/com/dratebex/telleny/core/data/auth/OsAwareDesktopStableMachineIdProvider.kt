/*
 * Looks up a machine identifier per OS: ioreg on macOS, a file read on Linux and the registry on
 * Windows. It then normalizes the result.
 */
package com.dratebex.telleny.core.data.auth

internal class OsAwareDesktopStableMachineIdProvider(
    private val commandRunner: DesktopCommandRunner,
    private val fileReader: DesktopFileReader
) : DesktopStableMachineIdProvider {

    override fun resolve(os: DesktopOs): String? {
        val raw = when (os) {
            // ioreg lists IOPlatformExpertDevice properties, which include IOPlatformUUID.
            DesktopOs.MACOS -> parseMacIoPlatformUuid(
                output = commandRunner.run(
                    listOf("ioreg", "-rd1", "-c", "IOPlatformExpertDevice")
                )
            )

            DesktopOs.LINUX -> resolveLinuxMachineId(fileReader)

            // Queries the MachineGuid registry value.
            DesktopOs.WINDOWS -> parseWindowsMachineGuid(
                output = commandRunner.run(
                    listOf(
                        "reg",
                        "query",
                        "HKLM\\SOFTWARE\\Microsoft\\Cryptography",
                        "/v",
                        "MachineGuid"
                    )
                )
            )

            // No lookup is done here, so the resolver falls back.
            DesktopOs.UNKNOWN -> null
        }
        // Every branch, null included, is normalized here.
        return normalizeStableIdentifier(raw)
    }
}
