package base

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom-sheet dialog whose content is the given layout (the task dialogs build their bindings
 * on it; the deadline dialog's calendar listener takes it as a bottom sheet).
 */
abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int) : BottomSheetDialogFragment(contentLayoutId)
