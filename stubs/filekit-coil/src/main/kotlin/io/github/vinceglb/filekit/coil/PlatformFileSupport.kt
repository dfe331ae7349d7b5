/*
 * Stand-in for io.github.vinceglb.filekit.coil.addPlatformFileSupport (filekit-coil, not served
 * for JVM desktop): lets Coil load a FileKit PlatformFile by mapping it to its java.io.File, which
 * Coil's own file mapper and fetcher then read.
 */
package io.github.vinceglb.filekit.coil

import coil3.ComponentRegistry
import coil3.map.Mapper
import coil3.request.Options
import io.github.vinceglb.filekit.PlatformFile
import java.io.File

/** Registers a mapper from [PlatformFile] to the file it wraps. */
fun ComponentRegistry.Builder.addPlatformFileSupport(): ComponentRegistry.Builder =
    add(PlatformFileMapper, PlatformFile::class)

private object PlatformFileMapper : Mapper<PlatformFile, File> {
    override fun map(data: PlatformFile, options: Options): File = data.file
}
