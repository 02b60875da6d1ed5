package links

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement for a text with URL spans: a tap on a span tells onClicked its URL, then the span
 * opens it as LinkMovementMethod does.
 */
class ClickableMovementMethod(private val onClicked: (String) -> Unit) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            if (layout != null) {
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.let { onClicked(it.url) }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
