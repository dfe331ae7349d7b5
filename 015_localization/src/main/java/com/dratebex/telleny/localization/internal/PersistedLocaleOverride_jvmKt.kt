package com.dratebex.telleny.localization.internal

/** No-op on JVM. */
internal actual fun clearPersistedLocaleOverride() {
    // Nothing to clear on JVM.
}
