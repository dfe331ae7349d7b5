/*
 * Content-type function that returns null for any item, so all items share one type.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

/** Used when no content type is given: every item maps to null. */
object DashboardSidebarNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
