// Stand-in for the bean framework's string helpers (the framework is not here). Thai text is
// converted between Unicode (U+0E01..U+0E5B) and its single-byte TIS-620 form held in chars
// 0xA1..0xFB.
package com.fs.bean.util;

public class BeanUtility {
	private static final int THAI_OFFSET = 0x0D60;

	public static String replace(String src, String target, String by) {
		return src.replace(target, by);
	}

	public static String unicodeToNative(String text) {
		return shift(text, 0x0E01, 0x0E5B, -THAI_OFFSET);
	}

	public static String nativeToUnicode(String text) {
		return shift(text, 0xA1, 0xFB, THAI_OFFSET);
	}

	private static String shift(String text, int from, int to, int offset) {
		if (text == null) {
			return null;
		}
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] >= from && chars[i] <= to) {
				chars[i] = (char) (chars[i] + offset);
			}
		}
		return new String(chars);
	}
}
