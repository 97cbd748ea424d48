/*
 * Hosts a third-party video page in a CacheWebView, which can be served through a Sonic session,
 * and trims the page once it loads. getLayoutId reads the intent extras and opens the Sonic
 * session. initView builds the WebView and finds the splash and title views. initData logs the
 * play and starts loading. When a page finishes, VideoWebViewClient passes the URL to
 * injectCleanupScripts, which runs per-site JavaScript removals, may force landscape, and
 * schedules message 1 on uiHandler to hide the splash overlay two seconds later. The orientation
 * decides whether the title bar shows and what the back key does.
 */
package com.evvovo.aivideo.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.utils.WebScriptUtils;
import com.evvovo.aivideo.utils.sonic.AppSonicRuntime;
import com.evvovo.aivideo.utils.sonic.AppSonicSessionClient;
import com.evvovo.aivideo.utils.sonic.SonicJsInterface;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import ren.yale.android.cachewebviewlib.CacheWebView;
import ren.yale.android.cachewebviewlib.WebViewCache;

public class VideoWebActivity extends BaseActivity {
    protected FrameLayout container;
    private CacheWebView webView;
    private LinearLayout webLayout;
    private LinearLayout.LayoutParams webLayoutParams;
    private RelativeLayout splashLayout;
    private ViewGroup splashContainer;
    private TextView skipView;
    private LinearLayout titleBar;
    /**
     * Package-private. loadVideo sets its max to 100, which is the range WebView uses to report
     * page progress.
     */
    ProgressBar progressBar;
    private CookieManager cookieManager;
    /**
     * Not read by this class. getLayoutId takes the URL from the "palyurl" extra and the title
     * from a literal "title" key.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    private int movieId;
    private String playUrl;
    private String videoType;
    private String movieTitle;
    /**
     * Carries message 1, which hides splashLayout. injectCleanupScripts schedules it and onDestroy
     * removes it.
     */
    private final ActivityWeakHandler uiHandler = new ActivityWeakHandler(this);

    View customView;

    int originalSystemUi;
    int originalOrientation;
    WebChromeClient.CustomViewCallback customViewCallback;

    private Handler handler;

    /**
     * Defaults to 1. initView overwrites it, and channelCode, from the launch-screen data when
     * that lookup succeeds.
     */
    private int canShow = 1;
    // oppo平台code
    private static final String CP_OPPO = "oppo";
    // 渠道码
    private String channelCode = CP_OPPO;

    // SonicSDK
    private SonicSession sonicSession;
    /**
     * Non-null only when getLayoutId got a Sonic session. loadVideo uses this to choose between a
     * Sonic load and a plain loadUrl.
     */
    private AppSonicSessionClient sonicClient = null;

    /**
     * Reaches the activity through a WeakReference and reacts only to what == 1, hiding the splash
     * overlay if it is not already GONE. Other message codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private class ActivityWeakHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        ActivityWeakHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final VideoWebActivity context = (VideoWebActivity) activityRef.get();
            switch (msg.what) {
                case 1:
                    if (context.splashLayout.getVisibility() != View.GONE) {
                        context.splashLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private class VideoWebViewClient extends WebViewClient {

        public VideoWebViewClient() {
            super();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Lollipop and later pass a request object. Its URL goes to the String overload so
            // both paths share one lookup.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // With a Sonic session, the session client decides whether to answer from its own
            // data. Returning null tells the WebView to fetch the URL normally.
            if (VideoWebActivity.this.sonicSession != null) {
                return (WebResourceResponse) VideoWebActivity.this.sonicSession.getSessionClient().requestResource(url);
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Sonic is told the page finished before the cleanup scripts run.
            if (VideoWebActivity.this.sonicSession != null) {
                VideoWebActivity.this.sonicSession.getSessionClient().pageFinish(url);
            }
            // These are substring checks: any URL containing "youku" or "qq" hides the splash at
            // once. Other sites wait for the delayed message 1 from injectCleanupScripts.
            if (url.contains("youku")) {
                splashLayout.setVisibility(View.GONE);
            } else if (url.contains("qq")) {
                splashLayout.setVisibility(View.GONE);
            }
            injectCleanupScripts(view, url);
        }
    }

    @Override
    protected int getLayoutId() {
        // The play URL comes from "palyurl", the type from "videotype" and the id from "mid",
        // which falls back to 0 when absent.
        playUrl = getIntent().getStringExtra("palyurl");
        movieTitle = getIntent().getStringExtra("title");
        videoType = getIntent().getStringExtra("videotype");
        movieId = getIntent().getIntExtra("mid", 0);
        // hardware acceleration
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The Sonic engine is a process-wide singleton, so it is created only when no instance is
        // available yet.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new AppSonicRuntime(getApplication()), new SonicConfig.Builder().build());
        }
        sonicClient = null;
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // createSession may return null. Then sonicClient stays null from the reset above, and
        // loadVideo falls back to loading the URL directly.
        sonicSession = SonicEngine.getInstance().createSession(playUrl, sessionConfigBuilder.build());
        if (sonicSession != null) {
            sonicClient = new AppSonicSessionClient();
            sonicSession.bindClient(sonicClient);
        }
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        initWindow();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // If any lookup throws, the defaults stay: canShow 1 and channelCode "oppo". If only the
        // second call fails, canShow takes the stored value and channelCode keeps "oppo".
        try {
            canShow = MyApplication.getInstance().getDataStore().getLaunchscreen_movie().getCanshow();
            channelCode = MyApplication.getInstance().getDataStore().getLaunchscreen_movie().getCp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        webLayout = (LinearLayout) findView(R.id.ll_web);
        titleBar = (LinearLayout) findView(R.id.titleBar);
        progressBar = (ProgressBar) findView(R.id.pb);
        webLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is built in code and added to ll_web filling both dimensions, so onDestroy
        // has to remove it from webLayout itself.
        webView = new CacheWebView(this);
        webLayout.addView(webView, webLayoutParams);
        // iv_web is the splash overlay that message 1 and the youku/qq checks hide.
        splashLayout = (RelativeLayout) findView(R.id.iv_web);
        splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
    }

    @Override
    protected void initData() {
        setTitleText(movieTitle);
        // The play is logged before loading starts, so the report is sent even if the page never
        // finishes.
        reportMoviePlay(videoType, movieId);
        loadVideo(playUrl);
    }

    private void reportMoviePlay(String module, int movieId) {
        // A GET whose result goes to VideoWebDataCallback. It is tagged with this activity, so
        // OkGo can cancel it by tag. The device token and user name go as headers, and the video
        // type and id as query parameters.
        OkGo.get("https://203.0.113.10/log.php?type=ul&operatetype=movie_play")
                .tag(this).headers("deviceId", MyApplication.getUserToken()).headers("userId", MyApplication.getUserName())
                .params("module", module).params("movieid", movieId).execute(new VideoWebDataCallback(this, this, false));
    }

    private void loadVideo(String url) {
        // Settings, the client and the chrome client are all attached before any load starts, so
        // the first page already gets request interception and cleanup.
        progressBar.setMax(100);
        configureWebView(webView);
        setChromeClient();
        // With Sonic, the client is bound to the view and clientReady lets Sonic start the load,
        // so loadUrl is not called here. Without Sonic, the URL is loaded directly.
        if (sonicClient != null) {
            sonicClient.bindWebView(webView);
            sonicClient.clientReady();
        } else {
            webView.loadUrl(url);
        }
    }

    private void configureWebView(CacheWebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Drops a JavaScript bridge that some older platform versions expose, before any page
        // loads.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        // The load timestamp goes into the activity's intent before SonicJsInterface receives that
        // intent, so the interface can read it.
        getIntent().putExtra("loadUrlTime", System.currentTimeMillis());
        webView.addJavascriptInterface(new SonicJsInterface(sonicClient, getIntent()), "sonic");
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
            // Lets HTTPS pages pull HTTP resources on Lollipop and later, where mixed content is
            // blocked by default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            CacheWebView.setWebContentsDebuggingEnabled(true);
        }
        // CacheWebView's own cache is off, and network images are blocked when loading starts.
        webView.setCacheStrategy(WebViewCache.CacheStrategy.NO_CACHE);
        webView.setBlockNetworkImage(true);
        // Page script can call onClick.a() through this bridge to switch the activity to
        // landscape.
        webView.setWebViewClient(new VideoWebViewClient());
        webView.addJavascriptInterface(new JsBridge(), "onClick");
    }

    void setChromeClient() {
        webView.setWebChromeClient(new VideoWebChromeClient(this));
    }

    /**
     * Methods marked JavascriptInterface can be called from page script. a() only forces
     * landscape.
     */
    private class JsBridge {
        // called by page script as onClick.a()
        @JavascriptInterface
        public void a() {
            forceLandscape();
        }
    }

    private void forceLandscape() {
        // Acts only from portrait, so repeated calls while in landscape change nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Builds a javascript: URL that defines hideOther. hideOther relies on getClass from
     * getClassScript being defined first. Each [0] lookup throws in the page if no div matches,
     * which stops the rest of hideOther.
     */
    private String hideOtherScript() {
        return "javascript:function hideOther() {getClass(document,'g-column video_block')[0].style.display='none';" +
                " getClass(document,'column_right le_jujibox')[0].style.display='none';" +
                " getClass(document,'area-main')[0].style.display='none';" +
                " getClass(document,'home-foot')[0].style.display='none';" +
                " getClass(document,'enter')[0].style.display='none';" +
                " getClass(document,'crumb')[0].style.display='none';" +
                "getClass(document,'date-tab clearfix')[0].style.display='none'; document.getElementById('sMain').style.display='none'; " +
                "document.getElementById('top_nav').style.display='none'; " +
                "document.getElementById('fix-personal').style.display='none'; " +
                "document.getElementById('waterlogo').style.display='none';" +
                "getClass(document,'wrap')[0].style.minWidth=0;" +
                "getClass(document,'game')[0].style.paddingTop=0;}";
    }

    /**
     * Defines getClass, which returns the div elements under parent whose className equals sClass
     * exactly, so a div with any extra class is left out.
     */
    private String getClassScript() {
        return
                "javascript:function getClass(parent,sClass) { var aEle=parent.getElementsByTagName('div'); var aResult=[]; var i=0; for(i<0;i<aEle.length;i++) { if(aEle[i].className==sClass) { aResult.push(aEle[i]); } }; return aResult; } ";
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and portrait shows it again. Any other orientation value
        // leaves it as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBar.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs after each page finish with the final URL. The branches test substrings, so one URL can
     * match several. Each loadUrl with a javascript: URL runs one snippet in the current page. A
     * snippet that throws, such as a getElementById for a missing id, stops only itself and not
     * the ones after it.
     */
    @JavascriptInterface
    private void injectCleanupScripts(WebView view, String url) {
        // 爱奇艺隐藏部分视图元素，电影切换横屏播放
        if (url.contains("iqiyi")) {
            // For the "电影" type the iqiyi page is trimmed further and the activity turns
            // landscape. Other types are trimmed without rotating.
            if ("电影".equals(videoType)) {
                // getElementsByClassName returns a live list, so removing item 0 shrinks it until
                // the loop ends with no matches left.
                view.loadUrl("javascript:var elements = document.getElementsByClassName('m-header-group');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                // Removing item 1 in a loop keeps the first match. With three matches, item 1 is
                // removed twice, then length is 1, elements[1] is undefined, and the property
                // access throws, which ends the snippet.
                view.loadUrl("javascript:var elements = document.getElementsByClassName('m-box-connect');  while(elements.length > 0){elements[1].parentNode.removeChild(elements[1]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('m-box-connect m-box-bottom');  while(elements.length > 0){elements[1].parentNode.removeChild(elements[1]); elements[2].parentNode.removeChild(elements[2]); elements[3].parentNode.removeChild(elements[3]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('m-box-items m-box-items-full');  while(elements.length > 0){elements[1].parentNode.removeChild(elements[1]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('page-c-items');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('m-box');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[2]);}");
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                view.loadUrl("javascript:var elements = document.getElementsByClassName('m-header-group');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('m-box-connect');  while(elements.length > 0){elements[1].parentNode.removeChild(elements[1]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('page-c-items');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('m-box');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[2]);}");
            }
        }
        // 腾讯视频隐藏部分元素并切换横屏
        if (url.contains("qq.com")) {
            // qq.com pages get the same removals for every videoType and then turn landscape if
            // they are in portrait.
            view.loadUrl("javascript:var elements = document.getElementsByClassName('site_header U_bg_a none');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            // getElementById returns a single node or null, so there is no loop. A missing id
            // throws and skips only this snippet.
            view.loadUrl("javascript:var elements = document.getElementById('2016_banner');  elements.parentNode.removeChild(elements);");
            view.loadUrl("javascript:var elements = document.getElementsByClassName('mod_box U_box_bg_a');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            view.loadUrl("javascript:var elements = document.getElementsByClassName('mod_box mod_sideslip_link U_box_bg_a');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            view.loadUrl("javascript:var elements = document.getElementsByClassName('mod_box mod_box_microvideo');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            view.loadUrl("javascript:var elements = document.getElementsByClassName('mod_box mod_box_lastview');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            view.loadUrl("javascript:var elements = document.getElementsByClassName('mod_box mod_comments U_box_bg_b');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            view.loadUrl("javascript:var elements = document.getElementsByClassName('mod_box mod_sponsor_banner U_bg_b');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // 芒果TV隐藏部分元素
        if (url.contains("mgtv")) {
            // Movie pages get the same six class removals as other types, plus the 'mg-app-swip
            // mg-app-swip-on' elements. mgtv pages are never rotated.
            if ("电影".equals(videoType)) {
                view.loadUrl("javascript:var elements = document.getElementsByClassName('mgui-card');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('video-about mg-stat');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('video-comment');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('mg-footer');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('ht');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('bd');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('mg-app-swip mg-app-swip-on');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            } else {
                view.loadUrl("javascript:var elements = document.getElementsByClassName('mgui-card');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('video-about mg-stat');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('video-comment');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('mg-footer');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('ht');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('bd');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            }
        }
        //乐视视像隐藏部分元素
        if (url.contains(".le.com")) {
            if ("电影".equals(videoType)) {
                // Movie pages on .le.com lose their header and footer tags, several blocks found
                // by id and the search bar, then turn landscape.
                view.loadUrl("javascript:var elements = document.getElementsByTagName('header');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementById('j-leappMore');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('j-Banner-3');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('j-Banner-2');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('j-zhoubian');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('j-recommend');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('j-comment');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('j-btn-showhide');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('search_top');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByTagName('footer');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                // Non-movie .le.com pages get the same class list as the mgtv non-movie branch.
                view.loadUrl("javascript:var elements = document.getElementsByClassName('mgui-card');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('video-about mg-stat');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('video-comment');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('mg-footer');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('ht');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('bd');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
            }
        }
        // 优酷隐藏部分元素
        if (url.contains("youku")) {
            // The splash is hidden here as well as in onPageFinished. Movies only rotate. Other
            // types are trimmed, rotated, and then run the script that WebScriptUtils builds for
            // this URL.
            splashLayout.setVisibility(View.GONE);
            if ("电影".equals(videoType)) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                view.loadUrl("javascript:var elements = document.getElementById('Hcard');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('Header');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('Hold');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('border-bottom shortVideo');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('Banner');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                view.loadUrl("javascript:var elements = document.getElementById('BriefWrap');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('Recommend');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('Bigdrama');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('YKComment');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('vStars');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementById('AdsPlace');  elements.parentNode.removeChild(elements);");
                view.loadUrl("javascript:var elements = document.getElementsByClassName('yk-footer');  while(elements.length > 0){elements[0].parentNode.removeChild(elements[0]);}");
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                view.loadUrl(WebScriptUtils.buildScript(url));
            }
        }
        // The splash hides two seconds after every page finish. Each finish queues another message
        // 1, and hiding an overlay that is already GONE does nothing.
        uiHandler.obtainMessage().what = 1;
        uiHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // webView is null before initView and after onDestroy. The call is wrapped so that a
            // failure here does not block the analytics calls below.
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page name given to onPageStart must match the one given to onPageEnd in onPause, so
        // that MobclickAgent pairs them.
        MobclickAgent.onPageStart("movie_play_web_page");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobclickAgent.onPageEnd("movie_play_web_page");
        MobclickAgent.onPause(this);
        System.gc();
    }

    @Override
    protected void onDestroy() {
        try {
            // Dropping pending message 1 keeps the handler from touching splashLayout after the
            // activity is destroyed.
            uiHandler.removeMessages(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Sonic session is destroyed before the WebView it feeds, and the field is cleared so
        // shouldInterceptRequest sees null.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (webView != null) {
            // The WebView is detached from webLayout before destroy. The field is then nulled so
            // the checks in onPause and onResume skip it.
            webLayout.removeView(webView);
            webView.destroy();
        }
        webView = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // For non-movie types, back in landscape rotates to portrait instead of leaving. Movies,
        // which injectCleanupScripts may force into landscape, exit on the first press.
        if (!"电影".equals(videoType) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }
}
