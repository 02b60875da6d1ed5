/*
 * Requests runtime permissions for MainActivity and matches answers back to their callers. A
 * Request stores its PermissionResult in a shared cache under a random request code and records
 * each permission's rationale flag on it. It then hands the permissions to ActivityTarget, which
 * asks only for those not yet granted. hasAllPermissions checks grants without asking.
 */
package com.app.shtab.utils.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.app.shtab.ui.main.MainActivity
import permission.PermissionResult
import java.security.SecureRandom

/**
 * Runtime permission helpers.
 */
object PermissionManager {
	
	/**
	 * Holds at most two pending results; a third request evicts the oldest one stored.
	 */
	val cache = LRUCache<Int, PermissionResult>()
	
	class Request(
		requester: ActivityTarget
	) {
		private val requester: PermissionRequester = requester
		
		// Must be set, directly or through permissions, before request is called, or reading it
		// throws.
		lateinit var requestedPermissions: Array<String>

		/** The permissions to ask for (the main screen's name). */
		var permissions: Array<String>
			get() = requestedPermissions
			set(value) {
				requestedPermissions = value
			}

		fun send(result: PermissionResult) = request(result)
		
		fun request(result: PermissionResult) {
			// Generate request Code
			val generated_request_code = SecureRandom().nextInt(65434) + 100
			synchronized(cache) {
				cache.put(generated_request_code, result)
			}
			
			// Record for each permission whether a rationale should be shown
			for (permission in requestedPermissions) {
				val shouldShowRationale = requester.shouldShowRationale(permission)
				result.rationales[permission] = shouldShowRationale
			}
			requester.requestPermissions(requestedPermissions.copyOf(), generated_request_code)
		}
	}
	
	fun hasPermissions(context: Activity, permissions: Array<String>): Boolean = hasAllPermissions(context, *permissions)

	/// Check if all permissions were granted
	fun hasAllPermissions(context: Activity, vararg permissions: String): Boolean {
		// An empty list counts as all granted.
		return permissions.all {
			val y = ContextCompat.checkSelfPermission(context, it)
			return@all y == PackageManager.PERMISSION_GRANTED
		}
	}
	
	abstract class PermissionRequester {
		abstract fun shouldShowRationale(permission: String): Boolean
		abstract fun requestPermissions(permissions: Array<String>, requestCode: Int)
	}
	
	class ActivityTarget(activity: MainActivity) :
		PermissionRequester() {
		
		private val activity: Activity = activity
		
		override fun shouldShowRationale(permission: String): Boolean {
			return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
		}
		
		override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
			val granted_arr =
				permissions.copyOf().filter {
					// Zero is PERMISSION_GRANTED, so granted_arr holds only the permissions still
					// missing, and only those are asked for.
					ContextCompat.checkSelfPermission(activity, it) != 0
				}.toTypedArray()
			ActivityCompat.requestPermissions(activity, granted_arr, requestCode)
		}
	}
}
