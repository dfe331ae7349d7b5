/*
 * Stand-in for io.github.darkryh.yukitoki.manager's download manager and task (the app maker's
 * library, not published). It really downloads: each enqueued request is fetched over HTTP with
 * the Ktor client it is given (so the app's auth and headers apply), streamed into a ".part" file
 * next to the target, and moved into place when complete.
 */
package io.github.darkryh.yukitoki.manager

import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import okio.Path.Companion.toOkioPath
import java.io.File
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.UUID

/** A queued or running download. */
class DownloadTask internal constructor(
    val id: String,
    val request: DownloadRequest,
    internal val snapshots: MutableStateFlow<DownloadSnapshot>,
    private val result: CompletableDeferred<DownloadResult>,
) {
    internal var job: Job? = null

    /** The task's snapshots from the current one on; the flow ends after Completed, Failed or Cancelled. */
    val state: Flow<DownloadSnapshot> = snapshots.transformWhile { snapshot ->
        emit(snapshot)
        snapshot.state is DownloadState.Queued || snapshot.state is DownloadState.Running
    }

    /** Suspends until the download ends. */
    suspend fun await(): DownloadResult = result.await()

    /** Stops the download; the partial file is removed. */
    fun cancel() {
        job?.cancel()
    }
}

/** Runs downloads with [client] on [scope]. */
class DownloadManager(
    private val client: HttpClient,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    private val active = mutableMapOf<File, DownloadTask>()

    /**
     * Queues [request] and starts it. Throws [DownloadRejectedException] when the URL is not
     * http(s), the file name is not a plain name, or the same target file is already downloading.
     */
    fun enqueue(request: DownloadRequest): DownloadTask {
        val destination = request.destination as DownloadDestination.Directory
        val scheme = request.url.substringBefore(':', "").lowercase()
        if (scheme != "http" && scheme != "https") throw DownloadRejectedException("unsupported URL: ${request.url}")
        val name = destination.fileName
        if (name.isBlank() || name == "." || name == ".." || name.contains('/') || name.contains('\\')) {
            throw DownloadRejectedException("invalid file name: $name")
        }
        val target = File(destination.directory.toString(), name).absoluteFile
        val id = UUID.randomUUID().toString()
        val snapshots = MutableStateFlow(DownloadSnapshot(id, request, DownloadState.Queued))
        val result = CompletableDeferred<DownloadResult>()
        val task = DownloadTask(id, request, snapshots, result)
        synchronized(active) {
            if (active[target]?.snapshots?.value?.state.let { it == DownloadState.Queued || it is DownloadState.Running }) {
                throw DownloadRejectedException("already downloading: $target")
            }
            active[target] = task
        }
        val job = scope.launch { run(request, target, snapshots, result) }
        task.job = job
        job.invokeOnCompletion {
            // A task cancelled before it started never reaches run's handlers.
            if (!result.isCompleted) {
                snapshots.value = snapshots.value.copy(state = DownloadState.Cancelled)
                result.complete(DownloadResult.Cancelled)
            }
            synchronized(active) { if (active[target] === task) active.remove(target) }
        }
        return task
    }

    private suspend fun run(
        request: DownloadRequest,
        target: File,
        snapshots: MutableStateFlow<DownloadSnapshot>,
        result: CompletableDeferred<DownloadResult>,
    ) {
        fun publish(state: DownloadState) {
            snapshots.value = snapshots.value.copy(state = state)
        }
        val part = File(target.parentFile, ".${target.name}.part")
        try {
            target.parentFile.mkdirs()
            if (!target.parentFile.isDirectory) throw java.io.IOException("cannot create ${target.parentFile}")
            publish(DownloadState.Running(DownloadProgress(0, null)))
            val failure = client.prepareGet(request.url).execute { response ->
                if (!response.status.isSuccess()) return@execute "HTTP ${response.status.value} ${response.status.description}".trim()
                val total = response.contentLength()
                val channel = response.bodyAsChannel()
                val buffer = ByteArray(64 * 1024)
                var received = 0L
                part.outputStream().use { out ->
                    while (true) {
                        val n = channel.readAvailable(buffer, 0, buffer.size)
                        if (n == -1) break
                        if (n > 0) {
                            out.write(buffer, 0, n)
                            received += n
                            publish(DownloadState.Running(DownloadProgress(received, total)))
                        }
                    }
                }
                if (total != null && received != total) "incomplete download: $received of $total bytes" else null
            }
            if (failure != null) {
                part.delete()
                publish(DownloadState.Failed(failure))
                result.complete(DownloadResult.Failure(failure))
                return
            }
            moveIntoPlace(part, target, request.overwritePolicy)
            val file = DownloadedFile(target.toOkioPath(), target.length())
            publish(DownloadState.Completed(file))
            result.complete(DownloadResult.Success(file))
        } catch (cancelled: CancellationException) {
            part.delete()
            publish(DownloadState.Cancelled)
            result.complete(DownloadResult.Cancelled)
            throw cancelled
        } catch (e: Throwable) {
            part.delete()
            val failure = e.message ?: e::class.simpleName ?: "download failed"
            publish(DownloadState.Failed(failure))
            result.complete(DownloadResult.Failure(failure))
        }
    }

    private fun moveIntoPlace(part: File, target: File, policy: OverwritePolicy) {
        val options = when (policy) {
            OverwritePolicy.REPLACE -> arrayOf(StandardCopyOption.REPLACE_EXISTING)
        }
        try {
            Files.move(part.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE, *options)
        } catch (_: AtomicMoveNotSupportedException) {
            Files.move(part.toPath(), target.toPath(), *options)
        }
    }
}
