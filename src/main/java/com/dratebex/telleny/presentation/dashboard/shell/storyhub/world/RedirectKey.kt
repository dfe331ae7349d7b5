package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.EdgeCategory

/** Key of a redirected edge: outsider, container and edge category. */
data class RedirectKey(val outsiderId: String, val containerId: String, val category: EdgeCategory)
