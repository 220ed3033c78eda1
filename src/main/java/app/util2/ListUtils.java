package app.util2;

import java.util.List;

public class ListUtils {
    /**
     * 是否为空
     *
     * @param list list
     * @return true为空
     */
    public static boolean isEmpty(List list) {
        // Null counts as empty, so callers need no separate null check.
        return list == null || list.size() == 0;
    }
    /**
     * 是否不为空
     *
     * @param list list
     * @return false为空
     */
    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }
}
