// Stand-in: replaces ListVideoUtil of the list video player library (com.shuyu.gsyvideoplayer).
// The app only declares a field of this type and never uses it, so the class has no members.
package com.shuyu.gsyvideoplayer.utils;

public class ListVideoUtil {
}
