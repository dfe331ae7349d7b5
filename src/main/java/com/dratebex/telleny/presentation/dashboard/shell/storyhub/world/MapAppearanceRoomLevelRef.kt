/*
 * Wraps a WorldViewModel as a one-argument callback that passes each chosen WorldRoomLevel to its
 * setRoomLevel.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapAppearanceRoomLevelRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, WorldViewModel::class.java, "setRoomLevel",
    "setRoomLevel(Lcom/dratebex/telleny/presentation/dashboard/shell/storyhub/world/WorldRoomLevel;)V", 0
), Function1<WorldRoomLevel, Any?> {
    /**
     * The receiver is cast per call, so a non-WorldViewModel receiver fails only here.
     */
    override fun invoke(p0: WorldRoomLevel) = (receiver as WorldViewModel).setRoomLevel(p0)
}
