/*
 * Shows a fullscreen splash with a countdown and a skip control, then opens MainActivity. On
 * Android M and later it first checks three runtime permissions. Only once all are granted does it
 * read the telephony device id as the user token and request ad settings; older versions do both
 * at once. navigateToMain proceeds only when readyToNavigate is already true, and onPause and
 * onResume reset and re-arm that flag, so MainActivity never opens while the splash is paused.
 */
package com.evvovo.aivideo.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.evvovo.aivideo.MainActivity;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.utils.LogUtils;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class SplashActivity extends Activity  {

    private static final String SKIP_TEMPLATE = "点击跳过 %d";
    private ViewGroup splashContainer;
    private TextView skipView;
    private ImageView splashHolder;
    private LinearLayout passLayout;
    TextView countdownView;
    Timer timer;
    Handler handler;
    /**
     * A two-step gate for navigateToMain. After onCreate, the first onResume sees false and sets
     * it true, and a later navigateToMain call then opens MainActivity. If the splash is paused,
     * onPause sets false; a navigateToMain call in that window only sets true, and the next
     * onResume sees true and navigates.
     */
    public boolean readyToNavigate = false;
    int countdownSeconds = 5;
    /**
     * adShowType and channelCode are only read by onAdFinished, and every branch there ends in
     * navigateToMain.
     */
    int adShowType = 0;
    String channelCode = "tengxun";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets fullscreen before setContentView so the layout is laid out without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
               WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        passLayout=(LinearLayout)findViewById(R.id.splash_pass);
        countdownView=(TextView)findViewById(R.id.id_count_tv);

        splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        // 跳过按钮
        skipView = (TextView)findViewById(R.id.skip_view);
        splashHolder = (ImageView) findViewById(R.id.splash_holder);
        PushAgent.getInstance(this).onAppStart();
        // Below M, permissions are granted at install, so the device id is read and settings are
        // fetched right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        } else {
            // getDeviceId throws SecurityException without phone-state permission; the catch
            // leaves the token unset, and settings are still requested.
            try {
                MyApplication.setUserToken(((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            fetchAdSettings();
        }
        StatusBarUtil.setTranslucentForImageView(this, 0,null);
        passLayout.setOnClickListener(new SplashSkipClickListener(this));
        // The countdown starts whether or not permissions are still pending.
        startCountdown();
    }


    @TargetApi(23)
    private void checkPermissions() {
        //需要的全部权限
        final String[] PERMISSIONS = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        List<String> mPermissionList = new ArrayList<>();
        // Collects only the permissions not yet granted, so the request below asks for nothing
        // already held.
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (checkSelfPermission(PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(PERMISSIONS[i]);//添加还未授予的权限
            }
        }
        if (mPermissionList.size() == 0) {//全部权限都已获取
            try {
                MyApplication.setUserToken(((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            fetchAdSettings();
            LogUtils.d("lackedPermission","lackedPermission");
        } else {//请求权限PERMISSIONS
            String[] permissions = new String[mPermissionList.size()];
            mPermissionList.toArray(permissions);
            // Request code 1024 must match the check in onRequestPermissionsResult.
            requestPermissions(permissions, 1024);
        }
    }

    /**
     * Returns false on the first denial; an empty array passes as all granted.
     */
    private boolean allGranted(int[] result) {
        for (int r : result) {
            if (r == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code or any denial takes the else path: a toast, the app's system
        // settings page, and finish.
        if (requestCode == 1024 && allGranted(grantResults)) {
            // All granted now: checkPermissions takes its all-granted path (phone id, then settings).
            checkPermissions();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * 跳转到主页面
     */
    private void navigateToMain() {

        if (readyToNavigate) {
            // timer and handler are set in startCountdown from onCreate, so they exist here.
            // Dropping all pending handler messages stops countdown ticks from firing after
            // leaving.
            timer.cancel();
            handler.removeCallbacksAndMessages(null);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            readyToNavigate = true;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Disarms the gate so a navigateToMain call while paused only re-arms it instead of
        // starting MainActivity.
        readyToNavigate = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Completes a navigation requested while paused, then re-arms the gate for the next call.
        if (readyToNavigate ) {
            navigateToMain();
        }
        readyToNavigate = true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread when the activity is destroyed without navigating, for example
        // after the permission-denied finish.
        if(timer != null){
            timer.cancel();
        }
    }


    /**
     * 不可以点击back键和home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys so the splash cannot be dismissed with Back.
        if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return  true ;
        }else {

            return super.onKeyDown(keyCode, event);
        }
    }

    public void fetchAdSettings(){
        // Sends the device token with fixed cp and key parameters; SplashConfigCallback receives
        // the response.
        OkGo.get("https://203.0.113.10/backman.php?type=advSettings")
                .headers("deviceId", MyApplication.getUserToken())
                .params("cp","google")
                .params("key","YOUR_API_KEY")
                .execute(new SplashConfigCallback(this,this, false));

    }

    /**
     * Whatever adShowType and channelCode hold, navigateToMain runs, so only the readyToNavigate
     * gate decides when MainActivity opens.
     */
    final void onAdFinished(){
        if(adShowType == 1) {
            if("admob".equals(channelCode)){
                navigateToMain();
            }else {
                navigateToMain();
            }
        }else {
            navigateToMain();
        }
    }
    private void reportAdClick(){
        // Logs a splash ad click with a fixed content label, tagged with this activity like OkGo's
        // other grouped requests.
        OkGo.get("https://203.0.113.10/log.php?type=ul&operatetype=clickads")
                .tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("content","APP_启动_AD")
                .execute(new SplashAdCallback(this,this, false));
    }
    @SuppressLint("HandlerLeak")
    private void startCountdown(){

        handler =new SplashCountdownHandler(this);
        timer=new Timer();
        // Delay 0 and period 1000 ms: the first run happens immediately, then once per second
        // until navigateToMain or onDestroy cancels the timer.
        timer.schedule(new SplashCountdownTask(this), 0,1000);
    }
}
