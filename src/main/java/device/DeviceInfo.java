package device;

public class DeviceInfo {
    public static boolean cacheEnabled = true;
    public static String getDeviceId() { return "ember"; }
}
