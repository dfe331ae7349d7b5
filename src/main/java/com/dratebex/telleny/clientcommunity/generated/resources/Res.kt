/*
 * Resource root of the community part: the nested objects group the resource kinds that the
 * generated accessors extend, and raw files are read under the part's composeResources folder.
 */
package com.dratebex.telleny.clientcommunity.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  /**
   * Reads the bytes of a file under composeResources/<package>/, for example "files/a.json".
   */
  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.dratebex.telleny.clientcommunity.generated.resources/$path")

  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/com.dratebex.telleny.clientcommunity.generated.resources/$path")

  object drawable

  object string

  object array

  object plurals

  object font
}
