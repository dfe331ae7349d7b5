/*
 * Declares four serializable sources; each is encoded by its constant name, so renaming one
 * changes the serialized form.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

/** Origin of an age signal. */
@Serializable
enum class AgeSignalSource {
    GOOGLE_BIRTHDAY,
    PLAY_AGE_SIGNALS,
    APPLE_DECLARED_AGE_RANGE,
    SELF_DECLARED,
}
