/*
 * Removes overlapping trie matches in one greedy pass. Tokens are sorted by start with longer
 * tokens first, and each is kept only if it lies past the end of the last kept token.
 */
package pinyin.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.ahocorasick.trie.Emit;

/**
 * 去除相互重叠的 token
 */
public final class TokenMerger implements TokenMerger2 {

    public static final PinyinUtils.TokenComparator COMPARATOR = new PinyinUtils.TokenComparator();

    @Override
    public List<Emit> filterOverlaps(Collection<Emit> tokens) {
        // Null input returns null.
        if (tokens == null)
            return null;
        List<Emit> list = new ArrayList<>(tokens);
        Collections.sort(list, COMPARATOR);

        // Starts at -1 so a token at offset 0 is kept. Example: (0,1), (0,0), (2,3) keeps (0,1)
        // and (2,3).
        int lastEnd = -1;

        Set<Emit> removedTokens = new TreeSet<>();

        for (Emit token : list) {
            // Keeps a token only if both getStart() and getEnd() exceed lastEnd; with tokens (0,2) then
            // (1,3), the second is dropped.
            if (token.getStart() > lastEnd && token.getEnd() > lastEnd) {
                lastEnd = token.getEnd();
            } else {
                removedTokens.add(token);
            }
        }

        list.removeAll(removedTokens);

        return list;
    }
}
