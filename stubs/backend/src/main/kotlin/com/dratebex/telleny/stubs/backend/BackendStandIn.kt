/*
 * Stand-in for the Telleny backend, which cannot be had here. A small Ktor server on 127.0.0.1
 * that keeps all its state in memory and answers the routes the desktop app calls, computing each
 * answer from the requests it has seen. Roles come from its own settings, never from the client;
 * every account is on the free plan unless an admin grant gives it another; nothing is ever paid.
 * Start it with `main` (port from the first argument, --port=N or TELLENY_STANDIN_PORT, default
 * 8787) or from a test with BackendStandIn.start(StandInSettings(port = 0)).
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.common.ApiErrorResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.BadRequestException
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.plugins.statuspages.StatusPages
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.routing.IgnoreTrailingSlash
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.File

/** Settings the stand-in reads at start; none of them can be changed by a client. */
data class StandInSettings(
    val port: Int = DEFAULT_PORT,
    /** E-mails that get the ADMIN role (TELLENY_STANDIN_ADMINS, comma separated). */
    val admins: Set<String> = emptySet(),
    /** E-mails that get the OWNER role (TELLENY_STANDIN_OWNERS, comma separated). */
    val owners: Set<String> = emptySet(),
    /** JSON file with one UpdateManifestDTO or a list of them (TELLENY_STANDIN_UPDATE_MANIFEST); none by default. */
    val updateManifestFile: File? = null,
    /** Lifetime of an access token (TELLENY_STANDIN_ACCESS_TOKEN_SECONDS). */
    val accessTokenSeconds: Long = 15 * 60,
    /** Weekly and burst usage units of the free plan (TELLENY_STANDIN_FREE_WEEKLY_UNITS / _FREE_BURST_UNITS). */
    val freeWeeklyUnits: Long = 60,
    val freeBurstUnits: Long = 15,
    /** Pause between the streamed pieces of an AI reply (TELLENY_STANDIN_STREAM_DELAY_MS). */
    val streamDelayMillis: Long = 40,
) {
    companion object {
        const val DEFAULT_PORT = 8787

        fun fromEnvironment(args: Array<String> = emptyArray(), env: Map<String, String> = System.getenv()): StandInSettings {
            fun list(name: String) = env[name].orEmpty().split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()
            val portArg = args.firstNotNullOfOrNull { it.removePrefix("--port=").toIntOrNull() }
            val defaults = StandInSettings()
            return StandInSettings(
                port = portArg ?: env["TELLENY_STANDIN_PORT"]?.toIntOrNull() ?: DEFAULT_PORT,
                admins = list("TELLENY_STANDIN_ADMINS"),
                owners = list("TELLENY_STANDIN_OWNERS"),
                updateManifestFile = env["TELLENY_STANDIN_UPDATE_MANIFEST"]?.takeIf { it.isNotBlank() }?.let(::File),
                accessTokenSeconds = env["TELLENY_STANDIN_ACCESS_TOKEN_SECONDS"]?.toLongOrNull() ?: defaults.accessTokenSeconds,
                freeWeeklyUnits = env["TELLENY_STANDIN_FREE_WEEKLY_UNITS"]?.toLongOrNull() ?: defaults.freeWeeklyUnits,
                freeBurstUnits = env["TELLENY_STANDIN_FREE_BURST_UNITS"]?.toLongOrNull() ?: defaults.freeBurstUnits,
                streamDelayMillis = env["TELLENY_STANDIN_STREAM_DELAY_MS"]?.toLongOrNull() ?: defaults.streamDelayMillis,
            )
        }
    }
}

/** A refusal answered with the backend's error envelope (ApiErrorResponse). */
class ApiFailure(
    val status: HttpStatusCode,
    val code: String,
    message: String? = null,
    val details: String? = null,
) : RuntimeException(message ?: code)

fun fail(status: HttpStatusCode, code: String, message: String? = null, details: String? = null): Nothing =
    throw ApiFailure(status, code, message, details)

fun notFound(code: String = "NOT_FOUND", message: String? = null): Nothing = fail(HttpStatusCode.NotFound, code, message)

fun badRequest(code: String = "BAD_REQUEST", message: String? = null): Nothing = fail(HttpStatusCode.BadRequest, code, message)

val standInJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

/** A running stand-in; stop it with [stop] (or close). */
class BackendStandIn private constructor(
    val settings: StandInSettings,
    val state: StandInState,
    private val server: EmbeddedServer<*, *>,
    val port: Int,
) : AutoCloseable {
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() {
        server.stop(gracePeriodMillis = 100, timeoutMillis = 1_000)
        state.runs().scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }

    override fun close() = stop()

    companion object {
        /** Starts on 127.0.0.1; port 0 picks a free port (read it from [port]). */
        fun start(settings: StandInSettings = StandInSettings(port = 0)): BackendStandIn {
            val state = StandInState(settings)
            val server = embeddedServer(CIO, port = settings.port, host = "127.0.0.1") { standInModule(state) }
            server.start(wait = false)
            val port = runBlocking { server.engine.resolvedConnectors().first().port }
            state.baseUrl = "http://127.0.0.1:$port"
            return BackendStandIn(settings, state, server, port)
        }
    }
}

fun Application.standInModule(state: StandInState) {
    install(ContentNegotiation) { json(standInJson) }
    install(IgnoreTrailingSlash)
    install(StatusPages) {
        exception<ApiFailure> { call, failure ->
            if (failure.status == HttpStatusCode.Unauthorized) call.response.header(HttpHeaders.WWWAuthenticate, "Bearer realm=\"telleny\"")
            call.respond(failure.status, ApiErrorResponse(failure.code, failure.message, failure.details))
        }
        exception<BadRequestException> { call, failure -> call.respondBadRequest(failure) }
        exception<SerializationException> { call, failure -> call.respondBadRequest(failure) }
        exception<IllegalArgumentException> { call, failure -> call.respondBadRequest(failure) }
        exception<Throwable> { call, failure ->
            state.log("error ${failure::class.simpleName}: ${failure.message}")
            call.respond(HttpStatusCode.InternalServerError, ApiErrorResponse("INTERNAL_ERROR", failure.message))
        }
    }
    routing {
        authRoutes(state)
        browserSignInRoutes(state)
        userRoutes(state)
        privacyRoutes(state)
        subscriptionRoutes(state)
        notificationRoutes(state)
        updateRoutes(state)
        adminRoutes(state)
        announcementRoutes(state)
        chatRoutes(state)
        aiRunRoutes(state)
        storyRoutes(state)
        worldRoutes(state)
        publishingRoutes(state)
    }
}

private suspend fun ApplicationCall.respondBadRequest(failure: Throwable) {
    respond(HttpStatusCode.BadRequest, ApiErrorResponse("BAD_REQUEST", failure.message))
}

fun main(args: Array<String>) {
    val settings = StandInSettings.fromEnvironment(args)
    val standIn = BackendStandIn.start(settings)
    standIn.state.log(
        "listening on ${standIn.baseUrl} (admins=${settings.admins}, owners=${settings.owners}, " +
            "updates=${settings.updateManifestFile ?: "none"})",
    )
    Runtime.getRuntime().addShutdownHook(Thread { standIn.stop() })
    Thread.currentThread().join()
}
