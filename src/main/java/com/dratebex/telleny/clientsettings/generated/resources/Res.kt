/*
 * Groups resource access under one Res object, with empty nested objects as namespaces for
 * resource kinds, and reads raw files by adding a fixed composeResources directory prefix to the
 * caller's path.
 */
package com.dratebex.telleny.clientsettings.generated.resources

@kotlin.OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
public object Res {
  public object drawable

  /**
   * Res.string serves as the receiver for string keys such as
   * settings_home_sign_out_confirm_title, which the settings screens import as top-level extension
   * properties.
   */
  public object string

  public object array

  public object plurals

  public object font

  /**
   * This function constructs a path to the resource file and reads its entire content
   * into a byte array. It must be used in a coroutine because it is a suspending function.
   */
  public suspend fun readBytes(path: String): ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/com.dratebex.telleny.clientsettings.generated.resources/$path")

  /**
   * This function constructs a path to the resource file and returns a URI
   * that can be used to access it.
   */
  public fun getUri(path: String): String = org.jetbrains.compose.resources.getResourceUri("composeResources/com.dratebex.telleny.clientsettings.generated.resources/$path")
}
