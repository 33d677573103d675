/*
 * Requests ACCESS_NETWORK_STATE through RxPermissions and, once granted, registers a
 * NetworkCallbackImpl for the given activity with the connectivity service. A lifecycle observer
 * unregisters that callback in the activity's onDestroy, so the callback lives only as long as the
 * activity. If the permission is denied or the request errors, nothing is registered and the error
 * is swallowed.
 */
package com.melrenia.des.utils

import android.Manifest
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.activity.BaseMainActivity

class NetHelper(){
    companion object {
        fun registerNet(activity:BaseMainActivity) {
            //动态适配Android 6.0 以上的动态权限，使用RxPermission控制
            val rxPermissions = RxPermissions(activity)
            // The callback runs only after the user or system answers; a false result leaves the
            // activity without network callbacks.
            rxPermissions.request(Manifest.permission.ACCESS_NETWORK_STATE).subscribe({
                if (it) {
                    //注册监听
                    val registerNetworkCallback: NetworkCallback = NetworkCallbackImpl(activity)
                    //获取ConnectivityManager
                    val connectivityManager = activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    connectivityManager.registerNetworkCallback(
                            NetworkRequest.Builder().build(),
                            registerNetworkCallback
                    )
                    // Without this observer the registered callback would keep holding the
                    // activity after it is destroyed; each registerNet call adds its own callback
                    // and observer, so calling it twice gives two notifications per change.
                    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            connectivityManager.unregisterNetworkCallback(registerNetworkCallback)
                        }
                    })
                }
            }) { throwable: Throwable? -> }
        }
    }
}
