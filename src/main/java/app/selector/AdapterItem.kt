/*
 * Pairs a tab title string resource with the Fragment class to create.
 */
package app.selector

import androidx.fragment.app.Fragment

data class AdapterItem(
    val titleResId: Int,
    val fragmentClass: Class<out Fragment>
)
