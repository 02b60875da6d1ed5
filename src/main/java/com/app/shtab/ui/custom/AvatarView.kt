/*
 * Shows a user's or team's avatar as a circle. With a non-blank URL it loads a round-cropped
 * picture; otherwise it shows a tinted circle, with an optional first-letter initial on top.
 * bindUser and bindAvatar choose between the two modes, and setUserBadge forwards to bindAvatar.
 * Both bind methods end in the private ImageView.load, which either clears the image and tints its
 * background or hands the URL to Glide. Colours arrive as strings and are parsed only when they
 * contain '#'.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.app.shtab.R
import com.app.shtab.databinding.AvatarViewBinding
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class AvatarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = AvatarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Runs after the FrameLayout constructor has read the attributes, so it replaces any id
        // given in the layout XML.
        id = R.id.avatar_view
        setBackgroundResource(R.drawable.avatar_view_background)
        elevation = 0f
    }

    /**
     * Read fresh from resources on each access rather than cached.
     */
    private val notSelectedColor get() = resources.getColor(com.app.shtab.R.color.transparent)

    /**
     * Null, blank or '#'-less strings give transparent. Otherwise Color.parseColor is used, and it
     * throws IllegalArgumentException on malformed input such as "#12".
     */
    private fun String?.resolveColor(): Int {
        if (isNullOrBlank()) return notSelectedColor
        if ("#" in this@resolveColor) return Color.parseColor(this@resolveColor)
        return notSelectedColor
    }

    fun bindUser(user: MinimumUserModel) {
        if (user.avatar.isNullOrBlank()) {
            binding.tvAvatarInitial.isVisible = true
            binding.ivAvatarIcon.run {
                load(false, avatarColor = user.color)
                if (user.fullName.isNotEmpty()) {
                    // Shows only the first character, so "Anna Lee" gives "A".
                    binding.tvAvatarInitial.text = user.fullName.subSequence(0, 1)
                }
            }
        } else {
            binding.tvAvatarInitial.isVisible = false
            binding.ivAvatarIcon.run {
                load(true, user.avatar)
            }
        }
    }

    /** The drawer's form: a team's name, colour and picture as its badge. */
    fun setUserBadge(name: String?, color: String?, photo: String?, isRoundShape: Boolean) =
        bindAvatar(name, color, photo, isRoundShape)

    fun bindAvatar(firstName: String?, avatarColor: String?, avatarUrl: String?, showFirstNameInitial: Boolean) {
        if (avatarUrl.isNullOrBlank()) {
            // Unlike bindUser, the initial appears here only when the caller's flag is true.
            // setUserBadge feeds its isRoundShape value into this flag.
            binding.tvAvatarInitial.isVisible = showFirstNameInitial
            binding.ivAvatarIcon.run {
                load(false, avatarColor = avatarColor)
                if (showFirstNameInitial && firstName != null && firstName.isNotEmpty()) {
                    binding.tvAvatarInitial.text = firstName.subSequence(0, 1)
                }
            }
        } else {
            binding.tvAvatarInitial.isVisible = false
            binding.ivAvatarIcon.run {
                load(true, avatarUrl)
            }
        }
    }

    private fun ImageView.load(hasAvatar: Boolean, imageUrl: String? = null, avatarColor: String? = null) {
        if (hasAvatar.not()) {
            // Clears any picture Glide set on an earlier bind, so the tinted background shows
            // through.
            setImageDrawable(null)
            setBackgroundResource(R.drawable.circle_border_fill_white)
            val tintColor = avatarColor.resolveColor()
            backgroundTintList = ColorStateList.valueOf(tintColor)
        } else {
            // Glide shows the person drawable until the image arrives, and CircleCrop makes the
            // loaded bitmap round.
            Glide.with(this)
                    .load(imageUrl)
                    .transform(CircleCrop())
                    .placeholder(R.drawable.person)
                    .into(this)
        }
    }
}
