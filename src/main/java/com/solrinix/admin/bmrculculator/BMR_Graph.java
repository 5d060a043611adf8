/*
 * Shows a results screen of calorie, protein, fat and carb figures in three columns (current,
 * loss, gain) plus a BMR value, all taken from the launching intent's extras. onCreate binds the
 * views, reads the extras into fields, writes the formatted numbers into the views, then loads two
 * banner ads. This order is required: the TextViews and AdViews are only non-null after
 * Initialization runs. Setting_values must follow Getting_values, or every view shows zero.
 */
package com.solrinix.admin.bmrculculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class BMR_Graph extends AppCompatActivity {
    /**
     * Filled only by Getting_values; each stays 0.0 until then.
     */
    double Current_calorie,Loss_calorie,Gain_calorie,BMR_Value;
    double Current_pro,Loss_pro,Gain_pro;
    double Current_carb,Loss_carb,Gain_carb;
    double Current_fat,Loss_fat,Gain_fat;
    TextView Calories_A,Calories_B,Calories_C;
    TextView Protein_A,Protein_B,Protein_C;
    TextView Fats_A,Fats_B,Fats_C;
    TextView Carbs_A,Carbs_B,Carbs_C;
    AdView mAdView,mAdView2;

    TextView BMR;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmr__graph);
        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Shows the up arrow; taps on it reach onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Initialization();
        Getting_values();
        Setting_values();
        initialiseAd();
    }
    public void initialiseAd(){
        // One request object is built and passed to both banners.
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView2.loadAd(adRequest);

    }

    public void Getting_values() {
        // If the intent has no extras, b is null and the first getDouble throws. A missing key
        // returns 0.0, which shows as "0".
        Bundle b=getIntent().getExtras();
        Current_calorie=b.getDouble("Current_calories");
        Loss_calorie=b.getDouble("Loss_calories");
        Gain_calorie=b.getDouble("Gain_calories");
        Current_pro=b.getDouble("Current_protein");
        Loss_pro=b.getDouble("Loss_protein");
        Gain_pro=b.getDouble("Gain_protein");
        Current_carb=b.getDouble("Current_carbs");
        Loss_carb=b.getDouble("Loss_carbs");
        Gain_carb=b.getDouble("Gain_carbs");
        Current_fat=b.getDouble("Current_fats");
        Loss_fat=b.getDouble("Loss_fats");
        Gain_fat=b.getDouble("Gain_fats");
        BMR_Value=b.getDouble("BMR");
    }

    public void Initialization(){
        Calories_A=(TextView)findViewById(R.id.CalA);
        Calories_B=(TextView)findViewById(R.id.CalB);
        Calories_C=(TextView)findViewById(R.id.CalC);

        Protein_A=(TextView)findViewById(R.id.ProA);
        Protein_B=(TextView)findViewById(R.id.ProB);
        Protein_C=(TextView)findViewById(R.id.ProC);

        Fats_A=(TextView)findViewById(R.id.FatA);
        Fats_B=(TextView)findViewById(R.id.FatB);
        Fats_C=(TextView)findViewById(R.id.FatC);

        Carbs_A=(TextView)findViewById(R.id.CarbsA);
        Carbs_B=(TextView)findViewById(R.id.CarbsB);
        Carbs_C=(TextView)findViewById(R.id.CarbsC);
        BMR =(TextView)findViewById(R.id.BMR);
        // Runs before initialiseAd so the SDK is set up before either banner loads.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000/0000000000");
        mAdView=(AdView)findViewById(R.id.adView);
        mAdView2=(AdView)findViewById(R.id.adView2);
    }

    public void Setting_values() {
        // "%.0f" rounds to a whole number in the default locale, so 1849.6 shows as "1850".
        Calories_A.setText(String.format("%.0f",Current_calorie));
        Calories_B.setText(String.format("%.0f",Loss_calorie));
        Calories_C.setText(String.format("%.0f",Gain_calorie));
        Protein_A.setText(String.format("%.0f",Current_pro));
        Protein_B.setText(String.format("%.0f",Loss_pro));
        Protein_C.setText(String.format("%.0f",Gain_pro));
        Fats_A.setText(String.format("%.0f",Current_fat));
        Fats_B.setText(String.format("%.0f",Loss_fat));
        Fats_C.setText(String.format("%.0f",Gain_fat));
        Carbs_A.setText(String.format("%.0f",Current_carb));
        Carbs_B.setText(String.format("%.0f",Loss_carb));
        Carbs_C.setText(String.format("%.0f",Gain_carb));
        // BMR keeps two decimals; for example 1650.456 shows as "1650.46".
        BMR.setText(String.format("%.2f",BMR_Value));

    }
    /**
     * Every menu item, not just the up arrow, closes the screen through onBackPressed.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
