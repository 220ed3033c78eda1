package pinyin.core;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import q.a.b.f_2;

/**
 * 将多个字典的关键字合并成一个 {@link f_2}
 */
public final class DictionaryMerger {

    private DictionaryMerger() {
    }

    /**
     * 将多个字典的关键字合并成一个 {@link f_2}，没有关键字时返回 null
     */
    public static f_2 mergeDictionaries(List<PinyinDictionary> dictionaries) {
        // The TreeSet removes words found in several dictionaries and feeds the builder in sorted
        // order.
        Set<String> sourceWords = new TreeSet<String>();

        f_2.b builder = f_2.e();

        if (dictionaries != null) {
            for (PinyinDictionary dictionary : dictionaries) {
                if (dictionary == null || dictionary.keys() == null)
                    continue;
                sourceWords.addAll(dictionary.keys());
            }
            // With no words at all the method returns null instead of an empty builder result.
            if (sourceWords.size() > 0) {
                for (String word : sourceWords) {
                    builder.a(word);
                }
                return builder.b();
            }
        }
        return null;
    }

}
