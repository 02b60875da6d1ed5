package adapterstate

import androidx.recyclerview.widget.ConcatAdapter

/** The task list's columns, one paged adapter each, joined in one adapter. */
class AdapterReady(val adapter: ConcatAdapter)
