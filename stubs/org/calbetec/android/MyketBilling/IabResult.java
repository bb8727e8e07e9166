// Stand-in for Myket's in-app billing, a billing service that is not rebuilt here.
package org.calbetec.android.MyketBilling;

public class IabResult {
    final boolean success;

    IabResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return this.success;
    }
}
