package app.ui

import androidx.appcompat.widget.SearchView

/**
 * Describes an event from a [SearchView].
 */
class SearchViewQueryEvent(
    /** The view from which this event occurred.  */
    val searchView: SearchView,
    /** The current contents of the [TextView][android.widget.TextView].  */
    val queryText: CharSequence,
    /** Whether this event is submitting the query  */
    val submitted: Boolean,
) {

    /**
     * Equality covers view, query text and flag. queryText uses CharSequence equals, so a String
     * and a StringBuilder with the same characters compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchViewQueryEvent) {
            return false
        }
        if (searchView != other.searchView) {
            return false
        }
        if (queryText != other.queryText) {
            return false
        }
        return if (submitted != other.submitted) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = searchView.hashCode()
        result = 31 * result + queryText.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + if (submitted) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "SearchViewQueryTextEvent(" +
                "view=" + searchView +
                ", query=" + queryText +
                ", isSubmitted=" + submitted +
                ')'
    }
}
