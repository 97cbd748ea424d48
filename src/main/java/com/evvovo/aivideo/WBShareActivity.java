/*
 * Uses Umeng's WBShareCallBackActivity unchanged, adding no behaviour of its own.
 */
package com.evvovo.aivideo;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
