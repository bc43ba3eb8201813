// Stand-in for the Xiaomi game-center SDK (a sign-in and billing service, not rebuilt here): one
// offline purchase.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOffline {

    private String cpOrderId;
    private String productCode;
    private int count;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "order=" + cpOrderId + " product=" + productCode + " count=" + count;
    }
}
