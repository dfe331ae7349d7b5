/*
 * Exposes the view model's grantProfessional as a no-argument function bound to a given receiver.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation


private class GrantProfessionalReference(private val receiver: Any) : () -> Unit {
    /**
     * Casts the stored receiver back and attempts the grant.
     */
    override fun invoke() {
        (receiver as AdminModerationViewModel).grantProfessional()
    }
}
