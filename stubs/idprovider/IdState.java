// Stand-in for the state of the vendor "OUID" identity SDK wrapped by device.identity.DeviceIdentity.
package idprovider;

/** Whether the identity SDK was set up and whether the device supports it. */
public final class IdState {
    public static boolean initialized;
    public static boolean supported;

    private IdState() {
    }
}
