/*
 * Exposes the view model's setProfessionalReason as a one-argument function bound to a given
 * receiver.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation


private class SetProfessionalReasonReference(private val receiver: Any) : (String) -> Unit {
    /**
     * Casts the stored receiver back to the view model and forwards the reason text.
     */
    override fun invoke(p0: String) {
        (receiver as AdminModerationViewModel).setProfessionalReason(p0)
    }
}
