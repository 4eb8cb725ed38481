// Stand-in for the vivo union SDK: the sign-in, billing and phone-feature service is not rebuilt here.
package com.vivo.unionsdk.open;

public class OrderResultInfo {

    private final String transNo;

    OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }

    @Override
    public String toString() {
        return transNo;
    }
}
