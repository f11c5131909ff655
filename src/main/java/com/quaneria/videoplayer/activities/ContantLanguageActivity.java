/*
 * Screen where the user turns content languages on and off, each stored as a boolean flag in
 * PrefsHelper under langKeys[0] to langKeys[6]. Each of the seven language TextViews maps to one
 * key: onClick flips that key's flag, restyles the view with updateLanguageView and then enables
 * Continue. onResume repaints only the views whose flag is true. Continue relaunches the app's
 * launch activity, and while Continue is enabled a back press shows a toast instead of leaving.
 */
package com.quaneria.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quaneria.videoplayer.R;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.PrefsHelper;

public class ContantLanguageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Language views map by position to PrefsHelper.langKeys: tvLanE to 0, tvLanG to 1, tvLanH to
     * 2, tvLanTa to 3, tvLanP to 4, tvLanTe to 5 and tvLanM to 6.
     */
    public TextView tvLanE, tvLanG, tvLanH, tvLanTa, tvLanP, tvLanTe, tvContinue,tvLanM;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_contant_language);
        TextView title = findViewById(R.id.tvTitle);
        title.setText(getString(R.string.select_contant_language));
        // initViews must run before the listener below is set, because it assigns tvContinue;
        // moving that call later would leave the field null there.
        initViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);
        NativeAdHelper.showNativeBannerAd(this,findViewById(R.id.nativeBannerContainer),findViewById(R.id.adsCard));
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relaunch the app from its launch activity, clearing the back stack
                Intent i = getPackageManager()
                        .getLaunchIntentForPackage(getPackageName());
                // With CLEAR_TOP, if the launch activity is already in the task, the activities
                // above it are finished instead of a new copy being stacked on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        ArrayList<String>langlist = new ArrayList<>();
        langlist.size();
    }

    /**
     * Binds the views and wires the listeners. It must follow setContentView, because findViewById
     * searches the layout set there.
     */
    public void initViews() {

        tvLanE = findViewById(R.id.tvLanE);
        tvLanG = findViewById(R.id.tvLanG);
        tvLanH = findViewById(R.id.tvLanH);
        tvLanTa = findViewById(R.id.tvLanTa);
        tvLanP = findViewById(R.id.tvLanP);
        tvLanTe = findViewById(R.id.tvLanTe);
        tvLanM = findViewById(R.id.tvLanM);

        tvContinue = findViewById(R.id.tvContinue);


        // Continue starts disabled, so a back press leaves normally until a language is tapped.
        // enableContinue is the only method here that turns it on.
        tvContinue.setEnabled(false);

        tvLanE.setOnClickListener(this);
        tvLanG.setOnClickListener(this);
        tvLanH.setOnClickListener(this);
        tvLanTa.setOnClickListener(this);
        tvLanP.setOnClickListener(this);
        tvLanTe.setOnClickListener(this);
        tvLanM.setOnClickListener(this);

        // Back goes through onBackPressed so that the same Continue check applies to the on-screen
        // arrow.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The isEnabled guard makes this run once. Later taps skip the recolouring, and nothing here
     * disables Continue again while the activity lives.
     */
    public final void enableContinue() {
        if (!tvContinue.isEnabled()) {
            tvContinue.setEnabled(true);
            tvContinue.setTextColor(getResources().getColor(R.color.white));
            tvContinue.setBackgroundColor(getResources().getColor(R.color.blue));
        }
    }

    /**
     * A selected view gets white text on blue. An unselected view takes the theme's colorText and
     * colorCardBg attributes, whose resolved data is used as the colour. Both attributes are
     * resolved on every call, even when the pressed colours are used.
     */
    public final void updateLanguageView(TextView tv, boolean isPressed) {
        TypedValue textColorValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorText, textColorValue, true);

        TypedValue bgColorValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorCardBg, bgColorValue, true);

        tv.setTextColor(isPressed ? getResources().getColor(R.color.white) : textColorValue.data);
        tv.setBackgroundColor(isPressed ? getResources().getColor(R.color.blue) : bgColorValue.data);
    }

    @Override
    public void onBackPressed() {
        // An enabled Continue means at least one language was tapped. Back then only shows a toast
        // and stays on the screen, so the user has to leave through Continue.
        if(tvContinue.isEnabled()){
            Toast.makeText(this, "Please save changes", Toast.LENGTH_SHORT).show();
        }else {
            // Otherwise leaving is handed to AdManager.handleBackPressed, and super.onBackPressed
            // is not called here.
            AdManager.handleBackPressed(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only true flags are painted, and inside each branch the second getFlag is true, so the
        // selected style is always applied. A false flag leaves the view as it is. For example, if
        // langKeys[2] is true tvLanH turns white on blue, while a false langKeys[3] leaves tvLanTa
        // in its layout style.
        if(PrefsHelper.getFlag(PrefsHelper.langKeys[0])){
            updateLanguageView(tvLanE, PrefsHelper.getFlag(PrefsHelper.langKeys[0]));
        }
        if(PrefsHelper.getFlag(PrefsHelper.langKeys[1])){
            updateLanguageView(tvLanG, PrefsHelper.getFlag(PrefsHelper.langKeys[1]));
        }
        if(PrefsHelper.getFlag(PrefsHelper.langKeys[2])){
            updateLanguageView(tvLanH, PrefsHelper.getFlag(PrefsHelper.langKeys[2]));
        }
        if(PrefsHelper.getFlag(PrefsHelper.langKeys[3])){
            updateLanguageView(tvLanTa, PrefsHelper.getFlag(PrefsHelper.langKeys[3]));
        }
        if(PrefsHelper.getFlag(PrefsHelper.langKeys[4])){
            updateLanguageView(tvLanP, PrefsHelper.getFlag(PrefsHelper.langKeys[4]));
        }
        if(PrefsHelper.getFlag(PrefsHelper.langKeys[5])){
            updateLanguageView(tvLanTe, PrefsHelper.getFlag(PrefsHelper.langKeys[5]));
        }
        if(PrefsHelper.getFlag(PrefsHelper.langKeys[6])){
            updateLanguageView(tvLanM, PrefsHelper.getFlag(PrefsHelper.langKeys[6]));
        }
    }

    @Override
    public void onClick(View view) {
        // Each case reads its key's flag, stores the opposite value, then restyles from a fresh
        // read so the view matches what was stored. Example: tapping tvLanP while langKeys[4] is
        // true stores false, and the view is painted with colorText on colorCardBg.
        switch (view.getId()) {
            case R.id.tvLanE:
                if(PrefsHelper.getFlag(PrefsHelper.langKeys[0])){
                    PrefsHelper.setFlag(PrefsHelper.langKeys[0],false);
                    updateLanguageView(tvLanE, PrefsHelper.getFlag(PrefsHelper.langKeys[0]));
                }else {
                    PrefsHelper.setFlag(PrefsHelper.langKeys[0],true);
                    updateLanguageView(tvLanE, PrefsHelper.getFlag(PrefsHelper.langKeys[0]));
                }
                break;
            case R.id.tvLanG:
                if(PrefsHelper.getFlag(PrefsHelper.langKeys[1])){
                    PrefsHelper.setFlag(PrefsHelper.langKeys[1],false);
                    updateLanguageView(tvLanG, PrefsHelper.getFlag(PrefsHelper.langKeys[1]));
                }else {
                    PrefsHelper.setFlag(PrefsHelper.langKeys[1],true);
                    updateLanguageView(tvLanG, PrefsHelper.getFlag(PrefsHelper.langKeys[1]));
                }
                break;
            case R.id.tvLanH:
                if(PrefsHelper.getFlag(PrefsHelper.langKeys[2])){
                    PrefsHelper.setFlag(PrefsHelper.langKeys[2],false);
                    updateLanguageView(tvLanH, PrefsHelper.getFlag(PrefsHelper.langKeys[2]));
                }else {
                    PrefsHelper.setFlag(PrefsHelper.langKeys[2],true);
                    updateLanguageView(tvLanH, PrefsHelper.getFlag(PrefsHelper.langKeys[2]));
                }
                break;
            case R.id.tvLanTa:
                if(PrefsHelper.getFlag(PrefsHelper.langKeys[3])){
                    PrefsHelper.setFlag(PrefsHelper.langKeys[3],false);
                    updateLanguageView(tvLanTa, PrefsHelper.getFlag(PrefsHelper.langKeys[3]));
                }else {
                    PrefsHelper.setFlag(PrefsHelper.langKeys[3],true);
                    updateLanguageView(tvLanTa, PrefsHelper.getFlag(PrefsHelper.langKeys[3]));
                }
                break;
            case R.id.tvLanP:
                if(PrefsHelper.getFlag(PrefsHelper.langKeys[4])){
                    PrefsHelper.setFlag(PrefsHelper.langKeys[4],false);
                    updateLanguageView(tvLanP, PrefsHelper.getFlag(PrefsHelper.langKeys[4]));
                }else {
                    PrefsHelper.setFlag(PrefsHelper.langKeys[4],true);
                    updateLanguageView(tvLanP, PrefsHelper.getFlag(PrefsHelper.langKeys[4]));
                }
                break;
            case R.id.tvLanTe:
                if(PrefsHelper.getFlag(PrefsHelper.langKeys[5])){
                    PrefsHelper.setFlag(PrefsHelper.langKeys[5],false);
                    updateLanguageView(tvLanTe, PrefsHelper.getFlag(PrefsHelper.langKeys[5]));
                }else {
                    PrefsHelper.setFlag(PrefsHelper.langKeys[5],true);
                    updateLanguageView(tvLanTe, PrefsHelper.getFlag(PrefsHelper.langKeys[5]));
                }
                break;
            case R.id.tvLanM:
                if(PrefsHelper.getFlag(PrefsHelper.langKeys[6])){
                    PrefsHelper.setFlag(PrefsHelper.langKeys[6],false);
                    updateLanguageView(tvLanM, PrefsHelper.getFlag(PrefsHelper.langKeys[6]));
                }else {
                    PrefsHelper.setFlag(PrefsHelper.langKeys[6],true);
                    updateLanguageView(tvLanM, PrefsHelper.getFlag(PrefsHelper.langKeys[6]));
                }
                break;
            // Ids other than the seven languages return before enableContinue, so only a language
            // tap can enable Continue.
            default:
                return;
        }
        // Runs after every toggle, including one that undoes an earlier tap, so Continue stays
        // enabled even when all flags are back at their starting values.
        enableContinue();

    }
}
