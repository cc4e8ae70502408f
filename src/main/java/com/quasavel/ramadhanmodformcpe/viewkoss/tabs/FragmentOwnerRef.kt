/*
 * Wraps one BaseTabFragment so other code can hold it.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.tabs

internal class FragmentOwnerRef(val fragment: BaseTabFragment)
