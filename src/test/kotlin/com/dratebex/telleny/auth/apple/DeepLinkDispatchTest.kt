/*
 * Tests the hand-off of telleny:// links to the sign-in flow.
 */
package com.dratebex.telleny.auth.apple

import kotlin.test.Test
import kotlin.test.assertEquals

class DeepLinkDispatchTest {
    @Test
    fun `a telleny link given before anyone listens reaches the next listener`() {
        // main() dispatches telleny:// arguments before the UI registers a listener.
        AppleServicesDeepLinkDispatcher.dispatch("telleny://auth/apple/callback?code=c%2F1")
        val received = mutableListOf<String>()
        AppleServicesDeepLinkDispatcher.register { received += it }.use {
            AppleServicesDeepLinkDispatcher.dispatch("telleny://auth/apple/callback?error=user_cancelled")
        }
        assertEquals(
            listOf(AppleServicesDeepLink.Code("c/1"), AppleServicesDeepLink.Error("user_cancelled")),
            received.map(AppleServicesDeepLinkParser::parse),
        )
        // Other addresses are not Apple callbacks.
        assertEquals(null, AppleServicesDeepLinkParser.parse("telleny://auth/google/callback?code=x"))
    }
}
