package com.solrinix.admin.bmrculculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsTheForm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals("Age", ((TextView) activity.findViewById(R.id.Age)).getHint().toString());
        Spinner gender = (Spinner) activity.findViewById(R.id.Spinner_gender);
        assertEquals(3, gender.getCount());
        assertEquals("Female", gender.getItemAtPosition(2));
        Spinner level = (Spinner) activity.findViewById(R.id.Spinner_Activity_level1);
        assertEquals(6, level.getCount());
        assertEquals("Select", ((TextView) level.getSelectedView()).getText().toString());
        assertTrue(activity.findViewById(R.id.adView).getTag() instanceof AdRequest);
        assertTrue(activity.findViewById(R.id.adView2).getTag() instanceof AdRequest);
    }
}
