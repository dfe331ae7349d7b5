/*
 * Wraps a WorldViewModel receiver as a no-argument function that calls dismissMapAppearance on it.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 0 given to FunctionReferenceImpl matches Function0, and the descriptor names a method
 * returning void.
 */
internal class MapAppearanceDismissRef4(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, WorldViewModel::class.java, "dismissMapAppearance",
    "dismissMapAppearance()V", 0
), Function0<Any?> { override fun invoke() = (receiver as WorldViewModel).dismissMapAppearance() }
