/*
 * Handles the finished fetch of a push token and, when the token is new or the saved one is
 * inactive, sends it through the push token manager.
 */
package com.app.shtab.push

import com.app.shtab.services.ShtabSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class TokenCompleteListener(private val tokenData: ShtabSettings.TokenData, private val tokenManager: PushTokenManager) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            // A failed task sends nothing.
            if (!tokenData.active || task.result != tokenData.token) {
                val token: String = task.result
                tokenManager.launch(tokenManager.launchContext) { tokenManager.sendPushToken(token) }
            }
        }
    }
}
