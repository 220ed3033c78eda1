/*
 * Does the conversion work behind PinyinMapper.convert. It cuts the source into dictionary words
 * found by the trie and single characters, then joins their pinyin with the separator. Word pinyin
 * comes from the first dictionary holding the word and is upper-cased, while other characters go
 * through PinyinMapper.toPinyin. TokenComparator fixes the token order for both this pass and
 * TokenMerger.
 */
package pinyin.core;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

public final class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * The first dictionary in list order whose keys contain the word wins. Words come from a trie
     * built over these same keys, so the exception means the trie and the dictionary list
     * disagree.
     */
    public static String[] findPinyin(String word, List<PinyinDictionary> dictionaries) {
        if (dictionaries != null) {
            for (PinyinDictionary dictionary : dictionaries) {
                if (dictionary != null && dictionary.keys() != null
                        && dictionary.keys().contains(word)) {
                    return dictionary.lookup(word);
                }
            }
        }
        throw new IllegalArgumentException("No pinyin dict contains word: " + word);
    }

    public static String convertWithTokens(String source, Trie tokenizer,
                                           List<PinyinDictionary> dictionaries,
                                           String separator, TokenMerger2 merger) {
        // Null or empty input is returned unchanged, so null stays null.
        if (source == null || source.length() == 0) {
            return source;
        }
        // Without a trie or merger each character is converted alone, with the separator between
        // each pair: "ab" with "-" gives "a-b".
        if (tokenizer == null || merger == null) {
            StringBuffer pinYin = new StringBuffer();

            for (int i = 0; i < source.length(); i++) {
                pinYin.append(PinyinMapper.toPinyin(source.charAt(i)));
                if (i != source.length() - 1) {
                    pinYin.append(separator);
                }
            }
            return pinYin.toString();
        }

        // Overlaps must be removed first because tokenCursor only advances when the cursor lands
        // exactly on a token's start. An overlapping token would be jumped over and block every
        // later token.
        List<Emit> tokens = merger.filterOverlaps(tokenizer.parseText(source));
        // Sorted here as well, since the TokenMerger2 interface does not fix the order of its
        // result.
        Collections.sort(tokens, TOKEN_ORDER);

        StringBuffer text = new StringBuffer();

        int tokenCursor = 0;

        for (int cursor = 0; cursor < source.length(); ) {
            if (tokenCursor < tokens.size() && cursor == tokens.get(tokenCursor).getStart()) {
                // Example: source "x" followed by a two-character word whose pinyin is
                // {"ab","cd"}, with separator " ", gives "x AB CD".
                String[] pinyins = findPinyin(tokens.get(tokenCursor).getKeyword(), dictionaries);
                for (int i = 0; i < pinyins.length; i++) {
                    text.append(pinyins[i].toUpperCase());
                    if (i != pinyins.length - 1) {
                        text.append(separator);
                    }
                }
                // size() counts the token's characters, so the cursor moves to the first character
                // after the word.
                cursor += tokens.get(tokenCursor).size();
                tokenCursor++;
            } else {
                char c = source.charAt(cursor);
                text.append(PinyinMapper.toPinyin(c));
                cursor++;
            }
            // The separator goes between units and is never added after the last one.
            if (cursor != source.length()) {
                text.append(separator);
            }
        }
        return text.toString();
    }


    /**
     * Token 排序规则
     */
    public static final TokenComparator TOKEN_ORDER = new TokenComparator();

    /**
     * 按起始位置升序排列 token，起始位置相同时较长的在前
     */
    public static final class TokenComparator implements Comparator<Emit> {
        /**
         * Orders by getStart() ascending; for equal getStart(), the greater size() comes first.
         */
        @Override
        public int compare(Emit t1, Emit t2) {
            int result = 0;
            // Example: two tokens at start 2 with sizes 3 and 1 compare as -1, so the size-3 token
            // sorts first.
            if (t1.getStart() == t2.getStart()) {
                if (t1.size() < t2.size()) {
                    result = 1;
                } else if (t1.size() == t2.size()) {
                    result = 0;
                } else {
                    result = -1;
                }
            } else if (t1.getStart() < t2.getStart()) {
                result = -1;
            } else if (t1.getStart() == t2.getStart()) {
                result = 0;
            } else {
                result = 1;
            }
            return result;
        }

    }

}
