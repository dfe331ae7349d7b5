/*
 * Exposes the view model's requestRevokeProfessional as a no-argument function bound to a given
 * receiver.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class RequestRevokeProfessionalReference(receiver0: Any) : FunctionReferenceImpl(
    0,
    receiver0,
    AdminModerationViewModel::class.java,
    "requestRevokeProfessional",
    "requestRevokeProfessional()V",
    0
), Function0<Unit> {
    /**
     * Casts the stored receiver back and requests the revocation.
     */
    override fun invoke() {
        (receiver as AdminModerationViewModel).requestRevokeProfessional()
    }
}
