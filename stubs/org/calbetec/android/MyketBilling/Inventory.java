// Stand-in for Myket's in-app billing, a billing service that is not rebuilt here.
package org.calbetec.android.MyketBilling;

import java.util.Set;

public class Inventory {
    final Set<String> purchases;

    Inventory(Set<String> purchases) {
        this.purchases = purchases;
    }

    public boolean hasPurchase(String sku) {
        return this.purchases.contains(sku);
    }
}
