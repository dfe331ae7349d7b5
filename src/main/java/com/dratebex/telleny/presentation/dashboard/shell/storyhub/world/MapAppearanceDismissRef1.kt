/*
 * Binds a WorldViewModel as a no-argument callback that runs its dismissMapAppearance when
 * invoked.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is cast at each call, so a receiver of another type fails there with
 * ClassCastException.
 */
internal class MapAppearanceDismissRef1(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, WorldViewModel::class.java, "dismissMapAppearance",
    "dismissMapAppearance()V", 0
), Function0<Any?> { override fun invoke() = (receiver as WorldViewModel).dismissMapAppearance() }
