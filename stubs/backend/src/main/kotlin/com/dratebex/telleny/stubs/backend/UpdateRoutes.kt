/*
 * Backend stand-in, desktop updates: GET updates/{channel}/{platform}/latest answers from the
 * manifest file named by TELLENY_STANDIN_UPDATE_MANIFEST (one UpdateManifestDTO or a list of
 * them), read on each request, picking the highest build for that channel and platform. With no
 * file, or no entry that matches, the answer is 404: no update.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.update.UpdateChannel
import com.dratebex.telleny.contracts.update.UpdateManifestDTO
import com.dratebex.telleny.contracts.update.UpdatePlatform
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray

private fun StandInState.readManifests(): List<UpdateManifestDTO> {
    val file = settings.updateManifestFile?.takeIf { it.isFile } ?: return emptyList()
    val element = standInJson.parseToJsonElement(file.readText())
    return if (element is JsonArray) {
        standInJson.decodeFromJsonElement(ListSerializer(UpdateManifestDTO.serializer()), element)
    } else {
        listOf(standInJson.decodeFromJsonElement(UpdateManifestDTO.serializer(), element))
    }
}

fun Route.updateRoutes(state: StandInState) {
    get("/updates/{channel}/{platform}/latest") {
        val channel = UpdateChannel.entries.firstOrNull { it.name.equals(call.parameters["channel"], ignoreCase = true) }
            ?: badRequest("UNKNOWN_CHANNEL")
        val platform = UpdatePlatform.entries.firstOrNull { it.name.equals(call.parameters["platform"], ignoreCase = true) }
            ?: badRequest("UNKNOWN_PLATFORM")
        val latest = state.readManifests()
            .filter { it.channel == channel && it.platform == platform }
            .maxByOrNull { it.buildNumber }
            ?: notFound("NO_UPDATE", "No update is published for $channel/$platform.")
        call.respond(latest)
    }
}
