/*
 * Loads an image into an ImageView with Glide from the first source present, in a fixed order: a
 * non-blank URL, then viewType's drawable, then the emoji's resource, then fallbackViewType's
 * drawable. Every source gets 4 dp rounded corners, and only the URL is also center-cropped.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.utils.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun loadImage(
    imageView: ImageView,
    viewType: ViewTypeEnum?,
    emoji: EmojiEnum?,
    imageUrl: String?,
    fallbackViewType: ViewTypeEnum?,
) {
    // Branches are tried top to bottom, so a URL wins over every enum. When all four sources are
    // missing, no Glide request is made and the view is left as it was.
    when {
        !imageUrl.isNullOrBlank() -> {
            Glide.with(imageView)
                .load(imageUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(dpToPx(4))
                    )
                )
                .into(imageView)
        }

        viewType != null -> {
            Glide.with(imageView)
                .load(viewType.drawableRes)
                .transform(MultiTransformation(RoundedCorners(dpToPx(4))))
                .into(imageView)
        }

        emoji != null -> {
            Glide.with(imageView)
                .load(emoji.res)
                .transform(MultiTransformation(RoundedCorners(dpToPx(4))))
                .into(imageView)
        }

        fallbackViewType != null -> {
            Glide.with(imageView)
                .load(fallbackViewType.drawableRes)
                .transform(MultiTransformation(RoundedCorners(dpToPx(4))))
                .into(imageView)
        }
    }
}

fun setVisible(view: View, visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
