// Stand-in for Myket's in-app billing, a billing service that is not rebuilt here.
package org.calbetec.android.MyketBilling;

public class Purchase {
}
