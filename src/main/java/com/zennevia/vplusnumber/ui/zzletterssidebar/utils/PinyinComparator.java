package com.zennevia.vplusnumber.ui.zzletterssidebar.utils;

import android.icu.text.AlphabeticIndex;
import android.icu.text.Collator;

import com.zennevia.vplusnumber.bean.ShortMessageGetPhoneBean;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders members A to Z by the pinyin initial of their name (Latin names by their first letter),
 * with names that start with anything else under "#" at the end. Names with the same initial are
 * ordered by Chinese (pinyin) collation.
 */
public class PinyinComparator implements Comparator<ShortMessageGetPhoneBean.DataBean> {

    private static AlphabeticIndex.ImmutableIndex<Object> index;
    private static Collator collator;

    /**
     * The index letter of a name: "A".."Z", or "#" when the name does not start with a letter or
     * a Chinese character.
     */
    public static synchronized String getFirstLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        if (index == null) {
            // ICU's Chinese alphabetic index puts each character in the bucket of its pinyin
            // initial, as the system contacts list does.
            index = new AlphabeticIndex<Object>(Locale.SIMPLIFIED_CHINESE)
                    .addLabels(Locale.ENGLISH)
                    .buildImmutableIndex();
        }
        String label = index.getBucket(index.getBucketIndex(name.trim())).getLabel();
        if (label.length() == 1) {
            char c = Character.toUpperCase(label.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    @Override
    public int compare(ShortMessageGetPhoneBean.DataBean o1, ShortMessageGetPhoneBean.DataBean o2) {
        String letter1 = getFirstLetter(o1.getName());
        String letter2 = getFirstLetter(o2.getName());
        if (letter1.equals(letter2)) {
            return compareNames(o1.getName(), o2.getName());
        }
        if ("#".equals(letter1)) {
            return 1;
        }
        if ("#".equals(letter2)) {
            return -1;
        }
        return letter1.compareTo(letter2);
    }

    private static synchronized int compareNames(String name1, String name2) {
        if (collator == null) {
            collator = Collator.getInstance(Locale.SIMPLIFIED_CHINESE);
        }
        return collator.compare(name1 == null ? "" : name1, name2 == null ? "" : name2);
    }
}
