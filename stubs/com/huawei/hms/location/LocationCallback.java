// Stand-in for HMS location's LocationCallback: receives location updates.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) { }
}
