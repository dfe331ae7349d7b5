/*
 * On desktop, a JVM system property takes precedence over the environment variable.
 */
package com.dratebex.telleny.feature.profile.data.service

internal fun readProfileFixtureMode(): String? =
    System.getProperty("telleny.profileFixture") ?: System.getenv("TELLENY_PROFILE_FIXTURE")
