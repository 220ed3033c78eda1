package pinyin.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import q.a.b.a;

/**
 * 去除相互重叠的 token
 */
public final class TokenMerger implements TokenMerger2 {

    public static final PinyinUtils.TokenComparator COMPARATOR = new PinyinUtils.TokenComparator();

    @Override
    public List<a> filterOverlaps(Collection<a> tokens) {
        if (tokens == null)
            return null;
        List<a> list = new ArrayList<>(tokens);
        // Sorting first puts the longest token at each c() ahead of shorter ones, so it is the one
        // kept.
        Collections.sort(list, COMPARATOR);

        int lastEnd = -1;

        Set<a> removedTokens = new TreeSet<>();

        for (a token : list) {
            // Keeps a token only if both c() and b0() exceed lastEnd; with tokens (0,2) then
            // (1,3), the second is dropped.
            if (token.c() > lastEnd && token.b0() > lastEnd) {
                lastEnd = token.b0();
            } else {
                removedTokens.add(token);
            }
        }

        list.removeAll(removedTokens);

        return list;
    }
}
