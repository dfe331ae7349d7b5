/*
 * Exposes the view model's requestRevokeProfessional as a no-argument function bound to a given
 * receiver.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation


private class RequestRevokeProfessionalReference(private val receiver: Any) : () -> Unit {
    /**
     * Casts the stored receiver back and requests the revocation.
     */
    override fun invoke() {
        (receiver as AdminModerationViewModel).requestRevokeProfessional()
    }
}
