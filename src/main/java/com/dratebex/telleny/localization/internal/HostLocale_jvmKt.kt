package com.dratebex.telleny.localization.internal

/** No-op on JVM. */
internal fun reflectLocaleInHost(tag: String) {
    // Nothing to do on JVM.
}
