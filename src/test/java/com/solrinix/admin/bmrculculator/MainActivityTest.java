/*
 * Tests the BMR form with Robolectric and provides the helpers that the other test classes reuse
 * to launch it, fill it, press buttons and read fields, errors and dialogs. Each helper that
 * changes the UI idles the main looper afterwards, so posted work has run before anything is read.
 * The tests cover startup, the offline warning, the BMR for each gender, the order in which inputs
 * are checked, and the nutrition values for each activity level.
 */
package com.solrinix.admin.bmrculculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The twelve nutrition values, on both screens. */
    static final int[] VALUES = {R.id.CalA, R.id.CalB, R.id.CalC, R.id.ProA, R.id.ProB, R.id.ProC,
            R.id.CarbsA, R.id.CarbsB, R.id.CarbsC, R.id.FatA, R.id.FatB, R.id.FatC};

    /** Starts the launcher activity that the manifest names, as Android would. */
    static MainActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager makes the tests fail if the manifest
        // stops naming a MainActivity, because asSubclass throws ClassCastException for any other
        // class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch).setup().get();
    }

    /** Types the fields and picks the spinners' items by their text; a null leaves a field empty or a spinner on "Select". */
    static void enter(MainActivity main, String age, String height, String weight, String gender, String level) {
        ((EditText) main.findViewById(R.id.Age)).setText(age);
        ((EditText) main.findViewById(R.id.Height)).setText(height);
        ((EditText) main.findViewById(R.id.Weight)).setText(weight);
        pick((Spinner) main.findViewById(R.id.Spinner_gender), gender);
        pick((Spinner) main.findViewById(R.id.Spinner_Activity_level1), level);
    }

    static void pick(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Every item is compared, so with duplicate texts the last match wins, and with no
            // match the selection stays as it was.
            if (spinner.getItemAtPosition(i).equals(text == null ? "Select" : text)) {
                spinner.setSelection(i);
            }
        }
        // Lets work posted by setSelection run before the caller reads the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // This way the click's results, such as dialogs and errors, can be read as soon as this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static String dialogTitle() {
        // Reads the title through the AppCompat alertTitle id; with no dialog shown,
        // getLatestDialog is null and this throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String error(MainActivity main, int id) {
        CharSequence error = ((TextView) main.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void startShowsTheForm() throws Exception {
        MainActivity main = start();
        assertEquals("Age", ((TextView) main.findViewById(R.id.Age)).getHint().toString());
        Spinner gender = (Spinner) main.findViewById(R.id.Spinner_gender);
        assertEquals(3, gender.getCount());
        assertEquals("Female", gender.getItemAtPosition(2));
        Spinner level = (Spinner) main.findViewById(R.id.Spinner_Activity_level1);
        assertEquals(6, level.getCount());
        assertEquals("Select", ((TextView) level.getSelectedView()).getText().toString());
        assertTrue(main.findViewById(R.id.adView).getTag() instanceof AdRequest);
        assertTrue(main.findViewById(R.id.adView2).getTag() instanceof AdRequest);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineStartAndButtonsShowTheWarning() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network must be cleared before start so that the app is already offline when it
        // launches.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = start();
        // 0 is not a button: that pass checks the dialog shown at launch without clicking, while
        // each real button must open a new warning even with valid input.
        for (int button : new int[] {0, R.id.YOURBMRIS, R.id.Cal}) {
            Dialog before = ShadowDialog.getLatestDialog();
            if (button != 0) {
                enter(main, "30", "180", "80", "Male", "Moderately - 3-5 Times/Week");
                click(main, button);
                assertNotSame(before, ShadowDialog.getLatestDialog());
            }
            assertEquals("No Internet Connection !", dialogTitle());
            assertTrue(dialogMessage().startsWith("It looks like your internet connection is off."));
        }
        // The BMR text stays empty offline even though the form was valid.
        assertEquals("", text(main, R.id.BMR));
    }

    @Test
    public void calculateBmrForAMan() throws Exception {
        MainActivity main = start();
        // A null level shows that the BMR button needs no activity level.
        enter(main, "30", "180", "80", "Male", null);
        click(main, R.id.YOURBMRIS);
        assertEquals("2033.63", text(main, R.id.BMR));
        // l4D is shown after a successful calculation and stays GONE while a field is missing, as
        // the empty-field test checks.
        assertEquals(View.VISIBLE, main.findViewById(R.id.l4D).getVisibility());
    }

    @Test
    public void eachEmptyFieldIsReportedInTurn() throws Exception {
        MainActivity main = start();
        String[][] forms = {{"", "", ""}, {"30", "", ""}, {"30", "180", ""}};
        String[] errors = {"Please enter your age (Year's)", "Please enter your height (Cm)", "Please enter your weight (Kg)"};
        int[] fields = {R.id.Age, R.id.Height, R.id.Weight};
        for (int i = 0; i < forms.length; i++) {
            enter(main, forms[i][0], forms[i][1], forms[i][2], "Male", null);
            click(main, R.id.YOURBMRIS);
            // Only the first empty field gets an error: for {30, "", ""}, Height reports and
            // Weight stays null, and earlier fields are not checked again.
            for (int f = i; f < fields.length; f++) {
                assertEquals(f == i ? errors[i] : null, error(main, fields[f]));
            }
        }
        assertEquals("", text(main, R.id.BMR));
        assertEquals(View.GONE, main.findViewById(R.id.l4D).getVisibility());
    }

    @Test
    public void genderDecidesTheFormula() throws Exception {
        MainActivity main = start();
        // A null gender leaves the spinner on Select, which is reported both on the selected item
        // and in a dialog.
        enter(main, "25", "165", "60", null, null);
        click(main, R.id.YOURBMRIS);
        View item = ((Spinner) main.findViewById(R.id.Spinner_gender)).getSelectedView();
        assertEquals("Please select your gender", ((TextView) item).getError().toString());
        assertEquals("Please select your gender first", dialogMessage());
        assertEquals("", text(main, R.id.BMR));
        enter(main, "25", "165", "60", "Female", null);
        click(main, R.id.YOURBMRIS);
        assertEquals("1405.33", text(main, R.id.BMR));
    }

    @Test
    public void nutritionNeedsABmrAndALevel() throws Exception {
        MainActivity main = start();
        enter(main, "30", "180", "80", "Male", "Moderately - 3-5 Times/Week");
        // Cal before any BMR is calculated is refused with a dialog, even though every input is
        // filled.
        click(main, R.id.Cal);
        assertEquals("Please calculate your BMR first", dialogMessage());
        enter(main, "30", "180", "80", "Male", null);
        click(main, R.id.YOURBMRIS);
        click(main, R.id.Cal);
        assertEquals("Please select your activity level", dialogMessage());
        // getNextStartedActivity consumes the queue, so each null shows that this particular press
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Cal checks the fields again: with a BMR already shown, an empty weight still stops it
        // with a field error and no launch.
        enter(main, "30", "180", "", "Male", "Moderately - 3-5 Times/Week");
        click(main, R.id.Cal);
        assertEquals("Please enter your weight (Kg)", error(main, R.id.Weight));
        assertNull(shadowOf(main).getNextStartedActivity());
        enter(main, "30", "180", "80", "Male", "Moderately - 3-5 Times/Week");
        click(main, R.id.Cal);
        String[] shown = new String[12];
        for (int i = 0; i < VALUES.length; i++) {
            shown[i] = text(main, VALUES[i]);
        }
        // The form keeps two decimals, for example CalA 3152.13 for the BMR 2033.63 at this level,
        // while the results screen rounds them.
        assertEquals("[3152.13, 2679.31, 3624.95, 176.32, 176.32, 264.48, 236.41, 100.47, 271.87, 166.80, 174.68, 164.39]",
                Arrays.toString(shown));
        assertEquals(BMR_Graph.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachActivityLevelHasItsFactor() throws Exception {
        MainActivity main = start();
        enter(main, "30", "180", "80", "Male", null);
        click(main, R.id.YOURBMRIS);
        Spinner level = (Spinner) main.findViewById(R.id.Spinner_Activity_level1);
        // There is one value per item after Select, and dividing each by the BMR 2033.63 gives
        // about 1, 1.375, 1.55, 1.725 and 1.9.
        String[] calories = {"2033.63", "2796.24", "3152.13", "3508.02", "3863.90"};
        for (int i = 0; i < calories.length; i++) {
            // Position 0 is the Select item, so i + 1 walks the five real levels in order while
            // the BMR from the single press stays in place.
            pick(level, (String) level.getItemAtPosition(i + 1));
            click(main, R.id.Cal);
            assertEquals(calories[i], text(main, R.id.CalA));
        }
    }
}
