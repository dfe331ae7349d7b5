/*
 * Asks the backend for the latest update manifest for this build's channel and operating system,
 * and leaves the verdict to DesktopUpdatePolicy. check derives the URL, and fetch performs one
 * blocking GET. Any network, status or decoding failure becomes CheckFailed.
 */
package com.dratebex.telleny.update

import com.dratebex.telleny.DesktopBuildConfig
import com.dratebex.telleny.DesktopLaunchSettings
import com.dratebex.telleny.contracts.update.UpdateChannel
import com.dratebex.telleny.contracts.update.UpdateManifestDTO
import com.dratebex.telleny.contracts.update.UpdatePlatform

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import java.util.Locale

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Platform-facing glue; classification stays in [DesktopUpdatePolicy].
 */
class DesktopUpdateChecker(
    private val backendBaseUrl: String = DesktopLaunchSettings.backendBaseUrl,
    private val channelName: String = DesktopBuildConfig.UPDATE_CHANNEL,
    private val currentBuild: Int = DesktopBuildConfig.CURRENT_BUILD_NUMBER,
    private val osName: String = System.getProperty("os.name").orEmpty(),
) {
    /**
     * Manifest fields that the DTO does not declare are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val http: HttpClient = HttpClient.newBuilder()
        .connectTimeout(Duration.ofSeconds(5))
        .build()

    fun check(): UpdateOutcome {
        // Unsupported platforms and unknown channels are treated as up to date.
        val platform = DesktopUpdatePolicy.platformForOsName(osName) ?: return UpdateOutcome.UpToDate
        // The name is upper-cased first, so "production" matches. An unknown name makes valueOf
        // throw, and that is reported as UpToDate.
        val channel = runCatching { UpdateChannel.valueOf(channelName.uppercase()) }
            .getOrNull() ?: return UpdateOutcome.UpToDate

        val url = "${backendBaseUrl.trimEnd('/')}/updates/" +
            "${channel.name.lowercase()}/${platform.name.lowercase()}/latest"
        val manifest = runCatching { fetch(url) }.getOrElse { return UpdateOutcome.CheckFailed }
        return DesktopUpdatePolicy.decide(currentBuild, manifest)
    }

    /** Returns null when no manifest is published for the channel and platform. */
    private fun fetch(url: String): UpdateManifestDTO? {
        val request = HttpRequest.newBuilder(URI.create(url))
            .timeout(Duration.ofSeconds(8))
            .header("Accept", "application/json")
            .GET()
            .build()
        val response = http.send(request, HttpResponse.BodyHandlers.ofString())
        // A 404 yields a null manifest for the policy to judge. Any other non-200 status throws,
        // and check turns that into CheckFailed.
        if (response.statusCode() == 404) return null
        require(response.statusCode() == 200) { "Update check returned ${response.statusCode()}" }
        return json.decodeFromString<UpdateManifestDTO>(response.body())
    }
}
