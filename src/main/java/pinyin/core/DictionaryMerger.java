/*
 * Collects the keys of all given dictionaries into one Aho-Corasick trie, which PinyinMapper uses
 * to find dictionary words in text.
 */
package pinyin.core;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.ahocorasick.trie.Trie;

/**
 * 将多个字典的关键字合并成一个 {@link Trie}
 */
public final class DictionaryMerger {

    private DictionaryMerger() {
    }

    /**
     * 将多个字典的关键字合并成一个 {@link Trie}，没有关键字时返回 null
     */
    public static Trie mergeDictionaries(List<PinyinDictionary> dictionaries) {
        // The TreeSet drops keys that repeat across dictionaries and feeds the builder in sorted
        // order. Null dictionaries and null key sets are skipped.
        Set<String> sourceWords = new TreeSet<String>();

        Trie.TrieBuilder builder = Trie.builder();

        if (dictionaries != null) {
            for (PinyinDictionary dictionary : dictionaries) {
                if (dictionary == null || dictionary.keys() == null)
                    continue;
                sourceWords.addAll(dictionary.keys());
            }
            if (sourceWords.size() > 0) {
                for (String word : sourceWords) {
                    builder.addKeyword(word);
                }
                return builder.build();
            }
        }
        return null;
    }

}
