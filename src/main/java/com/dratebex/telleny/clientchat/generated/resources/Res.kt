/*
 * Prefixes each relative path with one fixed composeResources folder, then reads its bytes or
 * builds its URI through the Compose resources library; the empty nested objects only group
 * resource kinds.
 */
package com.dratebex.telleny.clientchat.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  /**
   * Suspends while reading; for example, path "files/a.txt" resolves under that folder as
   * ".../files/a.txt".
   */
  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.dratebex.telleny.clientchat.generated.resources/$path")

  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/com.dratebex.telleny.clientchat.generated.resources/$path")

  object drawable

  object string

  object array

  object plurals

  object font
}
