/*
 * Exposes the view model's setProfessionalReason as a one-argument function bound to a given
 * receiver.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class SetProfessionalReasonReference(receiver0: Any) : FunctionReferenceImpl(
    1,
    receiver0,
    AdminModerationViewModel::class.java,
    "setProfessionalReason",
    "setProfessionalReason(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    /**
     * Casts the stored receiver back to the view model and forwards the reason text.
     */
    override fun invoke(p0: String) {
        (receiver as AdminModerationViewModel).setProfessionalReason(p0)
    }
}
