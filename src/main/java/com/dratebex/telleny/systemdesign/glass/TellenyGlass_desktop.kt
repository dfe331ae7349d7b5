/*
 * Desktop reports that blur is available, and liquid glass starts disabled.
 */
package com.dratebex.telleny.systemdesign.glass

internal val glassBlurAvailable = true
internal var liquidGlassOnThisPlatform = false
    private set
