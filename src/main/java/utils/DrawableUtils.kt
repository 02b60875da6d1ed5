package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.app.shtab.utils.dpToPx

object DrawableUtils {
    /** A calendar day's selection mark: a circle filled with one colour and ringed with another. */
    fun getSelectionDrawable(fillColorRes: Int, context: Context, strokeColorRes: Int): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, fillColorRes))
            setStroke(dpToPx(1), ContextCompat.getColor(context, strokeColorRes))
        }
}
