// Stand-in for BGABaseAdapterUtil of the BGABaseAdapter library.
// Only the "list has items" check the callers use.
package cn.bingoogolapple.baseadapter;

import java.util.List;

public class BGABaseAdapterUtil {

    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
