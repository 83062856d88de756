/*
 * Pins the expected behaviour of Utility's static text, date, decimal and string helpers, and of
 * Version and Utility.main, by checking fixed inputs against literal outputs. Each test is
 * independent except inside formatDecimal, where getFormat is read right after a formatDecimal
 * call and expects that call's result.
 */
package com.fs.kyc.util;

import com.fs.kyc.Stdout;

import org.junit.Test;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilityTextTest {
	@Test
	public void convertQuoteToNull() {
		// The expected text shows that = '' becomes "is null" even with no spaces around it, but
		// becomes "= null" in the set clause on the next line; doubled spaces are collapsed and a
		// trailing space is added.
		assertEquals("select * FROM t where a is null ", Utility.convertQuoteToNull("SELECT *  FROM t WHERE a = ''"));
		assertEquals("update t set a = null where b is null ", Utility.convertQuoteToNull("update t set a = '' where b=''"));
	}

	@Test
	public void dates() {
		// A java.sql.Date is used, so toString in later asserts gives yyyy-MM-dd.
		Date march15 = Date.valueOf("2026-03-15");
		assertEquals("15/03/2026", Utility.dateToStr(march15, "dd/MM/yyyy"));
		// The cast picks the java.util.Date overload; a null date gives an empty string.
		assertEquals("", Utility.dateToStr((java.util.Date) null, "dd/MM/yyyy"));
		assertEquals("2026-03-15", Utility.strToDate("15/03/2026", "dd/MM/yyyy").toString());
		assertNull(Utility.strToDate("", "dd/MM/yyyy"));
		// Text in the wrong format is expected to give null, not an exception.
		assertNull("text that does not match the format", Utility.strToDate("15.03.2026", "dd/MM/yyyy"));
		// Counting back 30 days: 15 days reaches 28 February, and 15 more reaches 13 February.
		assertEquals("2026-02-13", Utility.minus(march15, 30).toString());
		assertNull(Utility.minus(null, 1));
		// Without a count the expiry is one year on, less a day. With 3 it is three years on, less
		// a day.
		assertEquals("2027-03-14", Utility.prepareDateForExpire(march15).toString());
		assertEquals("2029-03-14", Utility.prepareDateForExpire(march15, 3).toString());
		// A leap-day start is expected to give 28 February of the next year.
		assertEquals("2029-02-28", Utility.prepareDateForExpire(Date.valueOf("2028-02-29")).toString());
		// Allows one minute between the two clock reads.
		assertTrue(Math.abs(Utility.getCurrentDate().getTime() - System.currentTimeMillis()) < 60000);
	}

	@Test
	public void strings() {
		// The third argument picks the side to pad: 0 pads on the left and 1 on the right. Longer
		// input is cut to the width, and null input gives all fill characters.
		assertEquals("007", Utility.fillStr("7", '0', 0, 3));
		assertEquals("7xx", Utility.fillStr("7", 'x', 1, 3));
		assertEquals("ab", Utility.fillStr("abcd", '0', 0, 2));
		assertEquals("--", Utility.fillStr(null, '-', 1, 2));
		// The positions are 1-based and inclusive, so 2..4 of "ab" is "b", padded with spaces to
		// three characters.
		assertEquals("b  ", Utility.subStr("ab", 2, 4));
		assertEquals("bcd", Utility.subStr("abcdef", 2, 4));
		// "๑" is a Thai digit and is skipped, so the first Thai letter is returned. Input with no
		// Thai letter gives "".
		assertEquals("ก", Utility.FindFirstChar("ab ๑ก"));
		assertEquals("", Utility.FindFirstChar("abc"));
		assertEquals("", Utility.FindFirstChar(""));
		// Only spaces are removed; the tab stays.
		assertEquals("ab\tc", Utility.getAllTrim(" a b\tc "));
		assertEquals("ABC ก", Utility.Upper(" abc ก "));
		// Leading and trailing spaces are trimmed, but É is expected to stay upper case.
		assertEquals("abc É", Utility.Lower(" ABC É "));
		// Empty tokens between separators are dropped.
		assertArrayEquals(new String[] { "a", "b" }, Utility.split("a,,b", ","));
		assertNull(Utility.split(null, ","));
		assertEquals("isExistValue", Arrays.asList(false, false, true),
				Arrays.asList(Utility.isExistValue(null), Utility.isExistValue(""), Utility.isExistValue(" ")));
	}

	@Test
	public void replacing() {
		assertEquals("a-b-c", Utility.replace("a,b,c", ",", "-"));
		assertEquals("a ','b", Utility.replaceAll("a,b", ",", " ','"));
		assertEquals("a+b+c", Utility.replaceString("a-b-c", "-", "+"));
		assertEquals("a ','b ','c", Utility.replaceString("a,b,c", ",", " ','"));
		assertNull(Utility.replaceString(null, "-", "+"));
		// The argument order is target, replacement, source, and only the first match is replaced.
		// A null target gives "", not the source.
		assertEquals("aXcb", Utility.replaceStr("b", "X", "abcb"));
		assertEquals("abc", Utility.replaceStr("z", "X", "abc"));
		assertEquals("", Utility.replaceStr(null, "X", "abc"));
		assertEquals("'a', 'b'", Utility.removeBracket(List.of("'a'", "'b'")));
		assertEquals("", Utility.removeBracket((java.util.Collection) null));
		assertEquals("x, y", Utility.removeBracket("[x, [y]]"));
		assertEquals("", Utility.removeBracket((String) null));

		Utility utility = new Utility();
		// Items are trimmed, blanks and duplicates dropped, and each item quoted. They are
		// compared as a set because the order is not fixed.
		assertEquals(new HashSet<>(List.of("'a'", "'b'")), new HashSet<>(List.of(utility.getStringQuote(" b, a ,b,").split(", "))));
		assertEquals("", utility.getStringQuote("  "));
	}

	@Test
	public void formatDecimal() {
		// A half-up rounding is expected: 1.125 → 1.13, and 1234.45 → 1,234.5 below.
		assertEquals("1.13", Utility.formatDecimal(1.125, "0.00"));
		assertEquals("1.13", Utility.getFormat());
		assertEquals("1,234.5", Utility.formatDecimal(new BigDecimal("1234.45"), "#,##0.0"));
		assertEquals("", Utility.formatDecimal(1.0, null));
	}

	@Test
	public void versionTagsMatch() {
		Version version = new Version();
		// The DOTALL regex pulls the token that follows "$Revision: " out of the version string.
		String tag = version.fetchVersion().replaceAll("(?s).*\\$Revision: (\\S+) \\$.*", "$1");
		assertEquals("class com.fs.kyc.util.Version=$Revision: " + tag + " $\n", version.fetchVersion());
		assertTrue(version.fetchDefinition().contains("\n" + tag + " : "));
	}

	@Test
	public void mainPrintsItsLines() {
		// The captured stdout must begin with three lines and then their join with "-".
		String printed = Stdout.capture(() -> Utility.main(new String[0]));
		assertTrue(printed.startsWith("Hello\nWorld\nThailand\nHello-World-Thailand\n"));
	}
}
