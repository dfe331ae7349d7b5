/*
 * Exposes the view model's grantProfessional as a no-argument function bound to a given receiver.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class GrantProfessionalReference(receiver0: Any) : FunctionReferenceImpl(
    0,
    receiver0,
    AdminModerationViewModel::class.java,
    "grantProfessional",
    "grantProfessional()V",
    0
), Function0<Unit> {
    /**
     * Casts the stored receiver back and attempts the grant.
     */
    override fun invoke() {
        (receiver as AdminModerationViewModel).grantProfessional()
    }
}
