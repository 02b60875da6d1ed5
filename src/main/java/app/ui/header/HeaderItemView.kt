/*
 * A header chip view that inflates its layout into itself, wraps the four child views in a binding
 * and fixes its own size and margins. bindHeader sets the title and picks one visual from the
 * model: an emoji, an avatar image, an icon by name, an icon by type or a default picture.
 * setSlashVisible separately switches the slash and the title colour for the clicked state.
 */
package app.ui.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayoutHeaderItemBinding
import com.app.shtab.R
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.utils.dpToPx
import com.app.shtab.utils.getViewContext
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiTextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.MultiTransformation

class HeaderItemView(context: Context) : ConstraintLayout(context, null, 0) {
    val binding: LayoutHeaderItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_content_header_item, this)
        // Each lookup throws NullPointerException naming the resource if the inflated layout lacks
        // that ID, so a layout change fails at construction instead of on first use.
        val emoji = findViewById<EmojiTextView?>(R.id.emoji) ?: missingView(R.id.emoji)
        val icon = findViewById<AppCompatImageView?>(R.id.icon) ?: missingView(R.id.icon)
        val slash = findViewById<AppCompatImageView?>(R.id.slash) ?: missingView(R.id.slash)
        val title = findViewById<TextView?>(R.id.title) ?: missingView(R.id.title)
        binding = LayoutHeaderItemBinding(this, emoji, icon, slash, title)
        // Width wraps the content and height fills the parent, with 2 dp margins on both sides
        // converted to pixels.
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = dpToPx(2)
            marginEnd = dpToPx(2)
        }
    }

    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun setSlashVisible(isClicked: Boolean) {
        binding.slash.visibility = if (isClicked) {
            View.GONE
        } else {
            View.VISIBLE
        }
        when {
            // The two branches cover both values: clicked gives a black title with the slash gone,
            // and not clicked shows the slash and uses the usual colour.
            isClicked -> binding.title.setTextColor(
                ContextCompat.getColor(
                    this.getViewContext(),
                    R.color.black
                )
            )

            !isClicked -> binding.title.setTextColor(
                ContextCompat.getColor(
                    this.getViewContext(),
                    R.color.usual
                )
            )
        }
    }

    fun bindHeader(model: HeaderModel) {
        binding.title.text = model.name
        val emoji = model.emoji
        // A non-blank emoji takes priority and returns early, leaving the icon view as it was; if
        // fromEmoji finds no match, the emoji text is set to null.
        if (!emoji.isBlank()) {
            binding.emoji.visibility = View.VISIBLE
            val emojiEnum = EmojiEnum.fromEmoji(emoji)
            binding.emoji.text = emojiEnum?.emoji
            return
        }
        // Without an emoji: avatar image first, then the icon type, then the view type, else the default icon
        val icon = binding.icon
        val avatar = model.avatar
        val isAvatarBlank = avatar == null || avatar.isBlank()
        when {
            !isAvatarBlank -> {
                binding.emoji.visibility = View.GONE
                // The avatar is centre-cropped and then given 4 dp rounded corners, and the files
                // drawable shows while it loads.
                Glide.with(icon).load(avatar).transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(dpToPx(4))
                    )
                ).placeholder(R.drawable.files).into(icon)
            }

            !model.icon.isBlank() -> {
                binding.emoji.visibility = View.GONE
                icon.visibility = View.VISIBLE
                // An icon name that matches no ViewTypeEnum stringValue returns from bindHeader,
                // so the icon, now visible, keeps whatever image it had before.
                icon.setImageResource(
                    ViewTypeEnum.entries.find { it.stringValue == model.icon }?.drawableRes
                        ?: return
                )
            }

            !model.type.isBlank() -> {
                icon.visibility = View.VISIBLE
                // An unknown type falls back to board; for example, emoji "", avatar null, icon ""
                // and an unmatched type show the board drawable.
                icon.setImageResource(
                    ViewTypeEnum.findByStringValue(model.type)?.drawableRes ?: R.drawable.board
                )
            }

            else -> {
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.files)
                binding.emoji.visibility = View.GONE
            }
        }
    }
}
