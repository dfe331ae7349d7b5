/*
 * Produces the desktop device id. It detects the OS and asks the stable machine id provider first.
 * If that gives nothing, it uses the fallback provider's persisted id, combining either id with
 * the OS through composeDesktopDeviceId. The providers are mutable so tests can swap them, and
 * resetForTests restores the defaults.
 */
package com.dratebex.telleny.core.data.auth

internal object DesktopDeviceIdResolver {
    internal var osNameProvider: () -> String = { System.getProperty("os.name").orEmpty() }
    internal var userHomeProvider: () -> String = { System.getProperty("user.home").orEmpty() }
    internal var stableMachineIdProvider: DesktopStableMachineIdProvider =
        OsAwareDesktopStableMachineIdProvider(
            commandRunner = ProcessDesktopCommandRunner(),
            fileReader = JvmDesktopFileReader()
        )
    /**
     * This provider keeps the userHomeProvider lambda current when it is built, so reassigning
     * userHomeProvider alone never reaches it.
     */
    internal var fallbackDeviceIdProvider: DesktopFallbackDeviceIdProvider =
        DesktopFileFallbackDeviceIdProvider(userHomeProvider = userHomeProvider)

    fun resolve(): String? {
        val os = detectDesktopOs(osNameProvider())
        val stableMachineId = stableMachineIdProvider.resolve(os)
        // A null or blank stable id, as on UNKNOWN, moves on to the fallback.
        if (!stableMachineId.isNullOrBlank()) {
            return composeDesktopDeviceId(os, stableMachineId)
        }

        // No stable machine id available: use a persisted random id instead.
        val fallbackId = normalizeStableIdentifier(
            fallbackDeviceIdProvider.getOrCreate()
        )
        if (!fallbackId.isNullOrBlank()) {
            return composeDesktopDeviceId(os, fallbackId)
        }
        // This is reached only when both sources give null or blank.
        return null
    }

    internal fun resetForTests() {
        osNameProvider = { System.getProperty("os.name").orEmpty() }
        userHomeProvider = { System.getProperty("user.home").orEmpty() }
        stableMachineIdProvider = OsAwareDesktopStableMachineIdProvider(
            commandRunner = ProcessDesktopCommandRunner(),
            fileReader = JvmDesktopFileReader()
        )
        // It is rebuilt after userHomeProvider is restored so that it keeps the default lambda
        // rather than a test one.
        fallbackDeviceIdProvider = DesktopFileFallbackDeviceIdProvider(userHomeProvider = userHomeProvider)
    }
}
