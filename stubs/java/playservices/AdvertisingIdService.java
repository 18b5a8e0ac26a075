// Stand-in for Play services' advertising-id service: the binder that answers transaction 1 of
// the IAdvertisingIdService interface with the id it holds.
package playservices;

import android.os.Binder;
import android.os.Parcel;

public class AdvertisingIdService extends Binder {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private final String advertisingId;

    public AdvertisingIdService(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        reply.writeString(advertisingId);
        return true;
    }
}
