/*
 * Shows the PIN screen for the private folder, which either starts a new PIN or checks an existing
 * one. onCreate reads the stored value under PrefsHelper.PIN_KEY. When it is empty, the texts ask
 * the user to create a PIN and Continue passes the typed digits to ReEnterPinActivity in the "pin"
 * extra. Otherwise Continue compares the entry with the stored value and opens
 * PrivateFolderActivity only on a match. A text watcher keeps Continue disabled until exactly four
 * characters are entered.
 */
package com.quaneria.videoplayer.activities.privateView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.quaneria.videoplayer.R;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.PrefsHelper;

public class EnterPinActivity extends BaseActivity {

    public PinView pinView;
    public TextView continueText, titleView, headerTitleView, messageView;

    /**
     * Binds the views that onCreate's listeners rely on, so it must run after setContentView and
     * before those listeners are attached; Continue starts disabled.
     */
    public void initViews() {

        continueText = findViewById(R.id.tvContinue);
        continueText.setEnabled(false);

        pinView = findViewById(R.id.firstPinView);

        titleView = findViewById(R.id.tvTitle);
        messageView = findViewById(R.id.tvMess);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    /**
     * Back, including the toolbar back icon wired in initViews, goes to
     * AdManager.handleBackPressed instead of calling the default Activity behaviour.
     */
    @Override
    public void onBackPressed() {

        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_enter_pin);
        // The header title is bound here rather than in initViews, after setContentView so the
        // view exists.
        headerTitleView = findViewById(R.id.tvTitle1);

        initViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadBannerAds(this);

        NativeAdHelper.showNativeAd(this, (ViewGroup) findViewById(R.id.nativeContainer));


        // The resolved theme colour is the disabled background of Continue; the watcher below
        // captures it.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorSizeBg, typedValue, true);


        if (PrefsHelper.getString(PrefsHelper.PIN_KEY).isEmpty()) {
            headerTitleView.setText(getString(R.string.set_up_private_folder));
            messageView.setText(getString(R.string.create_pin_mess));
            titleView.setText(getString(R.string.create_pin));
        } else {
            headerTitleView.setText(getString(R.string.enter_your_pin));
            messageView.setText(getString(R.string.enter_pin_to));
            titleView.setText(getString(R.string.enter_pin));
        }

        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // s is the whole current text, so typing the fourth digit enables Continue and
                // deleting one (length 3) disables it again.
                if (s.length() == 4) {

                    continueText.setEnabled(true);

                    continueText.setTextColor(getResources().getColor(R.color.white));
                    continueText.setBackgroundColor(getResources().getColor(R.color.blue));


                } else {

                    continueText.setEnabled(false);

                    continueText.setTextColor(getResources().getColor(R.color.pastelBlueLight));
                    continueText.setBackgroundColor(typedValue.data);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;
                // The stored PIN is read again at tap time, so the branch follows the stored state
                // at the moment of the click.
                if (PrefsHelper.getString(PrefsHelper.PIN_KEY).isEmpty()) {

                    intent = new Intent(EnterPinActivity.this, ReEnterPinActivity.class).putExtra("pin", pinView.getText().toString());


                } else {

                    // On a mismatch the device vibrates for 500 ms, the entry is cleared and a
                    // toast is shown; the early return keeps this screen open for another try.
                    if (!pinView.getText().toString().equals(PrefsHelper.getString(PrefsHelper.PIN_KEY))) {

                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);

                        pinView.setText("");

                        Toast.makeText(EnterPinActivity.this, "Wrong PIN", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    intent = new Intent(EnterPinActivity.this, PrivateFolderActivity.class);

                }

                // CLEAR_TOP together with finish() takes this PIN screen off the stack, so Back
                // from the next screen does not return here.
                startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                pinView.setText("");
                finish();

            }
        });
    }
}
