// Stand-in for com.vanniktech.emoji.ios.IosEmojiProvider (com.vanniktech:emoji-ios), which the registry
// does not serve (catalogue §1); the emoji-android library it plugs into is served. The app installs it
// once (di/App.kt: EmojiManager.install) so that EmojiTextView draws emoji as images. Its emoji are built
// from the placeholder drawables of src/main/android-libs/emoji-ios: each drawable emoji_ios_<hex>[_<hex>...]
// stands for the emoji made of those code points, and all of them form one category.
package com.vanniktech.emoji.ios

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiAndroidProvider
import com.vanniktech.emoji.EmojiCategory

class IosEmojiProvider : EmojiAndroidProvider {
    override val categories: Array<EmojiCategory> = arrayOf(IosEmojiCategory(
        R.drawable::class.java.fields
            .filter { it.name.startsWith(PREFIX) }
            .sortedBy { it.name }
            .map { field -> IosEmoji(unicodeOf(field.name), field.getInt(null)) }
    ))

    override fun getIcon(category: EmojiCategory): Int = (category.emojis.first() as IosEmoji).drawable

    override fun getDrawable(emoji: Emoji, context: Context): Drawable =
        requireNotNull(AppCompatResources.getDrawable(context, (emoji as IosEmoji).drawable))

    override fun release() {}

    private companion object {
        const val PREFIX = "emoji_ios_"

        fun unicodeOf(name: String): String = name.removePrefix(PREFIX).split('_')
            .joinToString("") { String(Character.toChars(it.toInt(16))) }
    }
}

private data class IosEmoji(override val unicode: String, val drawable: Int) : Emoji {
    override val base: Emoji
        get() = this
    override val shortcodes: List<String>
        get() = emptyList()
    override val variants: List<Emoji>
        get() = emptyList()
}

private class IosEmojiCategory(override val emojis: List<Emoji>) : EmojiCategory {
    override val categoryNames: Map<String, String> = mapOf("en" to "Emoji")
}
