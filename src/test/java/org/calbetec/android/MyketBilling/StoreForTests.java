package org.calbetec.android.MyketBilling;

import java.util.Set;

// Lets tests make a SKU owned by the billing stand-in
public class StoreForTests {
    public static final Set<String> ownedSkus = IabHelper.owned;
}
