/*
 * Base fragment that hands an optional layout id to Fragment; the default 0 inflates no layout.
 */
package app.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(@LayoutRes layoutResId: Int = 0) : Fragment(layoutResId)
