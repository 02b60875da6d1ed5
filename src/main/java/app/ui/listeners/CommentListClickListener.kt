package app.ui.listeners

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.view.ChildrenSequence
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.details.comments.CommentContainerView
import com.app.shtab.ui.main.tasks.details.comments.setCommentText

/** A tap on the comment list of [container] (the comment branch of ActionClickListener). */
class CommentListClickListener(private val container: CommentContainerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val group = v as ViewGroup
        val llComments = container.binding.llComments
        // The number is one more than the children already in llComments. For example,
        // three children give "comment - 4".
        val text = "comment - ${ChildrenSequence(llComments).count() + 1}"
        val textView = TextView(container.binding.root.context)
        setCommentText(container.userId, textView, text)
        textView.setHeight(textView.resources.getDimension(R.dimen.size32).toInt())
        textView.setPadding(
            textView.resources.getDimension(R.dimen.padding8).toInt(), 0,
            textView.resources.getDimension(R.dimen.padding8).toInt(), 0
        )
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.maxLines = 1
        textView.setTextAppearance(R.style.text_black_14)
        val spacer = View(container.binding.root.context)
        spacer.minimumHeight = spacer.resources.getDimension(R.dimen.size32).toInt()
        spacer.minimumWidth = spacer.resources.getDimension(R.dimen.size8).toInt()
        group.addView(textView)
        // This count is taken from the clicked group after the new view is added, so it
        // includes that view.
        container.binding.tvCommentCount.text = ChildrenSequence(group).count().toString()
    }
}
