/*
 * Shows the home screen, which downloads two text payloads (a chart list and a JSON document) from
 * a Google Drive base URL on a background thread, then unlocks three buttons that open WeeklyChart
 * in different modes. loadDataTask runs on the UI thread through the handler: it starts the
 * download thread once, re-posts itself every 100 ms while that thread is alive, then checks the
 * network and shows either the main screen or a retry/offline screen. jsonData and chartData are
 * shared between the download thread and the UI thread, and an empty jsonData means "not loaded"
 * everywhere. The screen also loads a banner ad and, on resume, may show an interstitial.
 */
package com.ixtevex.godgoogle.k_popviewer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    //Main Layout
    LinearLayout mainLayout;

    //Three Button
    Button recentButton;
    Button allButton;
    Button favouritesButton;

    //Loading Screen
    RelativeLayout loadingLayout;
    TextView infoText;

    //Main Screen
    LinearLayout finishLayout;

    //Button - Retry to load the data
    Button retryButton;

    //==============================================

    //Json Data-------------
    String jsonData = "";
    /**
     * Both start empty and stay empty until a download fills them. The download thread writes them
     * and the UI thread reads them.
     */
    String chartData = "";
    //----------------------

    //Progress Dialog
    ProgressDialog progressDialog;

    /**
     * Set by checkNetworkState. loadDataTask reads it right after that call to choose between the
     * retry screen and the offline screen.
     */
    boolean connected;

    //Handler to manage tasks
    Handler handler = new Handler();

    //Task to load data
    Runnable loadDataTask;

    //Thread that downloads the data, null when no download runs
    Thread loadThread;

    /**
     * Hides the connect/disconnect toast on the first network check, so only later checks report
     * the state.
     */
    boolean firstNetworkCheck = true;

    //Click count
    public int clickCount = 3;

    //==========================================================================

    private AdView adView;
    private InterstitialAd interstitialAd;
    ExitAD exitAd;

    /**
     * Does not call super, so the back key does not close the activity on its own. A new ExitAD is
     * built and shown on every press.
     */
    @Override
    public void onBackPressed() {
        exitAd = new ExitAD(this);
        exitAd.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // Create the InterstitialAd and set it up.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        //Initialize the ProgressDialog
        progressDialog = new ProgressDialog(this, android.R.style.Theme_Material_Dialog_Alert);
        progressDialog.setMessage("Loading. Please wait...");
        // Cancelling only hides the dialog. loadDataTask keeps polling and dismisses it again when
        // the download ends.
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Shown before the first load is posted; dismissed inside loadDataTask after the download
        // thread has ended.
        progressDialog.show();

        // Gets the ad view defined in the layout.
        adView = findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        //==========================================================================

        //StatusBar Color
        Window window = this.getWindow();

        //if API Level is 20 or lower, don't apply color
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            // KITKAT_WATCH is API 20, so this runs only on API 21 and up, where setStatusBarColor
            // exists. The value is ARGB black with a partly transparent alpha.
            window.setStatusBarColor(0xB3000000);
        }

        //Set Loading Layout and Finish Layout
        loadingLayout = findViewById(R.id.loading);
        finishLayout = findViewById(R.id.loading_finish);

        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(jsonData);
            JSONArray jsonArray = jsonObject.getJSONArray("RECENT");
        }

        catch(Exception ignored) {

        }

        //Init Button
        recentButton = findViewById(R.id.button1);
        recentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts another load attempt if nothing is loaded yet. loadDataTask starts no
                // second thread while one is still running.
                if(jsonData.equals("")) {
                    handler.postDelayed(loadDataTask, 100);
                }

                // This check runs before the posted task can run, so with no data the retry screen
                // shows at once. The task replaces it later if the load succeeds.
                if(jsonData.equals("")) {
                    retryButton.setText("Retry");
                    infoText.setText("Data load failed.\nPlease press the button to try again\n");
                    finishLayout.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.VISIBLE);
                }

                else {
                    // The regex matches the literal text "{]". For example, "A{]B{]C" gives 3
                    // pieces, and Math.random() * 3 cast to int picks 0, 1 or 2.
                    String[] splitData = chartData.split("\\{]");

                    String artist;
                    try {
                        // Index ranges from 0 to length - 1, one of the split pieces.
                        int randomIndex = (int)(Math.random() * splitData.length);
                        artist = splitData[randomIndex];
                    }

                    //Just in case
                    catch(ArrayIndexOutOfBoundsException e) {
                        artist = "IU?아이유";
                    }

                    Intent intent = new Intent(MainActivity.this, WeeklyChart.class);

                    //Put Json data to intent --> Start Activity
                    intent.putExtra("Json", jsonData);
                    intent.putExtra("Function", "RECENT");
                    // Post-increment sends the current value, then raises it. The first press
                    // sends 3, the next sends 4, across all three buttons.
                    intent.putExtra("Count", clickCount++);

                    //placeHolder
                    intent.putExtra("Artist", artist);
                    startActivity(intent);
                }
            }
        });

        // Same flow as the recent button, but sends "ALL" and no Artist extra.
        allButton = findViewById(R.id.button2);
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(jsonData.equals("")) {
                    handler.postDelayed(loadDataTask, 100);
                }

                if(jsonData.equals("")) {
                    retryButton.setText("Retry");
                    infoText.setText("Data load failed.\nPlease press the button to try again\n");
                    finishLayout.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.VISIBLE);
                }

                else {
                    Intent intent = new Intent(MainActivity.this, WeeklyChart.class);

                    //Put Json data to intent --> Start Activity
                    intent.putExtra("Json", jsonData);
                    intent.putExtra("Function", "ALL");
                    intent.putExtra("Count", clickCount++);

                    startActivity(intent);
                }
            }
        });

        // Same flow again with "FAVOURITES" as the function and no Artist extra.
        favouritesButton = findViewById(R.id.button3);
        favouritesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(jsonData.equals("")) {
                    handler.postDelayed(loadDataTask, 100);
                }

                if(jsonData.equals("")) {
                    retryButton.setText("Retry");
                    infoText.setText("Data load failed.\nPlease press the button to try again\n");
                    finishLayout.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.VISIBLE);
                }

                else {
                    Intent intent = new Intent(MainActivity.this, WeeklyChart.class);

                    //Put Json data to intent --> Start Activity
                    intent.putExtra("Json", jsonData);
                    intent.putExtra("Function", "FAVOURITES");
                    intent.putExtra("Count", clickCount++);

                    startActivity(intent);
                }
            }
        });

        infoText = findViewById(R.id.text_Information);

        // Posted through the main-thread handler, so everything after the download has ended,
        // including view changes, runs on the UI thread.
        loadDataTask = new Runnable() {
            @Override
            public void run() {
                //Background task that downloads the chart data and the Json data
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        HttpURLConnection urlConnection = null;
                        BufferedReader reader;
                        String line;

                        try {
                            // The base URL comes from the drive.url system property, with Google
                            // Drive as the default.
                            URL url = new URL(System.getProperty("drive.url", "https://drive.google.com") + "/uc?id=CHART_DATA_FILE_ID");
                            urlConnection = (HttpURLConnection) url.openConnection();
                            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                            // Cleared before appending. readLine strips line breaks, so the lines
                            // are joined with no separators.
                            chartData = "";
                            while ((line = reader.readLine()) != null) {
                                chartData += line;
                            }
                            urlConnection.disconnect();
                            reader.close();

                            url = new URL(System.getProperty("drive.url", "https://drive.google.com") + "/uc?id=JSON_DATA_FILE_ID");
                            urlConnection = (HttpURLConnection) url.openConnection();
                            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                            jsonData = "";
                            while ((line = reader.readLine()) != null) {
                                jsonData += line;
                            }
                            urlConnection.disconnect();
                            reader.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure in either request leaves jsonData empty. The run then
                            // counts as failed even if chartData was filled.
                            jsonData = "";
                        } finally {
                            if (urlConnection != null) urlConnection.disconnect();
                        }
                    }
                };

                //If Json data is empty and no download runs, try to load again
                if (jsonData.equals("") && loadThread == null) {
                    // The loadThread guard keeps repeated posts from the buttons and retry from
                    // starting a second download thread.
                    loadThread = new Thread(r);
                    loadThread.start();
                }

                // Checks again every 100 ms while the download runs, so the UI thread is never
                // blocked; the checks below see its results once both requests end or fail.
                if (loadThread != null && loadThread.isAlive()) {
                    handler.postDelayed(this, 100);
                    return;
                }
                // Cleared so that a later run can start a new thread if jsonData is still empty.
                loadThread = null;

                // Called after the download has ended, so the toast reflects the state at the end
                // of the attempt.
                checkNetworkState();

                //Once the loading is finished, dismiss the Dialog
                progressDialog.dismiss();

                if(connected) {
                    //If jsonData is not empty, show the Main screen
                    if (!jsonData.equals("") && !chartData.equals("")) {
                        loadingLayout.setVisibility(View.INVISIBLE);

                        //Get screen size
                        Context context = getApplicationContext();
                        Resources resources = context.getResources();
                        DisplayMetrics metrics = resources.getDisplayMetrics();
                        final int screenWidth = metrics.widthPixels;
                        final int screenHeight = metrics.heightPixels;

                        //Background Picture
                        mainLayout = findViewById(R.id.main);

                        RequestBuilder<Bitmap> glideRequest = Glide.with(MainActivity.this).asBitmap();

                        //Load the background picture
                        glideRequest.load(R.mipmap.main);

                        //Set the size with screen and apply it to the background
                        //----------------------------------------------------
                        glideRequest.apply(new RequestOptions().override(screenWidth * 2 / 3, screenHeight * 2 / 3));

                        // The override asks for two thirds of the screen in integer math; for
                        // example, 1080×1920 becomes 720×1280. The bitmap becomes the background
                        // of the main layout when Glide delivers it.
                        glideRequest.into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mainLayout.setBackground(new BitmapDrawable(resource));
                            }
                        });

                        // Fades the button area from fully transparent to opaque over one second.
                        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                        alpha.setDuration(1000);

                        finishLayout.setVisibility(View.VISIBLE);
                        finishLayout.setAnimation(alpha);
                    }

                    //If loading is failed,
                    else {
                        // Connected but with no usable data, so the layout offers "Retry". The
                        // same retryButton reruns loadDataTask in both error cases.
                        retryButton.setText("Retry");
                        infoText.setText("Data load failed.\nPlease press the button to try again\n");
                        finishLayout.setVisibility(View.INVISIBLE);
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }

                else {
                    // With no active network the label becomes "Refresh", but the button does
                    // exactly what "Retry" does.
                    retryButton.setText("Refresh");
                    infoText.setText("You are not connected to the network.\nTo use the app, please connect the network and press the refresh button.");
                    finishLayout.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        // Runs only after onCreate returns, so retryButton, assigned below, is set before the task
        // first uses it.
        handler.postDelayed(loadDataTask, 100);

        //Initialize the Button
        retryButton = findViewById(R.id.btn_Retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Show the Dialog
                progressDialog.show();

                // If jsonData is already filled, no thread starts and the task goes straight to
                // the network check and result screen.
                handler.postDelayed(loadDataTask, 100);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Show the ad if it's ready.
        if (WeeklyChart.showInterstitial) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    void checkNetworkState() {
        // Called only from loadDataTask, on the UI thread, so the toast and the connected field
        // are updated there.
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // A network that is still connecting also counts as connected.
        connected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if(connected) {
            if(!firstNetworkCheck)
                Toast.makeText(this, "Network Connected", Toast.LENGTH_SHORT).show();
        }

        else {
            if(!firstNetworkCheck)
                Toast.makeText(this, "Network Disconnected", Toast.LENGTH_SHORT).show();
        }

        firstNetworkCheck = false;
    }
}
