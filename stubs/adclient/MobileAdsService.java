// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// The ads service interface: calls are accepted and do nothing.
package adclient;

import android.os.RemoteException;

public final class MobileAdsService {
    public void registerCallback(SettingsCallback callback) throws RemoteException {
    }

    public void setAdapterFactory(Object factory) throws RemoteException {
    }

    public void setRequestConfiguration(Object parcel) throws RemoteException {
    }
}
