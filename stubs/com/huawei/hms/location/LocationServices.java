// Stand-in for HMS location's LocationServices: the location client and a settings check read from the system LocationManager.
package com.huawei.hms.location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import com.huawei.hmf.tasks.Task;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) { return new FusedLocationProviderClient(); }

    public static SettingsClient getSettingsClient(Activity activity) { return new SettingsClient(activity); }

    public static class SettingsClient {
        private final Context context;

        SettingsClient(Context context) { this.context = context; }

        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Always succeeds and only reports whether system location is on, while HMS fails the
            // check with a resolvable exception when settings are unmet.
            return Task.forResult(new LocationSettingsResponse(new LocationSettingsStates(lm != null && lm.isLocationEnabled())));
        }
    }

    public static class LocationSettingsResponse {
        private final LocationSettingsStates states;

        LocationSettingsResponse(LocationSettingsStates states) { this.states = states; }

        public LocationSettingsStates getLocationSettingsStates() { return states; }
    }

    public static class LocationSettingsStates {
        private final boolean locationUsable;
        private boolean hmsLocationUsable;

        LocationSettingsStates(boolean locationUsable) { this.locationUsable = locationUsable; }

        public boolean isLocationUsable() { return locationUsable; }

        public boolean isHMSLocationUsable() { return hmsLocationUsable; }

        public void setHmsLocationUsable(boolean usable) { hmsLocationUsable = usable; }
    }
}
