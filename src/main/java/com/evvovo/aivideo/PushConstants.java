/*
 * Holds push-messaging permission names as compile-time string constants in a nested holder class,
 * each built on the app package name.
 */
package com.evvovo.aivideo;

/**
 * Defines app wide constants
 */
public final class PushConstants {

    /**
     * Permission definitions for push messages
     *
     */
    public static final class PushPermissions {
        public static final String C2D_MESSAGE = "com.evvovo.aivideo.permission.C2D_MESSAGE";
        public static final String PUSH_MESSAGE = "com.evvovo.aivideo.push.permission.MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.evvovo.aivideo.permission.MIPUSH_RECEIVE";
    }
}
