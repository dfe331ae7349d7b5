/*
 * Loads published chapter markdown in two phases on top of a local cache keyed by content hash.
 * validate sends the backend only the manifest entries whose hashes the cache already holds. It
 * returns the server's manifest together with the positions the server accepts. chapter then uses
 * the caller's validated flag, normally membership in those positions, to choose between the cache
 * and a download. Each download refills the cache.
 */
package com.dratebex.telleny.feature.publishing.data.repository

import com.dratebex.telleny.contracts.publishing.ChapterManifestDTO
import com.dratebex.telleny.contracts.publishing.KnownChapterHashDTO
import com.dratebex.telleny.contracts.publishing.ValidateManifestRequest
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.publishing.data.local.PublicationChapterCache
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository

/**
 * Carga diferida de capítulos publicados, conectándolos a
 * [PublicationChapterCache]:
 *
 * - [validate] (Fase 1): para cada entrada ya vista se manda su hash al
 *   backend, que devuelve las posiciones válidas SIN su markdown. El
 *   backend es la autoridad de qué está cacheado.
 * - [chapter] (Fase 2): por posición. Si era válida, el markdown sale del
 *   caché local por el hash esperado. Si no, o si falta en el caché,
 *   se descarga y se guarda en el caché keyed por el hash de la RESPUESTA.
 */
class PublicationChapterLoader(
    private val repository: PublishingRepository,
    private val cache: PublicationChapterCache,
) {

    /** Resultado de la validación: manifiesto completo + posiciones cacheadas. */
    data class Validation(
        val manifest: List<ChapterManifestDTO>,
        val cachedPositions: Set<Int>,
    )

    /** Fase 1: hashea las entradas ya vistas y devuelve qué posiciones son válidas. */
    suspend fun validate(
        publicationId: String,
        manifest: List<ChapterManifestDTO>,
    ): Result<Validation, out DataError.Remote> {
        // Solo se manda lo que ya está en el caché local;
        // lo no visto no figura y por tanto se descargará al abrirse.
        val seenHashes = cache.known(manifest.map { it.sha256 })
        /**
         * Filtering keeps each entry's position, so a hash shared by two positions produces two
         * known entries.
         */
        val known = manifest
            .filter { it.sha256 in seenHashes }
            .map { KnownChapterHashDTO(position = it.position, sha256 = it.sha256) }

        return when (val result = repository.validateManifest(publicationId, ValidateManifestRequest(known))) {
            is Result.OnFailure -> result
            is Result.OnSuccess -> {
                // Orden del índice (position ASC).
                val ordered = result.data.manifest.sortedBy { it.position }
                // The manifest comes from the response, not the input, and is re-sorted. The set
                // collapses duplicates, so positions [3, 1, 3] become {1, 3}.
                val validPositions = result.data.validChapters.map { it.position }.toSet()
                Result.OnSuccess(Validation(manifest = ordered, cachedPositions = validPositions))
            }
        }
    }

    /**
     * Fase 2: obtiene el markdown de un capítulo. Válido → caché local por
     * el hash esperado. Inválido o tras miss → descarga.
     */
    suspend fun chapter(
        publicationId: String,
        entry: ChapterManifestDTO,
        validated: Boolean,
    ): Result<String, out DataError.Remote> {
        if (validated) {
            // A miss falls through to the download even when validated is true, so an entry
            // evicted after validation is still fetched.
            cache.get(entry.sha256)?.let { return Result.OnSuccess(it) }
        }

        // A failed download returns the error without writing to the cache.
        return when (val result = repository.chapter(publicationId, entry.position)) {
            is Result.OnFailure -> result
            is Result.OnSuccess -> {
                // Guardado keyed por el hash de la respuesta (no por el
                // de la entrada).
                cache.put(result.data.sha256, result.data.markdown)
                // Because the cache key is the response hash, a later call whose entry hash
                // differs from it misses and downloads again.
                Result.OnSuccess(result.data.markdown)
            }
        }
    }
}
