/*
 * Gives roles an order based on their names.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.contracts.auth.AuthRoleContract

// Orders roles by name.
internal class RoleNameComparator : Comparator<AuthRoleContract> {
    /**
     * Equal names return 0, so a sorted set using this comparator keeps just one of those roles.
     */
    override fun compare(a: AuthRoleContract, b: AuthRoleContract): Int =
        compareValues(a.name, b.name)
}
