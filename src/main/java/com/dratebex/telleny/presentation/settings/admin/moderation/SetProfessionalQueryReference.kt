/*
 * Exposes the view model's setProfessionalQuery as a one-argument function bound to a given
 * receiver.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation


private class SetProfessionalQueryReference(private val receiver: Any) : (String) -> Unit {
    /**
     * Casts the stored receiver back to the view model and forwards the text unchanged.
     */
    override fun invoke(p0: String) {
        (receiver as AdminModerationViewModel).setProfessionalQuery(p0)
    }
}
