/*
 * Contract that PinyinConfig and PinyinUtils use to filter overlapping trie matches.
 */
package pinyin.core;

import java.util.Collection;
import java.util.List;

import org.ahocorasick.trie.Emit;

public interface TokenMerger2 {
    List<Emit> filterOverlaps(Collection<Emit> tokens);
}
