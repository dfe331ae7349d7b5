package com.dratebex.telleny.feature.profile.data.age

/** JVM/desktop has no supported platform age source. */
fun createPlatformAgeSignalProvider(): PlatformAgeSignalProvider = NoPlatformAgeSignal
