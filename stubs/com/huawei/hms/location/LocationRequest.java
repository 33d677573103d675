// Stand-in for HMS location's LocationRequest: priority and number of updates wanted.
package com.huawei.hms.location;

public class LocationRequest {
    private int priority = 100;

    public int getPriority() { return priority; }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) { return this; }
}
