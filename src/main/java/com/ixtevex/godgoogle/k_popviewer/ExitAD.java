package com.ixtevex.godgoogle.k_popviewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.j;
import com.google.android.gms.ads.i;

public class ExitAD extends androidx.appcompat.app.c_2 {

    Context context;
    TextView quitButton;
    TextView cancelButton;
    com.google.android.gms.ads.c_2 adLoader;

    public ExitAD(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_ad);

        // Placeholder identifiers must be replaced with real values before ads will load.
        i.a(super.getContext(), "YOUR_ADMOB_APP_ID");

        TemplateView template = findViewById(R.id.ad);

        quitButton = (TextView) findViewById(R.id.quit);
        cancelButton = (TextView) findViewById(R.id.cancel);


        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2(context,
                "YOUR_AD_UNIT_ID");
        builder.a(new j.b_2() {
            @Override
            public void a(j ad) {
                com.google.android.ads.nativetemplates.a_2.a_3 styles = new
                com.google.android.ads.nativetemplates.a_2.a_3();

                ColorDrawable background = new ColorDrawable(Color.WHITE);
                styles.a(background);

                com.google.android.ads.nativetemplates.a_2 styledNativeTemplateView =
                        styles.a();

                // Looked up again inside the callback because the outer local is not captured
                // here.
                TemplateView template = findViewById(R.id.ad);
                template.setStyles(styledNativeTemplateView);

                // Styles are applied before the ad is set so the template draws with the white
                // background.
                template.setNativeAd(ad);

            }
        });

        adLoader = builder.a();

        // The load is asynchronous; the template stays empty until the callback above fires.
        adLoader.a(new com.google.android.gms.ads.d_2.a_2().a());

        quitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ends the whole process, not just this dialog, so nothing after this runs.
                Process.killProcess(Process.myPid());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener () {
            // Only closes the dialog; the app keeps running.
            public void onClick(View v) {dismiss();}
        });



    }
}
