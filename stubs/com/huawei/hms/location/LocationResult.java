// Stand-in for HMS location's LocationResult: the fixes delivered to a LocationCallback (none without HMS Core).
package com.huawei.hms.location;

import android.location.Location;
import java.util.Collections;
import java.util.List;

public class LocationResult {
    public List<Location> getLocations() { return Collections.emptyList(); }

    public Location getLastLocation() { return null; }

    public List<Location> getHwLocationList() { return Collections.emptyList(); }

    public Location getLastHWLocation() { return null; }
}
