package app.comment

import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.google.gson.annotations.SerializedName

/**
 * Gson fills url from either a "url" or a "file" key in the JSON.
 */
data class FileModel(
    val id: String,
    val task: Int,
    val comment: Int,
    @SerializedName(value = "url", alternate = ["file"])
    val url: String,
    val name: String,
    val size: Long,
    val extension: String,
    val created_at: String,
    val uploaded_by: MinimumUserModel?,
    val progress: Int,
) {

    // The names the files section reads these by: the link, the upload date and the uploader.
    val uri: String get() = url
    val date: String get() = created_at
    val user: MinimumUserModel? get() = uploaded_by

    companion object {

    }
}
