/*
 * Declares each drawable as a lazily created extension property on Res.drawable and lists them all
 * in one collector. Every property wraps a single file under the shared path prefix and carries an
 * id of the form "drawable:<name>". The collector reads each property, so one call creates all
 * seven resources and stores them under their bare names, which is how the drawable map in the
 * collectors file gets its entries.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.systemdesign.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix joined to each relative file path; because it is private, it is declared again in every
 * file that needs it.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.systemdesign.generated.resources/"

@delegate:ResourceContentHash(-246883231)
internal val Res.drawable.ic_arrow_back: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow_back", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_arrow_back.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1543805227)
internal val Res.drawable.ic_more_vertical: DrawableResource by lazy {
      DrawableResource("drawable:ic_more_vertical", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_more_vertical.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1994117483)
internal val Res.drawable.ic_side_nav: DrawableResource by lazy {
      DrawableResource("drawable:ic_side_nav", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_side_nav.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(2115472041)
internal val Res.drawable.ic_sign_in_with_apple: DrawableResource by lazy {
      DrawableResource("drawable:ic_sign_in_with_apple", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_sign_in_with_apple.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-2054304438)
internal val Res.drawable.ic_sign_in_with_google: DrawableResource by lazy {
      DrawableResource("drawable:ic_sign_in_with_google", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_sign_in_with_google.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-797245846)
internal val Res.drawable.telleny_monogram: DrawableResource by lazy {
      DrawableResource("drawable:telleny_monogram", setOf(
        ResourceItem(emptySet(), "${MD}drawable/telleny_monogram.svg", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-1130352129)
internal val Res.drawable.telleny_monogram_dark: DrawableResource by lazy {
      DrawableResource("drawable:telleny_monogram_dark", setOf(
        ResourceItem(emptySet(), "${MD}drawable/telleny_monogram_dark.svg", -1, -1),
      ))
    }

/**
 * Keys drop the "drawable:" id prefix, so "ic_arrow_back" maps to the resource whose id is
 * "drawable:ic_arrow_back"; a repeated key would overwrite the earlier entry.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_arrow_back", Res.drawable.ic_arrow_back)
  map.put("ic_more_vertical", Res.drawable.ic_more_vertical)
  map.put("ic_side_nav", Res.drawable.ic_side_nav)
  map.put("ic_sign_in_with_apple", Res.drawable.ic_sign_in_with_apple)
  map.put("ic_sign_in_with_google", Res.drawable.ic_sign_in_with_google)
  map.put("telleny_monogram", Res.drawable.telleny_monogram)
  map.put("telleny_monogram_dark", Res.drawable.telleny_monogram_dark)
}
