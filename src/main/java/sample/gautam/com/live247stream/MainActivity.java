/*
 * Shows a screen of link buttons whose targets come from one POST to Utils.GET_APP. A successful
 * parse fills app, timezone and admin_web and sets connection to true. Clicks open external URLs
 * or start Radio or TvChannel only while connection is true; otherwise the click shows a toast and
 * triggers a new fetch. A fetch runs on creation and again on each resume that follows a pause.
 * The shared loading dialog is shown before each fetch and dismissed by whichever path ends it.
 */
package sample.gautam.com.live247stream;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView img_youtub, img_facebook, admin_website, img_snapchat, img_radio, img_tv, img_instagram;
    TextView website;

    LinearLayout botom;
    String timezone, admin_web;
    Timer timer;
    List<Show> show;
    /**
     * Set to true in onCreate and cleared in onPause, so the onResume that directly follows
     * onCreate skips a second fetch.
     */
    Boolean oncreate;
    Handler handler;
    ProgressDialog progressDialog;
    /**
     * Once the first press sets this, nothing in the shown code resets it, so every later back
     * press exits.
     */
    Boolean back = false;
    /**
     * Set to false on every resume and set to true only after a complete parse, so clicks made
     * while a fetch is pending take the offline branch.
     */
    Boolean connection = false;
    App app;
    Boolean isnotify = false;
    int unid = 0;
    /**
     * Created on the first fetch and then reused.
     */
    RequestQueue queue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        oncreate = true;
        // This runs on every creation, including one caused by recreation.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        findViewById();

        if (Utils.isInternetAvailable(this)) {
            Log.d("runningis", "yes");

            getAppDetails();
        } else {
            Log.d("runningis", "no");
        }

        // The posted check runs after onCreate returns, so the fetch can be requested both here
        // and directly above.
        fetchIfOnline();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());
        Log.d("currenttime", currentDateandTime);
    }


    @Override
    public void onClick(View v) {
        Log.d("cheked", connection.toString());
        // The dialog opens before the switch. Each handled branch closes it, and the offline
        // branch leaves closing to fetchIfOnline or the fetch callbacks.
        Utils.showLoadingDialog(this);
        // The app and admin_web fields are set in the same response that sets this flag, so they
        // are non-null inside the switch.
        if (connection) {
            switch (v.getId()) {
                case R.id.you:
                    String url1 = app.getYou_url();
                    Intent i1 = new Intent(Intent.ACTION_VIEW);
                    i1.setData(Uri.parse(url1));
                    startActivity(i1);
                    Utils.dismissLoadingDialog();
                    break;

                case R.id.fb:
                    String url2 = app.getFb_url();
                    Intent i2 = new Intent(Intent.ACTION_VIEW);
                    i2.setData(Uri.parse(url2));
                    startActivity(i2);
                    Utils.dismissLoadingDialog();
                    break;

                case R.id.website:
                    String url4 = app.getAppwebsite_name();
                    if (!URLUtil.isValidUrl(url4)) {
                        url4 = "http://" + app.getAppwebsite_name();
                        Log.d("nomatches", "yes");
                    } else if (!url4.substring(url4.indexOf("://") + 3).startsWith("www.")) {
                        // A full URL without www gets it after its scheme.
                        url4 = url4.replaceFirst("://", "://www.");
                    } else {
                        Log.d("nomatches", "no");
                        url4 = app.getAppwebsite_name();
                    }

                    Intent i4 = new Intent(Intent.ACTION_VIEW);

                    i4.setData(Uri.parse(url4));
                    startActivity(i4);
                    Utils.dismissLoadingDialog();
                    break;
                // TvChannel gets the app JSON twice, once as the "app" extra and once inside the
                // "bundal" bundle. It also gets show under "show" and the timezone under "tzone",
                // so these keys must match what TvChannel reads.
                case R.id.tv:

                    Log.d("timerstop", "yes");
                    Intent intent1 = new Intent(this, TvChannel.class);
                    Gson gson = new Gson();
                    intent1.putExtra("app", gson.toJson(app));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("show", (Serializable) show);
                    bundle.putString("app", gson.toJson(app));
                    intent1.putExtra("tzone", timezone);
                    intent1.putExtra("bundal", bundle);
                    startActivity(intent1);
                    Utils.dismissLoadingDialog();
                    break;

                case R.id.insta:
                    String url5 = app.getInstagramurl();
                    Intent in4 = new Intent(Intent.ACTION_VIEW);
                    in4.setData(Uri.parse(url5));
                    startActivity(in4);
                    Utils.dismissLoadingDialog();
                    break;
                // Radio reads these five values under the string keys given here.
                case R.id.radio:
                    Intent intent = new Intent(this, Radio.class);
                    intent.putExtra("radiourl", app.getRadiourl());
                    intent.putExtra("facebook", app.getFb_url());
                    intent.putExtra("snap", app.getSnap_url());
                    intent.putExtra("youtube", app.getYou_url());
                    intent.putExtra("website", app.getAppwebsite_name());
                    startActivity(intent);
                    Utils.dismissLoadingDialog();
                    break;

                case R.id.snap:
                    String url = app.getSnap_url();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    Utils.dismissLoadingDialog();
                    break;

                case R.id.adminbottom:
                    String url6 = admin_web;
                    Log.d("AppWebSite", url6);
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse(url6));
                    startActivity(in);
                    Utils.dismissLoadingDialog();
                    break;
            }
        } else {
            // The dialog is closed and then reopened so the toast appears. After that,
            // fetchIfOnline either dismisses the dialog itself when offline or leaves it to the
            // request callbacks.
            Utils.dismissLoadingDialog();
            Toast.makeText(this, "Internet Connection unavailable", Toast.LENGTH_SHORT).show();
            Utils.showLoadingDialog(this);
            fetchIfOnline();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state from before the pause is not trusted, so clicks stay gated until the new fetch
        // succeeds.
        connection = false;
        if (!oncreate) {

            Utils.showLoadingDialog(this);
            fetchIfOnline();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any resume after this point refetches.
        oncreate = false;
    }

    void fetchIfOnline() {
        Handler h = new Handler();
        // A Handler built with no arguments binds to the calling thread's looper, here the main
        // thread. The check runs in a later message instead of inline.
        h.post(new Runnable() {
            @Override
            public void run() {
                if (Utils.isInternetAvailable(MainActivity.this)) {
                    Log.d("runningis", "yes");
                    getAppDetails();

                } else {
                    Utils.dismissLoadingDialog();
                    Log.d("runningis", "no");
                }

            }
        });

    }

    private void getAppDetails() {
        // The queue is created on the first call and reused. Each fetch is a form POST carrying app_id.
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        // Volley delivers both listeners on the main thread, so the TextView can be updated
        // directly in onResponse.
        StringRequest request = new StringRequest(Request.Method.POST, Utils.GET_APP, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // If "app_details" or any key below is missing, JSONException is thrown before
                    // app is reassigned and before connection is set. The catch then only
                    // dismisses the dialog.
                    JSONObject data = object.getJSONObject("app_details");

                    Log.d("getdata", data.toString());

                    // Each argument lines up with App's constructor order. The "admin_website"
                    // value lands in AppWebSite, and the "AppWebSite" value lands in
                    // appwebsite_name, which the website button and the TextView use.
                    app = new App(data.getString("socialMedia4url"), data.getString("YoutubePageUrl"), data.getString("SnapchatPageUrl"), data.getString("FacebookPageUrl"), data.getString("AppWebSite"), data.getString("PlayOption"), data.getString("RadioIUrl"), data.getString("YoutubeUrl"), data.getString("AndroidTVUrl"), data.getString("youtubeAPIKey"), data.getString("admin_website"), data.getString("app_timezone"));
                    timezone = data.getString("app_timezone");
                    admin_web = data.getString("admin_website");
                    Log.i("tzone", data.getString("app_timezone"));
                    website.setText(app.getAppwebsite_name());
                    connection = true;
                    Utils.dismissLoadingDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.dismissLoadingDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and server errors leave connection false, so the next click or resume
                // retries the fetch.
                Utils.dismissLoadingDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("app_id", Utils.APP_ID);

                return params;
            }
        };
        queue.add(request);
    }

    /**
     * This no-argument method overloads findViewById(int). It must run after setContentView, or
     * each lookup returns null and the setOnClickListener calls throw.
     */
    public void findViewById() {

        img_youtub = findViewById(R.id.you);
        img_instagram = findViewById(R.id.insta);
        website = findViewById(R.id.website);

        img_snapchat = findViewById(R.id.snap);
        img_facebook = findViewById(R.id.fb);
        img_radio = findViewById(R.id.radio);
        img_tv = findViewById(R.id.tv);
        admin_website = findViewById(R.id.adminbottom);


        img_facebook.setOnClickListener(this);
        website.setOnClickListener(this);
        img_snapchat.setOnClickListener(this);
        img_youtub.setOnClickListener(this);
        img_instagram.setOnClickListener(this);
        website.setOnClickListener(this);
        img_tv.setOnClickListener(this);
        img_radio.setOnClickListener(this);
        admin_website.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        if (back) {
            super.onBackPressed();
        } else {
            back = true;
            Toast.makeText(this, "Again back press to exit", Toast.LENGTH_SHORT).show();
        }

    }


}
