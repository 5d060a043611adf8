/*
 * Computes a basal metabolic rate from age, height, weight and gender, then daily calorie,
 * protein, carb and fat figures for keeping, losing and gaining weight. The two public methods
 * taking a View, BMR_CALCULATOR and Nutrition, are the entry points; each copies the current
 * inputs into the String fields. BMR_CALCULATOR hands off to Validation, which stores the rate in
 * the shared field meta, prints it in the BMR text view and reveals a result layout. Nutrition
 * requires that BMR text to be non-empty, builds every figure from meta, fills twelve text views
 * and opens BMR_Graph with the values as extras, so the BMR step must come first. Both paths stop
 * with a modal dialog when no network is active.
 */
package com.solrinix.admin.bmrculculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    EditText Age, Height, Weight;
    Spinner Gender, Activity_level;
    Button YOURBMR, NUT;
    /**
     * "Select" is the placeholder entry; Validation rejects it by exact string match, so these
     * labels and those checks must stay in step.
     */
    String[] genders = {"Select", "Male", "Female"};
    /**
     * Nutrition maps each of these exact labels to a multiplier, so renaming one here without
     * changing the matching equals check leaves level unset for it.
     */
    String[] Activity = {"Select", "Sedentary - Little or no exercise", "Lightly - 1-3 Times/Week"
            , "Moderately - 3-5 Times/Week"
            , "Very - 6-7 Times/Week"
            , "Extra - 1-2 Times/Day"};
    /**
     * meta holds the rate written by Validation and read by Nutrition; the other twelve are
     * recomputed on every Nutrition run.
     */
    Double meta, Current_calories, Loss_calories, Gain_calories, Current_protein, Loss_protein, Gain_protein,
            Current_carbs, Loss_carbs, Gain_carbs, Current_fats, Loss_fats, Gain_fats;
    /**
     * Raw input text captured at each button press; level holds the activity multiplier as text
     * until it is parsed.
     */
    String strBMR, StrAge, StrHeight, StrWeight, StrGender, StrActivity_level, level;
    /**
     * Suffix A shows the keep-weight figure, B the loss figure and C the gain figure, matching the
     * Current, Loss and Gain values set in Nutrition.
     */
    TextView BMR, Calories_A, Calories_B, Calories_C, Protein_A, Protein_B, Protein_C, Fats_A, Fats_B, Fats_C,
            Carbs_A, Carbs_B, Carbs_C;
    private AdView mAdView,mAdView2;
    View selectedView,selectedView2;
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A missing connection only shows a warning; setup continues, and the soft keyboard is
        // kept hidden only when a network is present.
        if (isNetworkConnected() == false) {
            Internet_checked_alert();
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//not showing softkeyboard at the start of app
        }
        MobileAds.initialize(this,"ca-app-pub-0000000000000000/0000000000");
        // Must run before the adapters below are attached, since Gender and Activity_level stay
        // null until the views are bound.
        Initialization();
        //gender
        ArrayAdapter genderAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, genders);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Gender.setAdapter(genderAdapter);
        //Activity
        ArrayAdapter activityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Activity);
        activityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Activity_level.setAdapter(activityAdapter);
        // Runs after setContentView because it looks up the ad views in the inflated layout.
        initialiseAd();
    }//onCreate ends

    /**
     * Binds every widget field once; all later methods read these fields and would fail on null if
     * this step were skipped.
     */
    public void Initialization() {
        Age = (EditText) findViewById(R.id.Age);
        Height = (EditText) findViewById(R.id.Height);
        Weight = (EditText) findViewById(R.id.Weight);
        Gender = (Spinner) findViewById(R.id.Spinner_gender);
        Activity_level = (Spinner) findViewById(R.id.Spinner_Activity_level1);
        YOURBMR = (Button) findViewById(R.id.YOURBMRIS);
        NUT = (Button) findViewById(R.id.Cal);
        BMR = (TextView) findViewById(R.id.BMR);
        Calories_A = (TextView) findViewById(R.id.CalA);
        Calories_B = (TextView) findViewById(R.id.CalB);
        Calories_C = (TextView) findViewById(R.id.CalC);
        Protein_A = (TextView) findViewById(R.id.ProA);
        Protein_B = (TextView) findViewById(R.id.ProB);
        Protein_C = (TextView) findViewById(R.id.ProC);
        Fats_A = (TextView) findViewById(R.id.FatA);
        Fats_B = (TextView) findViewById(R.id.FatB);
        Fats_C = (TextView) findViewById(R.id.FatC);
        Carbs_A = (TextView) findViewById(R.id.CarbsA);
        Carbs_B = (TextView) findViewById(R.id.CarbsB);
        Carbs_C = (TextView) findViewById(R.id.CarbsC);
    }

    /**
     * Snapshots the inputs, then Validation does all checking and the calculation; strBMR is
     * captured here too but is not read on this path.
     */
    public void BMR_CALCULATOR(View view) {
        StrAge = Age.getText().toString();
        StrHeight = Height.getText().toString();
        StrWeight = Weight.getText().toString();
        StrGender = Gender.getSelectedItem().toString();
        StrActivity_level = Activity_level.getSelectedItem().toString();
        strBMR = BMR.getText().toString();
        Validation();//Adapater's value have been compared in this Method
    }

    private void initialiseAd(){
        mAdView = (AdView)findViewById(R.id.adView);
        mAdView2 = (AdView)findViewById(R.id.adView2);
        // One request object is loaded into both banners.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView2.loadAd(adRequest);
    }
    /**
     * Shown by Nutrition when no BMR has been printed yet; the dialog cannot be dismissed by back
     * or outside taps, only by Okay, whose handler does nothing beyond closing it.
     */
    public void Alert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Follow the instruction !");
        alertDialog.setIcon(R.drawable.warningicon);
        // Setting Dialog Message
        alertDialog.setMessage("Please calculate your BMR first");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    public void Activity_level_Alert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Follow the instruction !");
        alertDialog.setIcon(R.drawable.warningicon);
        // Setting Dialog Message
        alertDialog.setMessage("Please select your activity level");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    public void Gender_Alert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setIcon(R.drawable.warningicon);
        alertDialog.setTitle("Follow the instruction !");
        // Setting Dialog Message
        alertDialog.setMessage("Please select your gender first");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Same non-cancelable pattern as the other alerts; it only informs and does not retry or close
     * the screen.
     */
    public void Internet_checked_alert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("No Internet Connection !");
        alertDialog.setIcon(R.drawable.warningicon);
        // Setting Dialog Message
        alertDialog.setMessage("It looks like your internet connection is off." + "Please turn it on and try again");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Counts any active network as connected; getActiveNetworkInfo returns null when there is
     * none, and no check is made that the network actually reaches the internet.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    public void Nutrition(View view) {
        StrAge = Age.getText().toString();
        StrHeight = Height.getText().toString();
        StrWeight = Weight.getText().toString();
        StrGender = Gender.getSelectedItem().toString();
        StrActivity_level = Activity_level.getSelectedItem().toString();
        strBMR = BMR.getText().toString();
        selectedView = Gender.getSelectedView();
        selectedView2 = Activity_level.getSelectedView();
        // When the gender spinner has no selected view, nothing happens and no message is shown.
        if (selectedView != null && selectedView instanceof TextView) {
            MobileAds.initialize(this,"ca-app-pub-0000000000000000/0000000000");
            if (isNetworkConnected() == false) {
                Internet_checked_alert();
            } else {
                // Checks run in order (printed BMR, weight, activity level), and the first failing
                // one shows its message and ends the handler.
                if (strBMR.isEmpty()) {
                    Alert();
                } else if (StrWeight.isEmpty()) {
                    Weight.setError("Please enter your weight (Kg)");
                } else {
                    if (StrActivity_level.equals("Select")) {
                        Activity_level_Alert();
                    } else {
                        if (StrActivity_level != "Select") {
                            // Each label maps to a multiplier kept as text and parsed below, for
                            // example "Lightly - 1-3 Times/Week" gives 1.375.
                            if (StrActivity_level.equals("Sedentary - Little or no exercise")) {
                                level = "1";
                            } else if (StrActivity_level.equals("Lightly - 1-3 Times/Week")) {
                                level = "1.375";
                            } else if (StrActivity_level.equals("Moderately - 3-5 Times/Week")) {
                                level = "1.55";
                            } else if (StrActivity_level.equals("Very - 6-7 Times/Week")) {
                                level = "1.725";
                            } else if (StrActivity_level.equals("Extra - 1-2 Times/Day")) {
                                level = "1.9";
                            }

                            // Example: meta 1899.662 with level 1.375 gives 2612.04 current, times
                            // 0.85 gives 2220.23 for loss, times 1.15 gives 3003.85 for gain.
                            Current_calories = meta * Float.parseFloat(level);
                            Loss_calories = Current_calories * 0.85;
                            Gain_calories = Current_calories * 1.15;

                            // Protein is weight in kg times 2.204, one gram per pound; 70 kg gives
                            // 154.28, the loss figure equals the current one, and the gain figure
                            // is 1.5 times that, 231.42.
                            Current_protein = Float.parseFloat(StrWeight) * 2.204;
                            Loss_protein = Float.parseFloat(StrWeight) * 2.204;
                            Gain_protein = (Float.parseFloat(StrWeight) * 2.204) * 1.5;

                            // Carbs take a share of calories at 4 kcal per gram: 30% for current
                            // and gain, 15% for loss; 2612.04 × 0.30 / 4 = 195.90.
                            Current_carbs = ((Current_calories * 0.30) / 4);
                            Loss_carbs = ((Loss_calories * 0.15) / 4);
                            Gain_carbs = ((Gain_calories * 0.30) / 4);

                            // Fat gets the calories left after protein and carbs at 9 kcal per
                            // gram: (2612.04 − 617.12 − 783.61) / 9 ≈ 134.59; nothing clamps the
                            // result, so it goes negative when protein and carbs exceed the
                            // calories.
                            Current_fats = ((Current_calories - Current_protein * 4 - Current_carbs * 4) / 9);
                            Loss_fats = ((Loss_calories - Loss_protein * 4 - Loss_carbs * 4) / 9);
                            Gain_fats = ((Gain_calories - Gain_protein * 4 - Gain_carbs * 4) / 9);

                            // String.format uses the default locale, so the decimal separator may
                            // be a comma on some devices.
                            Calories_A.setText(String.format("%.2f", Current_calories));
                            Calories_B.setText(String.format("%.2f", Loss_calories));
                            Calories_C.setText(String.format("%.2f", Gain_calories));

                            Protein_A.setText(String.format("%.2f", Current_protein));
                            Protein_B.setText(String.format("%.2f", Loss_protein));
                            Protein_C.setText(String.format("%.2f", Gain_protein));

                            Fats_A.setText(String.format("%.2f", Current_fats));
                            Fats_B.setText(String.format("%.2f", Loss_fats));
                            Fats_C.setText(String.format("%.2f", Gain_fats));

                            Carbs_A.setText(String.format("%.2f", Current_carbs));
                            Carbs_B.setText(String.format("%.2f", Loss_carbs));
                            Carbs_C.setText(String.format("%.2f", Gain_carbs));

                            // The receiving activity must read these exact keys; the rate itself
                            // travels under "BMR".
                            Intent myIntent = new Intent(this, BMR_Graph.class);
                            myIntent.putExtra("Current_calories", Current_calories);
                            myIntent.putExtra("Loss_calories", Loss_calories);
                            myIntent.putExtra("Gain_calories", Gain_calories);
                            myIntent.putExtra("Current_protein", Current_protein);
                            myIntent.putExtra("Loss_protein", Loss_protein);
                            myIntent.putExtra("Gain_protein", Gain_protein);
                            myIntent.putExtra("Current_carbs", Current_carbs);
                            myIntent.putExtra("Loss_carbs", Loss_carbs);
                            myIntent.putExtra("Gain_carbs", Gain_carbs);
                            myIntent.putExtra("Current_fats", Current_fats);
                            myIntent.putExtra("Loss_fats", Loss_fats);
                            myIntent.putExtra("BMR", meta);
                            myIntent.putExtra("Gain_fats", Gain_fats);
                            startActivity(myIntent);
                        } else {
                            Alert();
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks age, height, weight and gender in that order; the first empty or unselected one gets
     * an error marker and ends the method without touching meta.
     */
    public void Validation() {
        selectedView = Gender.getSelectedView();
        selectedView2 = Activity_level.getSelectedView();
        linearLayout = (LinearLayout)findViewById(R.id.l4D);
        if (selectedView != null && selectedView instanceof TextView) {
            TextView selectedTextView = (TextView) selectedView; // selected item
            MobileAds.initialize(this,"ca-app-pub-0000000000000000/0000000000");
            if (isNetworkConnected() == false) {
                Internet_checked_alert();
            } else {
                if (StrAge.isEmpty()) {
                    Age.setError("Please enter your age (Year's)");
                } else {

                    if (StrHeight.isEmpty()) {
                        Height.setError("Please enter your height (Cm)");
                    } else {
                        if (StrWeight.isEmpty()) {
                            Weight.setError("Please enter your weight (Kg)");
                        } else {
                            if (StrGender.equals("Select")) {
                                // Marks the spinner's displayed text with an error and also opens
                                // a dialog, since a spinner shows no inline error prompt on its
                                // own.
                                selectedTextView.setError("Please select your gender");
                                Gender_Alert();
                            } else {
                                MobileAds.initialize(this,"ca-app-pub-0000000000000000/0000000000");
                                if (StrGender == "Male") {
                                    //BMR 88.362 + (13.397 × weight in kg) + (5.799 × height in cm) - (5.677 × age in years)
                                    meta = 88.362 + (13.397 * Float.parseFloat(StrWeight)) + (5.799 * Float.parseFloat(StrHeight)) - (5.677 * Float.parseFloat(StrAge));
                                } else if (StrGender == "Female") {
                                    // Example: 60 kg, 165 cm, 30 years gives 447.593 + 554.82 +
                                    // 511.17 − 129.9 = 1383.683.
                                    meta = 447.593 + (9.247 * Float.parseFloat(StrWeight)) + (3.098 * Float.parseFloat(StrHeight)) - (4.330 * Float.parseFloat(StrAge));
                                } else {
                                    meta = null;
                                }
                                BMR.setText(String.valueOf(meta));
                                // Prints two decimals; Nutrition treats this non-empty text as
                                // proof that meta has been set.
                                BMR.setText(String.format("%.2f", meta));
                                // Reveals the layout holding the next step once a rate has been
                                // shown.
                                linearLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }
}
