package app.comment

data class UploadedFile(
    var success: Int,
    var file: List<FileModel>
) {
    /**
     * Prints under the label UploadFileResponse, not UploadedFile.
     */
    override fun toString(): String =
        "UploadFileResponse(success=$success, file=$file)"
}
