/*
 * Runs the app once with values taken from system properties and prints whatever the screens show:
 * field errors, dialog messages and the BMR. If the nutrition button started the results screen,
 * the values there are printed too. Only non-empty texts are printed, so an accepted run shows
 * values and a rejected one shows errors.
 */
package com.solrinix.admin.bmrculculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric with a user's input and prints what its screens show:
 * mvn -q test -Dtest=Launcher -Dage=30 -Dheight=180 -Dweight=80 -Dgender=Male -Dactivity="Moderately - 3-5 Times/Week"
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws Exception {
        MainActivity main = MainActivityTest.start();
        // Missing numeric properties become empty fields, while a missing gender or activity stays
        // null, which leaves that spinner on "Select".
        MainActivityTest.enter(main, System.getProperty("age", ""), System.getProperty("height", ""),
                System.getProperty("weight", ""), System.getProperty("gender"), System.getProperty("activity"));
        press(main, R.id.YOURBMRIS);
        for (int field : new int[] {R.id.Age, R.id.Height, R.id.Weight}) {
            print(main.getResources().getResourceEntryName(field) + " error", MainActivityTest.error(main, field));
        }
        // The gender error sits on the spinner's selected item view, not on the spinner itself.
        TextView gender = (TextView) ((Spinner) main.findViewById(R.id.Spinner_gender)).getSelectedView();
        print("Gender error", gender.getError());
        show(main, new int[] {R.id.BMR});
        press(main, R.id.Cal);
        show(main, MainActivityTest.VALUES);
        Intent results = shadowOf(main).getNextStartedActivity();
        // This is null when Cal was refused, for example with no BMR yet or no activity level, and
        // then only the form's texts are printed.
        if (results != null) {
            System.out.println("Results screen (BMR_Graph):");
            BMR_Graph graph = Robolectric.buildActivity(BMR_Graph.class, results).setup().get();
            show(graph, new int[] {R.id.BMR});
            show(graph, MainActivityTest.VALUES);
        }
    }

    /** Presses a button, then prints the message of the dialog it opened, if any. */
    static void press(MainActivity main, int button) {
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivityTest.click(main, button);
        // Dialogs are compared by identity, so only a new latest dialog counts as opened by this
        // press; otherwise an older dialog's message would be printed again.
        if (ShadowDialog.getLatestDialog() != before) {
            print("Dialog", MainActivityTest.dialogMessage());
        }
    }

    static void show(Activity screen, int[] ids) {
        for (int id : ids) {
            print(screen.getResources().getResourceEntryName(id), ((TextView) screen.findViewById(id)).getText());
        }
    }

    static void print(String label, CharSequence value) {
        if (value != null && value.length() > 0) {
            System.out.println(label + ": " + value);
        }
    }
}
