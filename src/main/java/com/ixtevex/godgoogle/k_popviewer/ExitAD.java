/*
 * Dialog that loads a native ad into a template view and offers two buttons: quit kills the app's
 * process and cancel dismisses the dialog. onCreate sets the layout and initializes the ads SDK.
 * It then builds an AdLoader whose callback styles the template with a white background and fills
 * it, starts the request, and finally wires both buttons.
 */
package com.ixtevex.godgoogle.k_popviewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.MobileAds;

public class ExitAD extends AppCompatDialog {

    Context context;
    TextView quitButton;
    TextView cancelButton;
    AdLoader adLoader;

    public ExitAD(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_ad);

        // Initializes the ads SDK before the ad request made further down.
        MobileAds.initialize(super.getContext(), "YOUR_ADMOB_APP_ID");

        TemplateView template = findViewById(R.id.ad);

        quitButton = findViewById(R.id.quit);
        cancelButton = findViewById(R.id.cancel);


        AdLoader.Builder builder = new AdLoader.Builder(context,
                "YOUR_AD_UNIT_ID");
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                NativeTemplateStyle.Builder styles = new
                NativeTemplateStyle.Builder();

                ColorDrawable background = new ColorDrawable(Color.WHITE);
                styles.withMainBackgroundColor(background);

                NativeTemplateStyle styledNativeTemplateView =
                        styles.build();

                // The callback fires asynchronously once an ad arrives, after setContentView has
                // run, so this lookup finds the template.
                TemplateView template = findViewById(R.id.ad);
                template.setStyles(styledNativeTemplateView);

                template.setNativeAd(ad);

            }
        });

        adLoader = builder.build();

        // The request is asynchronous, so the buttons work at once and the template fills in
        // later. Only a load listener is registered, so a failed load leaves the template
        // unfilled.
        adLoader.loadAd(new AdRequest.Builder().build());

        quitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ends the whole process instead of finishing an activity, so no lifecycle
                // callbacks such as onDestroy run.
                Process.killProcess(Process.myPid());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener () {
            // Only closes the dialog and leaves the app running.
            public void onClick(View v) {dismiss();}
        });



    }
}
