package app.ui.listeners

import androidx.databinding.ObservableField
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.domain.enums.ViewTypeEnum

/**
 * What a page's cover header shows (layout_page_cover through FileItemBinding): the page's name,
 * its emoji, icon type or uploaded avatar (caption), and the cover image (url).
 */
class FileViewModel {
    val title = ObservableField<String>()
    val emoji = ObservableField<EmojiEnum>()
    val viewType = ObservableField<ViewTypeEnum>()
    val caption = ObservableField<String>()
    val url = ObservableField<String>()
}
