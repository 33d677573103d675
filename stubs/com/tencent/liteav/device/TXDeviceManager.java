// Stand-in for the LiteAV SDK's device manager (com.tencent.liteav.device.TXDeviceManager): there is no camera to switch.
package com.tencent.liteav.device;

public class TXDeviceManager {
    public int switchCamera(boolean frontCamera) {
        return 0;
    }
}
