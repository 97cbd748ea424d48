// Stand-in: replaces WBShareCallBackActivity of the social share SDK (com.umeng.socialize.media),
// the screen a microblog share returns to. The stand-in shares nothing, so it has nothing to receive.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
