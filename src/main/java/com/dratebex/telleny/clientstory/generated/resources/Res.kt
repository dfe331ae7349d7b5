/*
 * Gives a single entry point for reading bundled resource files. Both readBytes and getUri add a
 * fixed resource directory in front of the path the caller passes, so callers give paths relative
 * to that directory.
 */
package com.dratebex.telleny.clientstory.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  object drawable

  object string

  object array

  object plurals

  object font

  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.dratebex.telleny.clientstory.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/com.dratebex.telleny.clientstory.generated.resources/" + path)
}
