/*
 * Lists the sample projects bundled under the assets prefix. Once the sample pack is owned, a tap
 * hands the chosen sample to CalbeTecActivity.sJRA for import and closes the screen. Ownership
 * comes from a cached preference flag read in onCreate. While it is false, a tap sets up the
 * billing helper and queries the inventory for the single product id. It then either records an
 * existing purchase or starts the purchase flow. Neither path imports anything, so the user taps
 * again afterwards. The helper is created lazily and disposed in onDestroy.
 */
package org.calbetec.android;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Collections;

import org.calbetec.android.MyketBilling.IabException;
import org.calbetec.android.MyketBilling.IabHelper;
import org.calbetec.android.MyketBilling.IabResult;
import org.calbetec.android.MyketBilling.Inventory;
import org.calbetec.android.MyketBilling.Purchase;

public class SampleProjects extends AppCompatActivity {
    /**
     * Asset-relative folder in which each child entry is one sample. The same prefix is prepended
     * again to build the Uri passed for import.
     */
    public static final String PROJECTS_PREFIX = "HTML5/Projects/";
    private static final String publicKey = "YOUR_MYKET_RSA_PUBLIC_KEY";
    /**
     * Product id used both for the inventory query and for launching the purchase.
     */
    static final String sampleProjects = "sample_projects";
    IabHelper billingHelper;
    SharedPreferences prefs;
    boolean purchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_projects);
        // The purchase state is cached locally under "iB"
        SharedPreferences sharedPreferences = getSharedPreferences("bD", 0);
        this.prefs = sharedPreferences;
        this.purchased = sharedPreferences.getBoolean("iB", false);
        try {
            // list() returns only the names of the prefix's direct children, so each row is one
            // sample name without the prefix.
            final String[] samples = getAssets().list(PROJECTS_PREFIX);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, samples);
            ListView listView = findViewById(R.id.sampleProjectsListView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                    SampleProjects.this.onSampleClicked(samples, adapterView, view, position, id);
                }
            });
        } catch (IOException e) {
            // Rethrown unchecked, so a failed asset listing crashes the activity instead of
            // showing an empty list.
            throw new RuntimeException(e);
        }
    }

    /**
     * pos indexes the same samples array the adapter was built from, so the tapped row and the
     * imported name match.
     */
    private void onSampleClicked(String[] samples, AdapterView adapterView, View view, int pos, long id) {
        if (this.purchased) {
            // For a sample named Demo this parses "HTML5/Projects/Demo", a relative path with no
            // scheme.
            CalbeTecActivity.sJRA.receiveProject(Uri.parse(PROJECTS_PREFIX + samples[pos]));
            Toast.makeText(this, samples[pos] + " اضافه شد", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The helper is kept across taps, but startSetup runs again on every tap while purchased
        // is false.
        if (this.billingHelper == null) {
            this.billingHelper = new IabHelper(this, publicKey);
        }
        try {
            this.billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult iabResult) {
                    SampleProjects.this.onSetupFinished(iabResult);
                }
            });
        } catch (Exception e) {
            showConnectionError();
        }
    }

    private void onSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            showConnectionError();
            return;
        }
        try {
            // A synchronous query limited to this one product, with SKU details skipped. An
            // IabException from it is caught below.
            Inventory inv = this.billingHelper.queryInventory(false, Collections.singletonList(sampleProjects));
            if (inv.hasPurchase(sampleProjects)) {
                this.purchased = true;
                SharedPreferences.Editor e = this.prefs.edit();
                e.putBoolean("iB", this.purchased).apply();
                Toast.makeText(this, "این محصول از قبل خریداری شده", Toast.LENGTH_LONG).show();
                return;
            }
            // Request code 0 tags this purchase, and the outcome arrives through the listener.
            this.billingHelper.launchPurchaseFlow(this, sampleProjects, 0, new IabHelper.OnIabPurchaseFinishedListener() {
                @Override
                public void onIabPurchaseFinished(IabResult iabResult, Purchase purchase) {
                    SampleProjects.this.onPurchaseFinished(iabResult, purchase);
                }
            });
        } catch (IabException e) {
            showConnectionError();
        }
    }

    private void onPurchaseFinished(IabResult result, Purchase info) {
        // A failure leaves the flag and preference untouched, so the next tap repeats setup and
        // query.
        if (!result.isSuccess()) {
            Toast.makeText(this, "خرید انحام نشد", Toast.LENGTH_LONG).show();
            return;
        }
        this.purchased = true;
        SharedPreferences.Editor e = this.prefs.edit();
        e.putBoolean("iB", this.purchased).apply();
    }

    void showConnectionError() {
        Toast.makeText(this, "اتصال با مایکت برقرار نشد", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.billingHelper != null) {
            this.billingHelper.dispose();
        }
        // Clearing the field means a disposed helper is never reused by the lazy creation in
        // onSampleClicked.
        this.billingHelper = null;
    }
}
