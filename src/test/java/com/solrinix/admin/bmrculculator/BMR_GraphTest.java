/*
 * Drives the form through MainActivityTest's helpers with a valid male entry and presses the BMR
 * and nutrition buttons. It then builds the results screen from the Intent the form started and
 * checks its texts, its ad views and its up navigation.
 */
package com.solrinix.admin.bmrculculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BMR_GraphTest {
    @Test
    public void resultsScreenShowsTheRoundedValuesAndGoesUp() throws Exception {
        MainActivity main = MainActivityTest.start();
        MainActivityTest.enter(main, "30", "180", "80", "Male", "Moderately - 3-5 Times/Week");
        MainActivityTest.click(main, R.id.YOURBMRIS);
        MainActivityTest.click(main, R.id.Cal);
        // getNextStartedActivity hands over the Intent queued by the Cal click, so the screen is
        // created as that launch would create it.
        BMR_Graph results = Robolectric.buildActivity(BMR_Graph.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // These follow the order of VALUES, and each is the form's two-decimal value rounded to a
        // whole number: 3624.95 becomes 3625 and 100.47 becomes 100.
        String[] expected = {"3152", "2679", "3625", "176", "176", "264", "236", "100", "272", "167", "175", "164"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) results.findViewById(MainActivityTest.VALUES[i])).getText().toString());
        }
        assertEquals("2033.63", ((TextView) results.findViewById(R.id.BMR)).getText().toString());
        assertTrue(results.findViewById(R.id.adView).getTag() instanceof AdRequest);
        assertTrue(results.findViewById(R.id.adView2).getTag() instanceof AdRequest);
        // The home (up) item must be handled and must finish the screen.
        assertTrue(shadowOf(results).clickMenuItem(android.R.id.home));
        assertTrue(results.isFinishing());
    }
}
