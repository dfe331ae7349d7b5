package com.dratebex.telleny.presentation.dashboard.shell

/**
 * Exception reported as the load error of the sidebar's paging.
 */
internal class SidebarPagingException(message: String) : Exception(message)
