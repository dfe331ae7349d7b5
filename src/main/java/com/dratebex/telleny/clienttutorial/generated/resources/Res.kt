/*
 * Resolves a path under one fixed composeResources folder. It either reads the file's bytes with a
 * suspend call, so only from a coroutine, or returns its URI without reading anything.
 */
package com.dratebex.telleny.clienttutorial.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
  @OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.dratebex.telleny.clienttutorial.generated.resources/$path")

  @OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/com.dratebex.telleny.clienttutorial.generated.resources/$path")

  /**
   * These are empty objects, one per resource kind, with no members declared here.
   */
  internal object drawable
  internal object string
  internal object array
  internal object plurals
  internal object font
}
