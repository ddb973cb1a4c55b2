package com.example.control_library.sortlistview;

import android.os.Build;

import java.text.Collator;
import java.util.Locale;

/**
 * Turns Chinese text into pinyin for A-Z sorting and indexing: getSelling("红酒") gives
 * "hongjiu". Letters, digits and other characters stay as they are. Full syllables come from the
 * system's Han-to-Latin transliteration (Android 10 and later); before that, and for characters
 * it cannot read, a Chinese character gives just its initial letter, found by where it falls in
 * the system's pinyin collation.
 */
public class CharacterParser {
    private static CharacterParser instance;

    /**
     * For each initial, the first character of it in pinyin order (there are no syllables
     * starting with I, U or V).
     */
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final String[] FIRST_OF_INITIAL = {
            "阿", "丷", "嚓", "咑", "妸", "发", "旮", "哈", "丌", "咔", "垃", "呣", "嗯",
            "喔", "妑", "七", "呥", "仨", "他", "屲", "夕", "丫", "帀"
    };

    private Object transliterator;
    private boolean transliteratorTried;
    private Collator collator;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The pinyin of chs (lower case, syllables run together), other characters unchanged; "" for null.
     */
    public synchronized String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (isHan(c)) {
                out.append(pinyinOf(c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static boolean isHan(char c) {
        return (c >= 0x4E00 && c <= 0x9FFF) || (c >= 0x3400 && c <= 0x4DBF);
    }

    private String pinyinOf(char c) {
        String syllable = transliterate(c);
        if (syllable != null) {
            return syllable;
        }
        return initialOf(c);
    }

    /**
     * The syllable from android.icu's Han-Latin transliterator, or null when not available.
     */
    private String transliterate(char c) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        if (!transliteratorTried) {
            transliteratorTried = true;
            try {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            } catch (RuntimeException e) {
                transliterator = null;
            }
        }
        if (transliterator == null) {
            return null;
        }
        String latin = ((android.icu.text.Transliterator) transliterator).transliterate(String.valueOf(c)).trim();
        if (latin.length() == 0) {
            return null;
        }
        for (int i = 0; i < latin.length(); i++) {
            char l = latin.charAt(i);
            if (l > 127 || !Character.isLetter(l)) {
                return null;
            }
        }
        return latin.toLowerCase(Locale.ROOT);
    }

    /**
     * The initial letter (lower case) of a Chinese character; the character itself if none fits.
     */
    private String initialOf(char c) {
        if (collator == null) {
            collator = Collator.getInstance(Locale.CHINA);
        }
        String s = String.valueOf(c);
        for (int i = FIRST_OF_INITIAL.length - 1; i >= 0; i--) {
            if (collator.compare(s, FIRST_OF_INITIAL[i]) >= 0) {
                return String.valueOf(Character.toLowerCase(INITIALS.charAt(i)));
            }
        }
        return s;
    }
}
