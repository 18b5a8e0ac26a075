// Stand-in for the AppsFlyer SDK's AppsFlyerRequestListener: the answer to a start or a logged
// event.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
