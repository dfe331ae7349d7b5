/*
 * Supplies a content-type function that gives every list item the same null type.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

internal object PlanChooserNoContentType : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
