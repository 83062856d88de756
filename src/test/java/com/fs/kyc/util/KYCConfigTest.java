/*
 * Tests KYCConfig's readers of the XML settings files. It covers whole rows returned as tables,
 * single tag values, rows one level deeper in a test file of its own, lookups from a value back to
 * its tag, and the inset membership check. Missing files, rows or tags give empty tables, empty
 * strings or null rather than exceptions.
 */
package com.fs.kyc.util;

import com.fs.kyc.Stdout;

import org.junit.Test;

import java.util.Hashtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class KYCConfigTest {
	/** A depth-2 settings file of the tests' own, named from config/xml/. */
	private static final String GROUP_FILE = "../../src/test/resources/KYCgroup.xml";

	@Test
	public void rowsAndTags() {
		// A row's tags come back as a table; the omnibus tag holds its kyctype codes as a comma
		// list.
		assertEquals("07,08,09,10", KYCConfig.getElementByRow("KYCTYPE").get("omnibus"));
		assertTrue(KYCConfig.getElementByRow("KYCmsg.xml", "msg999").isEmpty());
		assertTrue("an unreadable file", KYCConfig.getElementByRow("missing.xml", "msg100", 1).isEmpty());
		assertEquals("false", KYCConfig.getElementByTag("CheckRisk", "Surname"));
		assertEquals("Customer saved", KYCConfig.getElementByTag("KYCmsg.xml", "msg100", "tmsg"));
		// A tag absent from a row gives null, not an empty string.
		assertNull(KYCConfig.getElementByTag("KYCmsg.xml", "msg100", "emsg"));
	}

	@Test
	public void depthTwoRows() {
		// Depth-2 lookups take file, row, group and tag; the approve row has no OPERATION node, so
		// both readers give null for it.
		assertEquals("50", KYCConfig.getElementByTag(GROUP_FILE, "approve", "SUPERVISOR", "limit"));
		assertNull(KYCConfig.getElementByTag(GROUP_FILE, "approve", "OPERATION", "limit"));
		Hashtable node = KYCConfig.getGroupElementByTag(GROUP_FILE, "approve", "MKT");
		assertEquals("10", node.get("limit"));
		assertNull(KYCConfig.getGroupElementByTag(GROUP_FILE, "approve", "OPERATION"));
		assertNull("a missing row", KYCConfig.getElementByTag(GROUP_FILE, "review", "MKT", "limit"));
		assertNull("a missing row", KYCConfig.getGroupElementByTag(GROUP_FILE, "review", "MKT"));
	}

	@Test
	public void tagsByValue() {
		assertEquals("omnibus", KYCConfig.getTagByValue("kyctype", "07"));
		assertEquals("personal", KYCConfig.getTagByValue("kyctype", "01"));
		// A value listed under no tag gives an empty string.
		assertEquals("", KYCConfig.getTagByValue("kyctype", "99"));
		assertEquals("juristic", KYCConfig.getTagByValue("KYCconfig.xml", "kyctype", "05"));
		assertEquals("", KYCConfig.getTagByValue("KYCconfig.xml", "kyctype", "0"));

		// getTagByValue1 returns every tag whose list holds the value, keyed and valued by the tag
		// name; 10 is under omnibus only.
		Hashtable groups = KYCConfig.getTagByValue1("kyctype", "10");
		assertEquals(1, groups.size());
		assertEquals("omnibus", groups.get("omnibus"));
		assertTrue(KYCConfig.getTagByValue1("kyctype", "99").isEmpty());

		assertTrue(KYCConfig.getTagByValue2("kyctype", "16"));
		assertFalse(KYCConfig.getTagByValue2("kyctype", "1"));

		// inset matches whole comma-separated items, so 2 is not found in 10,20, and null on
		// either side gives false.
		assertTrue(KYCConfig.inset("20", "10,20,30"));
		assertFalse(KYCConfig.inset("2", "10,20"));
		assertFalse(KYCConfig.inset(null, "10"));
		assertFalse(KYCConfig.inset("10", null));
	}

	@Test
	public void mainPrintsTheMessage() {
		assertTrue(Stdout.capture(() -> KYCConfig.main(new String[0])).contains("----Customer saved"));
	}
}
