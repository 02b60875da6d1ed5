package permission

/**
 * One runtime permission request's record: for each permission asked, whether the system said a
 * rationale should be shown.
 */
open class PermissionResult {
    val rationales = HashMap<String, Boolean>()
}

/** The main screen's notification permission request. */
typealias PermissionCallback = PermissionResult
