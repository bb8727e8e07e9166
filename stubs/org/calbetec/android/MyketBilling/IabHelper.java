// Stand-in for Myket's in-app billing, a billing service that is not rebuilt here.
// It answers unpaid; the store is reached when the Myket app is installed.
package org.calbetec.android.MyketBilling;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
    // Bought SKUs: only tests add to them
    static final Set<String> owned = new HashSet<>();
    Context context;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public IabHelper(Context context, String base64PublicKey) {
        this.context = context;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        boolean reached = true;
        try {
            this.context.getPackageManager().getPackageInfo("ir.mservices.market", 0);
        } catch (PackageManager.NameNotFoundException e) {
            reached = false;
        }
        listener.onIabSetupFinished(new IabResult(reached));
    }

    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        if (this.context == null) {
            throw new IabException();
        }
        return new Inventory(new HashSet<>(owned));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        listener.onIabPurchaseFinished(new IabResult(false), null);
    }

    public void dispose() {
        this.context = null;
    }
}
