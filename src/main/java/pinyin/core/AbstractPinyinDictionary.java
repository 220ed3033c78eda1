/*
 * Implements keys and lookup on top of the map a subclass supplies; both return null when getMap
 * returns null.
 */
package pinyin.core;

import java.util.Map;
import java.util.Set;

public abstract class AbstractPinyinDictionary implements PinyinDictionary {


    public abstract Map<String, String[]> getMap();


    @Override
    public Set<String> keys() {
        return getMap() != null ? getMap().keySet() : null;
    }

    @Override
    public String[] lookup(String key) {
        return getMap() != null ? getMap().get(key) : null;
    }

}
