/*
 * Checks that the app's launcher entry resolves to IntroActivity, and that launching it with every
 * permission granted builds the splash views: four cloud images and one text image.
 */
package com.welvinor.brandsaferq.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.welvinor.brandsaferq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void launcherStartsWithPermissionsAndShowsSplash() {
        // Permissions are granted before the activity is built, so the launch starts with them
        // already held.
        com.welvinor.brandsaferq.Screens.grantAll();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match for the launcher intent, limited to this package; with no
        // match it throws instead of failing the assertion.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, PackageManager.MATCH_ALL).get(0);
        assertEquals(IntroActivity.class.getName(), launcher.activityInfo.name);

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        // Assumes the four cloud view ids are consecutive integers, so cloud0 + i reaches cloud0
        // to cloud3 for i = 0..3.
        for (int i = 0; i < 4; i++) {
            assertNotNull(activity.findViewById(R.id.iv_intro_anim_cloud0 + i));
        }
        assertNotNull(activity.findViewById(R.id.iv_intro_anim_text));
    }
}
