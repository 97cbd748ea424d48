package com.evvovo.aivideo.utils;

/**
 * Scripts run in the web player's pages.
 */
public class WebScriptUtils {

    /**
     * A "javascript:" URL that widens the first video of the page loaded from url to the full width
     * and starts it. The script is the same for every page.
     */
    public static String buildScript(String url) {
        return "javascript:(function(){var v=document.getElementsByTagName('video')[0];"
                + "if(v){v.style.width='100%';v.play();}})();";
    }
}
