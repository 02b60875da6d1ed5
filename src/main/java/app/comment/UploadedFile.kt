package app.comment

data class UploadedFile(
    var success: Int,
    var file: List<FileModel>
) {
    /** The uploaded files, as callers read them. */
    val files: List<FileModel> get() = file

    /**
     * Prints under the label UploadFileResponse, not UploadedFile.
     */
    override fun toString(): String =
        "UploadFileResponse(success=$success, file=$file)"
}
