/*
 * Lists the three desktop platforms as an enum that kotlinx.serialization can encode.
 */
package com.dratebex.telleny.contracts.update

import kotlinx.serialization.Serializable

@Serializable
enum class UpdatePlatform { MACOS, WINDOWS, LINUX }
