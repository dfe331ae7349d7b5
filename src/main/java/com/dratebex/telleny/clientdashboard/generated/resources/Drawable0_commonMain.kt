/*
 * Declares two PNG drawables as lazily built extension properties on Res.drawable. It also
 * provides a collector that registers both under their bare names, which the aggregate drawable
 * map calls when it is first read.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientdashboard.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/com.dratebex.telleny.clientdashboard.generated.resources/"

@delegate:ResourceContentHash(-311391614)
internal val Res.drawable.ic_chat_notifications: DrawableResource by lazy {
      // Each resource has one item with an empty qualifier set, so the same PNG file serves every
      // configuration.
      DrawableResource(
        "drawable:ic_chat_notifications",
        setOf(
          ResourceItem(emptySet(), "composeResources/com.dratebex.telleny.clientdashboard.generated.resources/drawable/ic_chat_notifications.png", -1, -1),
        )
      )
}

@delegate:ResourceContentHash(688691911)
internal val Res.drawable.ic_settings: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_settings",
        setOf(
          ResourceItem(emptySet(), "composeResources/com.dratebex.telleny.clientdashboard.generated.resources/drawable/ic_settings.png", -1, -1),
        )
      )
}

/**
 * Keys leave out the "drawable:" prefix carried in each resource id, so lookups use plain names
 * such as "ic_settings".
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map["ic_chat_notifications"] = Res.drawable.ic_chat_notifications
  map["ic_settings"] = Res.drawable.ic_settings
}
