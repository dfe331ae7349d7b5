/*
 * Names the two directions in which a resize seam can run.
 */
package com.dratebex.telleny.systemdesign.component

enum class ResizeSeamOrientation { Vertical, Horizontal }
