/*
 * Declares the sign-in part's drawables as lazily built extension properties on Res.drawable,
 * each pointing at one file under the part's composeResources folder. The collector at the end
 * files every drawable under its bare name for Res.allDrawableResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientauth.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/com.dratebex.telleny.clientauth.generated.resources/"

@delegate:ResourceContentHash(1507366104)
internal val Res.drawable.compose_multiplatform: DrawableResource by lazy {
      DrawableResource(
        "drawable:compose_multiplatform",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/compose_multiplatform.png", -1, -1),
        )
      )
    }

internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
}
