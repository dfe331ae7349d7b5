/*
 * Exposes the view model's lookUpProfessional as a no-argument function bound to a given receiver.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation


private class LookUpProfessionalReference(private val receiver: Any) : () -> Unit {
    /**
     * Casts the stored receiver back and starts the lookup.
     */
    override fun invoke() {
        (receiver as AdminModerationViewModel).lookUpProfessional()
    }
}
