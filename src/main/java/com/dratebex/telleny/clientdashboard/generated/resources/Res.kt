/*
 * Groups resource accessors under one object, with a nested namespace for each resource kind. It
 * resolves relative paths against the module's fixed resource directory for raw byte reads and
 * URIs.
 */
package com.dratebex.telleny.clientdashboard.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * Suspends while reading. The path is appended after the trailing slash, so pass something like
   * "drawable/ic_settings.png" with no leading slash.
   */
  public suspend fun readBytes(path: String): ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/com.dratebex.telleny.clientdashboard.generated.resources/$path")


  public fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/com.dratebex.telleny.clientdashboard.generated.resources/$path")
}
