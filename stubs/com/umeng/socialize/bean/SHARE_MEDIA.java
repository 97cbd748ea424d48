// Stand-in: replaces the platform enum SHARE_MEDIA of the social share SDK (com.umeng.socialize.bean).
// Written from the app's callers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    WEIXIN_CIRCLE,
    QZONE
}
