package pinyin.core;

import java.util.Set;

/**
 * 核心拼音字典接口
 */
public interface PinyinDictionary {

    /**
     * 字典中所有的关键字
     */
    Set<String> keys();

    /**
     * 通过关键字获取对应的拼音
     */
    String[] lookup(String key);

}
