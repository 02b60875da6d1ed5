package drawing

import android.graphics.Rect

object DrawableUtils {
    /** The rect shrunk by padding on every side, where a button's icon is drawn. */
    fun inset(padding: Int, rect: Rect): Rect =
        Rect(rect.left + padding, rect.top + padding, rect.right - padding, rect.bottom - padding)
}
