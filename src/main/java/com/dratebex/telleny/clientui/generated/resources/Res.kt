/*
 * Groups resource accessors under Res and resolves relative paths against one fixed
 * composeResources prefix. readBytes suspends while it reads the bytes, and getUri only returns
 * the location string.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.dratebex.telleny.clientui.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * The path is appended after a slash, so callers pass it without a leading slash.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.dratebex.telleny.clientui.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/com.dratebex.telleny.clientui.generated.resources/$path")
}
