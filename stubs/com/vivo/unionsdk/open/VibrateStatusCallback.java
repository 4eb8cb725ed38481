// Stand-in for the vivo union SDK: the sign-in, billing and phone-feature service is not rebuilt here.
package com.vivo.unionsdk.open;

public interface VibrateStatusCallback {

    void onReceivedVibrateStatus(int statusCode);
}
