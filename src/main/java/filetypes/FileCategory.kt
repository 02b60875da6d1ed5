/*
 * Sorts an attached file into a display category by its extension, and each category gives an icon
 * resource and a short label. Detection strips the dots from the file's extension, then returns
 * the first category in categories whose list holds that exact string. If none matches, it returns
 * DefaultCategory. Image extensions are checked only when the file has a non-empty url. In that
 * case the image category wraps the FileModel itself, so the result can carry the file, not just
 * an icon.
 */
package filetypes

import com.app.shtab.R
import app.comment.FileModel

sealed class FileCategory {

    abstract val extensions: List<String>

    abstract val iconRes: Int

    object FileCategoryDetector {
        /**
         * Example: extension ".png" with a non-empty url gives ImageCategory. With a null or empty
         * url it gives Default, because ImageCategory is not in categories.
         */
        fun detect(fileModel: FileModel): FileCategory {
            // Every dot is removed, not just the leading one. ".tar.gz" becomes "targz", which
            // matches no list and falls back to Default.
            val extension = fileModel.extension.replace(".", "")
            if (!fileModel.url.isNullOrEmpty()) {
                val imageCategory = ImageCategory(fileModel) // special image icon
                return if (imageCategory.matchesExtension(extension)) imageCategory
                else categories.firstOrNull { it.matchesExtension(extension) } ?: DefaultCategory
            }
            return categories.firstOrNull { it.matchesExtension(extension) } ?: DefaultCategory
        }
    }

    /**
     * Matching is exact and case-sensitive, so "PNG" or an empty string matches nothing.
     */
    fun matchesExtension(ext: String): Boolean {
        return extensions.firstOrNull { it == ext } != null
    }

    /**
     * Its empty list never matches, so it is reached only as the fallback.
     */
    data object DefaultCategory : FileCategory() {
        override val extensions: List<String> = listOf()

        override val iconRes: Int = R.drawable.page

        override fun toString(): String = "Default"
    }

    data object ArchiveCategory : FileCategory() {
        override val extensions: List<String> = listOf("rar", "zip", "7z", "tar", "gzip", "gz", "jar")
        override val iconRes: Int = R.drawable.archive

        override fun toString(): String = "Archive"
    }

    data object VideoCategory : FileCategory() {
        override val extensions: List<String> = listOf("avi", "wmw", "mkv", "3gp", "flv", "mpeg", "mp4", "mov", "vob", "wmv", "webm")
        override val iconRes: Int = R.drawable.video

        override fun toString(): String = "Video"
    }

    data object AudioCategory : FileCategory() {
        override val extensions: List<String> = listOf("mp3", "flac", "ape", "ogg", "waw", "ac3", "wma", "m4a", "aac", "wav")
        override val iconRes: Int = R.drawable.audio

        override fun toString(): String = "Audio"
    }

    /**
     * Unlike the other categories, this is a class. Its equality and toString depend on the
     * wrapped FileModel.
     */
    data class ImageCategory(val fileModel: FileModel) : FileCategory() {
        override val extensions: List<String> = listOf("bmp", "jpg", "jpeg", "png", "gif", "tiff", "ico", "raw", "svg")
        override val iconRes: Int = R.drawable.image
        val file: FileModel get() = fileModel

        override fun toString(): String = "Image(fileModel=$fileModel)"
    }

    data object DocumentCategory : FileCategory() {
        override val extensions: List<String> = listOf("doc", "docx", "txt", "rtf", "odt", "pdf", "pptx", "ppt")
        override val iconRes: Int = R.drawable.docs

        override fun toString(): String = "Docs"
    }

    data object TableCategory : FileCategory() {
        override val extensions: List<String> = listOf("xls", "xlsx")
        override val iconRes: Int = R.drawable.table

        override fun toString(): String = "Table"
    }

    data object ScriptCategory : FileCategory() {
        override val extensions: List<String> = listOf("html", "css", "bar", "cpp", "asf", "asm", "asp", "class", "cs", "js", "vue", "xml")
        override val iconRes: Int = R.drawable.script

        override fun toString(): String = "Script"
    }

    companion object {
        fun detect(fileModel: FileModel): FileCategory = FileCategoryDetector.detect(fileModel)

        /**
         * Order decides which category wins when several could match. ImageCategory and
         * DefaultCategory are left out on purpose and handled separately in detect.
         */
        val categories = listOf(DocumentCategory, ArchiveCategory, VideoCategory, AudioCategory, ScriptCategory, TableCategory)
    }

}
