/*
 * Groups resource accessors under nested drawable, string, array, plurals and font objects. It
 * resolves a relative path by prefixing this package's composeResources directory, then reads the
 * file's bytes or builds its URI.
 */
package com.dratebex.telleny.clientauth.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal object Res {
  internal object drawable

  internal object string

  internal object array

  internal object plurals

  internal object font

  /**
   * Suspends while the file loads; for example "img/a.png" reads
   * composeResources/com.dratebex.telleny.clientauth.generated.resources/img/a.png.
   */
  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.dratebex.telleny.clientauth.generated.resources/$path")

  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/com.dratebex.telleny.clientauth.generated.resources/$path")
}
