package permission

/**
 * A runtime permission request in flight, kept by its request code (PermissionUtils.cache);
 * rationales records, per permission asked, whether the system advises showing a rationale.
 */
open class PermissionResult {
    val rationales = HashMap<String, Boolean>()
}
