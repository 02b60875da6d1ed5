package text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * A string resource's HTML markup (bold, links, line breaks) as styled text.
 */
fun parseHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
