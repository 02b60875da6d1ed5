package com.app.shtab.utils

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A linear layout manager made from its orientation alone, for lists that size to their rows.
 */
class WrapContentLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false)
