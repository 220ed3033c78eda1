package pinyin.core;

import java.util.Collection;
import java.util.List;

import q.a.b.a;

public interface TokenMerger2 {
    /**
     * Must return tokens that do not overlap; convertWithTokens relies on this.
     */
    List<a> filterOverlaps(Collection<a> tokens);
}
