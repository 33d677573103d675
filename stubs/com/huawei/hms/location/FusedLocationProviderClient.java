// Stand-in for HMS location's FusedLocationProviderClient: no HMS Core here, so it has no fix and sends no updates.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    public Task<Location> getLastLocation() { return Task.forResult(null); }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) { return Task.forResult(null); }

    public Task<Void> disableBackgroundLocation() { return Task.forResult(null); }
}
