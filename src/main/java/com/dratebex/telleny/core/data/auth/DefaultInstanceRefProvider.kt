/*
 * Supplies the app instance id through AppInstanceIdStore.getOrCreateAppInstanceId, so the id is
 * never null.
 */
package com.dratebex.telleny.core.data.auth

internal class DefaultInstanceRefProvider(
    private val appInstanceIdStore: AppInstanceIdStore
) : InstanceRefProvider {
    override suspend fun appInstanceId(): String = appInstanceIdStore.getOrCreateAppInstanceId()
}
