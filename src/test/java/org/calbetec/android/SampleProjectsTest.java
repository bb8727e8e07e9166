/*
 * Drives the sample-projects flow under Robolectric, starting at the launcher. openSampleProjects
 * clicks the launcher's view and builds SampleProjects from the intent that click started, and
 * tapSample clicks a list row. The tests check the list against the files in the assets folder,
 * the copy made when flag iB is set in preferences bD, the toasts after failed and already-owned
 * purchases, and that destroying the screen disposes its billing helper. Owned SKUs sit in a
 * static set shared by all tests, so forgetPurchases empties it after each one.
 */
package org.calbetec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.calbetec.android.MyketBilling.IabException;
import org.calbetec.android.MyketBilling.IabHelper;
import org.calbetec.android.MyketBilling.StoreForTests;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SampleProjectsTest {
    /**
     * Relative, so it resolves against the working directory and the tests must run from the
     * module directory.
     */
    final File projects = new File("src/main/assets/HTML5/Projects");
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bD", 0);

    @After
    public void forgetPurchases() {
        StoreForTests.ownedSkus.clear();
    }

    // The user starts the app at its launcher and taps its button
    ActivityController<SampleProjects> openSampleProjects() {
        CalbeTecActivity launcher = Robolectric.buildActivity(CalbeTecActivity.class).setup().get();
        // Confirms that onCreate published this instance, which later assertions read files
        // through.
        assertSame(launcher, CalbeTecActivity.sJRA);
        ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Robolectric only records the started intent, so the next screen is built from it by
        // hand.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SampleProjects.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SampleProjects.class, intent).setup();
    }

    ListView tapSample(SampleProjects screen, int position) {
        ListView list = screen.findViewById(R.id.sampleProjectsListView);
        // Passes a null view and uses the position as the row id.
        list.performItemClick(null, position, position);
        return list;
    }

    void installMyket() {
        PackageInfo myket = new PackageInfo();
        myket.packageName = "ir.mservices.market";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(myket);
    }

    @Test
    public void launcherOpensScreenListingEverySample() {
        ListView list = openSampleProjects().get().findViewById(R.id.sampleProjectsListView);
        String[] shipped = this.projects.list();
        // File.list gives no fixed order, so the names are sorted to match the alphabetical order
        // the screen is expected to show.
        Arrays.sort(shipped);
        assertEquals(shipped.length, list.getCount());
        for (int i = 0; i < shipped.length; i++) {
            assertEquals(shipped[i], list.getItemAtPosition(i));
        }
    }

    @Test
    public void boughtSampleIsAddedToTheAppsProjects() throws Exception {
        // commit writes synchronously, so the flag is set before the screen opens.
        this.prefs.edit().putBoolean("iB", true).commit();
        SampleProjects screen = openSampleProjects().get();
        String name = (String) tapSample(screen, 1).getItemAtPosition(1);
        File files = CalbeTecActivity.sJRA.getFilesDir();
        assertArrayEquals(new String[] {name}, files.list());
        assertArrayEquals(Files.readAllBytes(new File(this.projects, name).toPath()), Files.readAllBytes(new File(files, name).toPath()));
        assertEquals(name + " اضافه شد", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unpaidPurchaseIsNotCached() {
        SampleProjects screen = openSampleProjects().get();
        // The store package is absent here, so billing setup fails and the first toast appears.
        // Once it is installed, setup succeeds but the purchase flow still reports failure, which
        // gives the second toast.
        tapSample(screen, 0);
        assertEquals("اتصال با مایکت برقرار نشد", ShadowToast.getTextOfLatestToast());
        installMyket();
        tapSample(screen, 0);
        assertEquals("خرید انحام نشد", ShadowToast.getTextOfLatestToast());
        assertFalse(this.prefs.getBoolean("iB", false));
        assertEquals(0, CalbeTecActivity.sJRA.getFilesDir().list().length);
    }

    @Test
    public void ownedPurchaseIsCached() {
        installMyket();
        // The inventory query then reports this SKU, so the screen saves iB as true without a
        // purchase.
        StoreForTests.ownedSkus.add("sample_projects");
        tapSample(openSampleProjects().get(), 0);
        assertEquals("این محصول از قبل خریداری شده", ShadowToast.getTextOfLatestToast());
        assertTrue(this.prefs.getBoolean("iB", false));
    }

    @Test
    public void leavingTheScreenDisposesBilling() {
        ActivityController<SampleProjects> controller = openSampleProjects();
        tapSample(controller.get(), 0);
        IabHelper helper = controller.get().billingHelper;
        controller.destroy();
        // dispose clears the helper's context, so a later query throws, which shows that
        // destroying the screen called dispose.
        assertThrows(IabException.class, () -> helper.queryInventory(false, null));
    }
}
