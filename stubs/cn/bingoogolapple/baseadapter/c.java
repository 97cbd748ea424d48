// Stand-in for the obfuscated list helper of the BGA base-adapter library (cn.bingoogolapple.baseadapter.c).
// Only the "list has items" check the callers use.
package cn.bingoogolapple.baseadapter;

import java.util.List;

public class c {

    public static boolean a(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
