/*
 * Holds a device's package name, push token and device id. toString joins them with '|', so an
 * unset token gives "pkg|null|id".
 */
package push.task;

/**
 * 设备信息
 */
public class DeviceInfo2 {

    /**
     * 应用包名
     */
    public String packageName;

    /**
     * Push Token
     */
    public String token;

    /**
     * 设备ID
     */
    public String deviceId;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(packageName);
        builder.append('|');
        builder.append(token);
        builder.append('|');
        builder.append(deviceId);
        return builder.toString();
    }
}
