/*
 * Converts Chinese text to pinyin using a built-in per-character table plus optional word
 * dictionaries. Each character from 0x4E00 to 0x9FA5 maps to a 9-bit index spread over three table
 * classes, and that index selects a name from PinyinConstants. The dictionaries sit in public
 * static fields together with a trie of all their keys and a token merger. addDictionary and
 * setConfig rebuild these fields, and convert hands them to PinyinUtils, which falls back to
 * per-character output while the trie or merger is null. Because the fields are static, this state
 * is shared across the whole process.
 */
package pinyin.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ahocorasick.trie.Trie;

/**
 * 中文转拼音
 */
public final class PinyinMapper {

    /**
     * All three fields stay null until a ready config is applied.
     */
    public static List<PinyinDictionary> dictionaries;
    public static Trie tokenizer;
    public static TokenMerger2 merger;

    private PinyinMapper() {
    }

    /**
     * Builds a 9-bit value: the low 8 bits are values[index] read unsigned, and bit 8 comes from
     * the BIT_MASKS mask for position index%8 in flag byte index/8. Example: index 13 tests bit 5
     * of flag[1]; if that bit is set, a stored 0x2A yields 0x12A, otherwise 0x2A.
     */
    private static short readBitValue(byte[] flag, byte[] values, int index) {

        int flagIndex = index / 8;
        int flagBit = index % 8;

        byte value = values[index];
        short result = (short) (value & 0xFF);
        short flagValue = (short) (flag[flagIndex] & PinyinConstants.BIT_MASKS[flagBit]);
        return flagValue != 0 ? (short) (result | 0x100) : result;
    }

    /**
     * 得到汉字的拼音索引，必须是标准的汉字
     */
    private static int getPinyinIndex(char hanzi) {
        // 在数据的起始位置
        int start = hanzi - 0x4E00;

        // Each table covers 7000 characters: offsets 0–6999 go to A, 7000–13999 go to B rebased to
        // 0, and the rest go to C rebased by 14000. 0x9FA5 gives offset 20901, so C is read up to
        // index 6901.
        if (start >= 0 && start < 7000) {
            return readBitValue(PinyinTableA.FLAGS, PinyinTableA.VALUES, start);
        } else if (7000 <= start && start < 14000) {
            start -= 7000;
            return readBitValue(PinyinTableB.FLAGS, PinyinTableB.VALUES, start);
        } else {
            start -= 14000;
            return readBitValue(PinyinTableC.FLAGS, PinyinTableC.VALUES, start);
        }
    }

    /**
     * 判断是否是汉字
     */
    public static boolean isChinese(char hanzi) {

        // The range test runs first because getPinyinIndex has no range check of its own. An index
        // of 0 counts as having no pinyin.
        return (0x4E00 <= hanzi && hanzi <= 0x9FA5 && getPinyinIndex(hanzi) > 0) || (0x3007 == hanzi);
    }

    /**
     * 将汉字转换成拼音
     *
     * @param hanzi 汉字
     * @return 拼音or原字符
     */
    public static String toPinyin(char hanzi) {
        if (isChinese(hanzi)) {
            if (hanzi == 0x3007) { // 一个汉字编码 LING 三个大写字母拼音
                return "LING";
            } else {
                return PinyinConstants.PINYIN_NAMES[getPinyinIndex(hanzi)];
            }
        } else {
            return String.valueOf(hanzi);
        }
    }

    /**
     * The returned config has no dictionaries, so it is not ready and setConfig ignores it until a
     * dictionary is added.
     */
    public static PinyinConfig newConfig() {
        return new PinyinConfig(null);
    }

    /**
     * 向字典列表中添加字典
     */
    public static void addDictionary(PinyinDictionary dictionary) {
        // Null or keyless dictionaries are ignored, so they never reach the trie builder.
        if (dictionary == null || dictionary.keys() == null || dictionary.keys().size() == 0) {
            return;
        }
        // The config copies the current list, so the live list is replaced rather than changed.
        // The trie is rebuilt from all dictionaries on every call.
        PinyinConfig config = new PinyinConfig(dictionaries);
        config.addDictionary(dictionary);
        setConfig(config);
    }

    /**
     * 设置拼音配置
     */
    public static void setConfig(PinyinConfig config) {
        // A null config clears everything, which sends convert back to per-character output.
        if (config == null) {
            dictionaries = null;
            tokenizer = null;
            merger = null;
            return;
        }

        // A config missing dictionaries or a merger leaves the current state untouched.
        if (!config.isReady()) {
            return;
        }
        // This wraps the config's own list, not a copy. Later addDictionary calls on that config
        // show up here, but only another setConfig rebuilds the tokenizer.
        PinyinMapper.dictionaries = Collections.unmodifiableList(config.getDictionaries());
        PinyinMapper.tokenizer = DictionaryMerger.mergeDictionaries(config.getDictionaries());
        PinyinMapper.merger = config.getMerger();
    }

    /**
     * 汉字转拼音 string 中混入英文和数字，也会一块转
     */
    public static String convert(String source, String separator) {
        return PinyinUtils.convertWithTokens(source, tokenizer, dictionaries, separator, merger);
    }

    /**
     * 拼音映射配置
     */
    public static final class PinyinConfig {
        public List<PinyinDictionary> dictionaries;
        public TokenMerger2 merger;

        /**
         * Copies the given list so edits to the config leave the caller's list alone. A new
         * TokenMerger is always installed as the merger.
         */
        private PinyinConfig(List<PinyinDictionary> dictionaries) {
            if (dictionaries != null) {
                this.dictionaries = new ArrayList<>(dictionaries);
            }
            this.merger = new TokenMerger();
        }

        public List<PinyinDictionary> getDictionaries() {
            return dictionaries;
        }

        public TokenMerger2 getMerger() {
            return merger;
        }

        public boolean isReady() {
            return getDictionaries() != null && getMerger() != null;
        }

        public PinyinConfig addDictionary(PinyinDictionary dictionary) {
            if (dictionary != null) {
                if (dictionaries == null) {
                    dictionaries = new ArrayList<>();
                    dictionaries.add(dictionary);
                } else {
                    // Duplicates by equals are skipped, so adding the same dictionary twice keeps
                    // a single entry.
                    if (!dictionaries.contains(dictionary)) {
                        dictionaries.add(dictionary);
                    }
                }
            }
            return this;
        }
    }
}
