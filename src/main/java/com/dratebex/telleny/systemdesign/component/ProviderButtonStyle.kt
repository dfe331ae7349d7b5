/*
 * Picks between the two color schemes of ProviderButton.
 */
package com.dratebex.telleny.systemdesign.component

enum class ProviderButtonStyle { Light, Dark }
