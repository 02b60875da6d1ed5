/*
 * Shared hub that watches network connectivity and publishes connection, authorization and
 * forbidden-access signals as LiveData and coroutine flows. The connectivity subscription starts
 * in the constructor and reads App.instance, so the bus can only be built after App.onCreate has
 * set it.
 */
package com.app.shtab.di

import android.annotation.SuppressLint
import android.net.NetworkInfo
import androidx.lifecycle.MutableLiveData
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("CheckResult")
class AppBus {

    internal val scope = CoroutineScope(Dispatchers.IO)

    val connected = MutableLiveData(true)

    /**
     * Has no replay, so an emitted value reaches only collectors active at that moment; emits run
     * in scope because emit suspends until every collector has taken the value.
     */
    val connectionFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private fun setIsConnected(value: Boolean) {
        scope.launch {
            connectionFlow.emit(value)
        }
    }

    val authorizedFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    fun setIsAuthorized(value: Boolean) {
        scope.launch {
            authorizedFlow.emit(value)
        }
    }

    val eventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    /**
     * Both setters change it inside a launched coroutine, so the new value becomes visible when
     * that coroutine runs, not when the call returns.
     */
    val forbiddenState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun sendForbiddenEvent() {
        scope.launch {
            forbiddenState.value = true
        }
    }

    fun completeForbidden() {
        scope.launch {
            forbiddenState.value = false
        }
    }

    init {
        Timber.d("create appbus")
        ReactiveNetwork
            .observeNetworkConnectivity(App.instance)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only a CONNECTED state emits to connectionFlow; every other state just posts
                    // false to connected.
                    when(it.state()) {
                        NetworkInfo.State.CONNECTED -> {
                            connected.postValue(true)
                            setIsConnected(true)
                            Timber.d("CONNECTED")
                        }
                        else -> {
                            connected.postValue(false)
                            Timber.d("DISCONNECTED")
                        }
                    }
                },
                {

                },
            )
    }
}
