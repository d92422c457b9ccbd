package sample.gautam.com.live247stream;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class Utils {
    private static Dialog dialog;
    private static Timer timer;

    public static String APP_ID = "YOUR_APP_ID";
    public static String GET_APP = "http://apps.streamservice.example/api/get_app.php";
    public static String GET_SHOW = "http://apps.streamservice.example/api/get_show.php";
public static Boolean online = false;

    public static Boolean check(final Context context) {
    // The Handler binds to the calling thread's Looper, so the check runs on that thread, not the
    // Timer thread.
    Handler handler = new Handler();
    // One timer at a time: a new check replaces the last one's, so their threads don't pile up.
    if (timer != null) {
        timer.cancel();
    }
    timer = new Timer();
    TimerTask doAsynchronousTask = new TimerTask() {


        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    try {
                        online = Utils.isInternetAvailable(context);
                    } catch (Exception e) {
                    }
                }
            });
        }
    };
        timer.schedule(doAsynchronousTask, 5000, 5000); //execute in every 5000 ms, after the check below

        // Checks now, so this call returns the current state; the timer keeps online current.
        online = Utils.isInternetAvailable(context);
        return online;
}

    public static boolean isInternetAvailable(Context context) {
        // checking network is available or not
        ConnectivityManager conMan = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network counts as available only once it is connected.
        NetworkInfo netInfo = conMan.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static void showLoadingDialog(final Context mContext) {

        // Each call replaces the shared dialog, so dismissLoadingDialog closes only the latest
        // one.
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches cannot close it; only dismissLoadingDialog can.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static Boolean isshow(final Context context){
        Boolean showing;

        if(dialog != null && dialog.isShowing()){
            Log.d("checkthat","yes");
            showing = true;
        }else {
            Log.d("checkthat","no");
            showing   = false;
        }
        return showing;
    }

    public static void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
