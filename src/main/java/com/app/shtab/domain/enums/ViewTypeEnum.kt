/*
 * Maps view and icon keys to drawable resources. FILES and ATTACHMENT share the attachment
 * drawable, so a drawable does not identify a single entry.
 */
package com.app.shtab.domain.enums

import androidx.annotation.Keep
import com.app.shtab.R

@Keep
enum class ViewTypeEnum(val stringValue: String, val drawableRes: Int) {
    BOARD("board", R.drawable.board),
    LIST("list", R.drawable.list),
    MATRIX("matrix", R.drawable.matrix),
    GANTT("gantt", R.drawable.gant),
    TIMELINE("timeline", R.drawable.timeline),
    CALENDAR("calendar", R.drawable.calendar),
    USERS("users", R.drawable.users),
    HELP("help", R.drawable.help),
    AT("at", R.drawable.at_email),
    CLOCK("clock", R.drawable.duration),
    COPY("copy", R.drawable.copy),
    DOWNLOAD("download", R.drawable.download),
    FIRE("fire", R.drawable.deadline),
    FILES("files", R.drawable.attachment),
    FOLDER("folder", R.drawable.files),
    FOLDER_OPEN("folder_open", R.drawable.folder_open),
    PHONE("phone", R.drawable.phone),
    TASK("task", R.drawable.task),
    STAR("star", R.drawable.favorite_off),
    LANGUAGE("language", R.drawable.language),
    ROCKET("rocket", R.drawable.rate),
    PRICE("price", R.drawable.price),
    POUND("pound", R.drawable.number),
    PICTURE("picture", R.drawable.pic),
    ATTACHMENT("attachment", R.drawable.attachment),
    PAGE("page", R.drawable.page),
    SAVE("save", R.drawable.save);

    companion object {
        /**
         * Searches the entries in order and compares stringValue exactly, with case mattering.
         * "board" gives BOARD, while "Board", null or an unknown key gives null. Every stringValue
         * is distinct, so at most one entry can match.
         */
        fun findByStringValue(stringValue: String?): ViewTypeEnum? {
            return entries.find { it.stringValue == stringValue }
        }
    }

}
