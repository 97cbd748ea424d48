/*
 * Shows a web page in a BridgeWebView, which a Sonic session can speed up. getLayoutId reads the
 * intent extras and creates the session before any view exists, unless the type is "push".
 * initView builds the WebView and its JS bridge handlers, and initData reports the play and calls
 * loadPage. loadPage either hands the WebView to the Sonic client or loads the URL directly, and
 * the WebViewClient then sends each resource request through the session. Three seconds after a
 * page finishes, a handler message hides the overlay layout. Page script can switch to landscape,
 * the back key returns to portrait, and the title bar is hidden in landscape.
 */
package com.evvovo.aivideo.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.utils.LogUtils;
import com.evvovo.aivideo.utils.sonic.SonicJsInterface;
import com.evvovo.aivideo.utils.sonic.AppSonicRuntime;
import com.evvovo.aivideo.utils.sonic.AppSonicSessionClient;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.lang.ref.WeakReference;

public class LiveWebActivity extends BaseActivity{
    private   LinearLayout         webContainer;
    private   LinearLayout         titleBar;
    private   LinearLayout         rightView;
    WebChromeClient.CustomViewCallback customViewCallback;
    View customView;
    private   RelativeLayout webRootLayout;
    private   BridgeWebView webView;
    ProgressBar   progressBar;
    String liveUrl;
    int savedOrientation;
    int savedSystemUiVisibility;
    String title;
    /**
     * Overwritten with the "type" extra, which may be null. Only "0" skips the play report, and
     * only "push" skips creating a Sonic session, so a null type reports the play and still
     * creates a session.
     */
    private String  liveType="0";
    /**
     * Only the value 1 shows skipView, and only when cpName also matches the literal checked in
     * initData.
     */
    private 	 int canShow = 0;      //是否显示开屏图
    private 	 int movieId;//电影id

    /**
     * Stays null for "push" pages or when createSession returns null. Every use below checks for
     * null, and onDestroy destroys it and clears it.
     */
    private SonicSession    sonicSession;
    /**
     * Non-null only when a session was bound. loadPage uses null here to choose a plain loadUrl
     * over the Sonic flow.
     */
    private AppSonicSessionClient sonicClient = null;



    @Override
    protected int getLayoutId() {
        // The extras are read here, before the views exist, because the Sonic session below needs
        // liveUrl.
        liveUrl=getIntent().getStringExtra("liveurl");
        title=getIntent().getStringExtra("title");

        liveType=getIntent().getStringExtra("type");

        //get intent info.
        movieId=getIntent().getIntExtra("mid",0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // init sonic engine if necessary, or maybe u can do this when application created
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new AppSonicRuntime(getApplication()), new SonicConfig.Builder().build());
        }



        sonicClient = null;

        // if it's sonic mode , startup sonic session at first time
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // create sonic session and run sonic flow
        if(!"push".equals(liveType)) {
            sonicSession = SonicEngine.getInstance().createSession(liveUrl, sessionConfigBuilder.build());
        }
        if (null != sonicSession) {
            // This assignment inside the call is the only place sonicClient becomes non-null.
            sonicSession.bindClient(sonicClient = new AppSonicSessionClient());
        }

        return R.layout.activity_live_web;
    }



    @Override
    protected void initView() {
        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();

        initBackButton();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);

            // If the launch-screen record is missing, the call throws. The catch then leaves
            // cpName and canShow at their field defaults, so skipView is not shown.
            try {
                cpName = MyApplication.getInstance().getDataStore().getLaunchscreen_movie().getCp();
                canShow = MyApplication.getInstance().getDataStore().getLaunchscreen_movie().getCanshow();
            } catch (Exception e) {
                e.printStackTrace();
            }


        webContainer = (LinearLayout) findView(R.id.ll_web);
        titleBar = (LinearLayout) findView(R.id.titleBar);
        rightView=(LinearLayout)findView(R.id.right_view);
        webRootLayout = (RelativeLayout) findView(R.id.iv_web);
        progressBar = (ProgressBar) findView(R.id.pb);
        webLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is built in code and added to webContainer at the end of initView. onDestroy
        // removes it from that same container before destroying it.
        webView = new BridgeWebView(this);
        // DefaultHandler answers bridge calls that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        registerUserInfoHandler();

        splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);


        webContainer.addView(webView, webLayoutParams);
    }

    private void registerUserInfoHandler() {
        // Page script that calls the bridge handler "getUserInfo" is served by LiveWebJsHandler,
        // which receives this activity.
        webView.registerHandler("getUserInfo",new LiveWebJsHandler(this));
    }


    private ViewGroup splashContainer;
    private ImageView splashImage;
    private TextView skipView;



    @Override
    protected void initData() {
        // title info.
        setTitleText(title);

        // The literal comes first, so this check does not throw on a null cpName.
        if(canShow==1 &&("tengxun").equals(cpName)){
            skipView.setVisibility(View.VISIBLE);
        }

        // 上报用户播放信息.
        if(!"0".equals(liveType)){
            // liveType is sent as the module parameter, so a null type is reported as-is.
            reportLivePlay(liveType, movieId);
        }

        try {
            LogUtils.d("ssss",liveUrl);
            // A failure in setup or loading is printed and swallowed, and the activity stays open.
            loadPage(liveUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportLivePlay(String module,int movieid) {

        // The request is tagged with this activity and carries the user token and user name as
        // headers. LiveWebCallback gets the activity twice and false.
        OkGo.<com.evvovo.aivideo.model.base.BaseModel>get("https://203.0.113.10/log.php?type=ul&operatetype=live_play")//
                .tag(this)//
                .headers("deviceId", MyApplication.getUserToken())//
                .headers("userId", MyApplication.getUserName())//
                .params("module", module)
                .params("movieid",movieid)
                .execute(new LiveWebCallback(this,this,false));
    }

    private void loadPage(String url){
        // WebView progress runs from 0 to 100.
        progressBar.setMax(100);
        //2、web设置
        configureWebView(webView);
        //3、重写WebChromeClient某些方法
        initChromeClient();
        //4、加载数据
        //5、处理sonic逻辑
        if (null != sonicClient) {
            // In Sonic mode the URL is not loaded here; after clientReady the session client
            // delivers the page into the bound WebView.
            sonicClient.bindWebView(webView);
            sonicClient.clientReady();
        } else { // default mode
            //直接加载URL
            webView.loadUrl(url);
        }
    }



    private void configureWebView(BridgeWebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Removes an interface that some older WebView builds inject by default.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The timestamp is put on the intent that SonicJsInterface receives on the next line. In
        // default mode, sonicClient is null when it is passed.
        getIntent().putExtra("loadUrlTime", System.currentTimeMillis());
        webView.addJavascriptInterface(new SonicJsInterface(sonicClient, getIntent()), "sonic");
        // init webview settings
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed mode
            // Where HTTPS and HTTP content are mixed in the same webpage.
            // Site can use HTTPS certificate but then load images etc. over HTTP.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable HTML5 Inspector console
            BridgeWebView.setWebContentsDebuggingEnabled(true);
        }

        webView.setWebViewClient(new LinkWebViewClient());
        //添加js和原生代码之间通讯交互的接口
        webView.addJavascriptInterface(new JsOrientationBridge(), "onClick");

    }

    private LinearLayout.LayoutParams webLayoutParams;
    private CookieManager cookieManager;
    private String cpName = "oppo";
    void initChromeClient() {
        webView.setWebChromeClient(new LiveWebChromeClient(this));
    }


    private class JsOrientationBridge{
        @JavascriptInterface
        public void switchLandscape(){
            setLandscape();
        }
    }

    /**
     * Requests landscape only from portrait; when already in landscape it does nothing.
     */
    private void setLandscape() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Hides the title bar in landscape so the page gets the full screen, and shows it again in
        // portrait.
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            titleBar.setVisibility(View.GONE);
        }else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

        rightView.setOnClickListener(new LiveWebShareClickListener(this));

    }
    private class LinkWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            try{
                // Links with these two app schemes go to an external app through ACTION_VIEW.
                // Returning true keeps the WebView from loading them.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }catch (Exception e){
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (sonicSession != null) {
                sonicSession.getSessionClient().pageFinish(url);

            }
            messageHandler.obtainMessage().what=1;
            // Three seconds after each page finishes, message 1 hides webRootLayout. Each later
            // page sends the message again, and onDestroy removes any message still pending.
            messageHandler.sendEmptyMessageDelayed(1, 3000);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The Lollipop overload forwards to the String version, so both API levels share the
            // Sonic lookup.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Null lets the WebView fetch the resource itself. This happens when there is no
            // session or when requestResource returns null.
            return (null != sonicSession) ? (WebResourceResponse) sonicSession.getSessionClient().requestResource(url) : null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            if (webView!=null){
                webView.onResume();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        MobclickAgent.onPageStart("live_play_page"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try{
            if (webView!=null){
                webView.onPause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        MobclickAgent.onPageEnd("live_play_page"); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        try{
            // Drops the pending hide message so it does not run after the views are torn down.
            messageHandler.removeMessages(1);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (webView!=null){
            // The view is detached from its container before destroy is called on it.
            webContainer.removeView(webView);
            webView.destroy();
        }
        webView=null;
        System.gc();
        //分享回调销毁
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In landscape, any key returns to portrait and is consumed, not only the back key. In
        // portrait, back steps through the WebView history first and leaves the activity only when
        // there is no history left.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }

            }
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * The handler is created with the activity on the main thread, so its messages run there, and
     * it reaches the activity through a WeakReference.
     */
    private final WeakActivityHandler messageHandler = new WeakActivityHandler(this);

    @SuppressLint("HandlerLeak")
    private class WeakActivityHandler extends Handler{
        private final WeakReference<Activity> activityRef;

        WeakActivityHandler(Activity activity){
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveWebActivity activity = (LiveWebActivity) activityRef.get();
            switch(msg.what){
                case 1:
                    if(activity.webRootLayout.getVisibility()!=View.GONE){
                        activity.webRootLayout.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    }

    UMShareListener shareListener = new LiveWebShareListener(this);

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // After this call getIntent returns the new intent, but liveUrl and the session keep the
        // values read at creation, so the page is not reloaded.
        setIntent(intent);
    }
}
