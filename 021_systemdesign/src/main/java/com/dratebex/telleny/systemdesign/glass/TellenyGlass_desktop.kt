/*
 * Desktop reports that blur is available, and liquid glass starts disabled.
 */
package com.dratebex.telleny.systemdesign.glass

internal actual val glassBlurAvailable = true
internal actual var liquidGlassOnThisPlatform = false
    private set
