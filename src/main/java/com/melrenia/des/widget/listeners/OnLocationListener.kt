/*
 * Turns Android location callbacks into an optional callback that receives longitude and latitude
 * as strings, logging each event. A new fix passes its coordinates, and a disabled provider passes
 * "-1" for both. Enabling a provider and status changes only log. The callback is a mutable
 * property, so callers can set or replace it after construction.
 */
package com.melrenia.des.widget.listeners

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson

class OnLocationListener(
        var onLocationChanged: ((long: String, lat: String) -> Unit)? = null

) : LocationListener {
    override fun onLocationChanged(location: Location) {
        LogUtils.logd("OnLocationListener--onLocationChanged:location=${toJson(location)}")
        // Longitude goes first, matching the lambda's (long, lat) parameter order, so callers must
        // not read the pair as lat/long.
        onLocationChanged?.invoke(location.longitude.toString(), location.latitude.toString())

        val locationManager = BaseApplication.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    }

    override fun onProviderDisabled(provider: String) {
        // "-1" for both coordinates marks the location as unavailable
        onLocationChanged?.invoke("-1", "-1")
        LogUtils.logd("OnLocationListener--onProviderDisabled :provider=${provider}")
    }

    override fun onProviderEnabled(provider: String) {
        LogUtils.logd("OnLocationListener--onProviderEnabled:provider=${provider}")

    }

    /**
     * Only the extras bundle is logged here; the status code and provider name are not passed to
     * the callback.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        LogUtils.logd("OnLocationListener--onStatusChanged:extras=${toJson(extras)}")
    }
}
