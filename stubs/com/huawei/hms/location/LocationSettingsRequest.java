// Stand-in for HMS location's LocationSettingsRequest: the requests whose settings are checked.
package com.huawei.hms.location;

public class LocationSettingsRequest {
    private LocationSettingsRequest() { }

    public static class Builder {
        public Builder addLocationRequest(LocationRequest request) { return this; }

        public LocationSettingsRequest build() { return new LocationSettingsRequest(); }
    }
}
