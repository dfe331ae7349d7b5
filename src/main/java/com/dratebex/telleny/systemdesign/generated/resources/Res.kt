/*
 * Root object for this module's generated resources: its nested objects are receivers for the
 * resource properties, and its two functions reach raw files by relative path.
 */
package com.dratebex.telleny.systemdesign.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  // Paths are relative to this module's composeResources directory.
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.dratebex.telleny.systemdesign.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/com.dratebex.telleny.systemdesign.generated.resources/" + path)

  /**
   * Has no members of its own; its resources are extension properties declared in the other files,
   * such as Res.drawable.ic_side_nav.
   */
  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
