/*
 * Checks Utility's XML lookups against the KYCconfig.xml and errorcode.xml files and against
 * inline XML text, including what a missing code, a missing file or null input yields.
 */
package com.fs.kyc.util;

import org.junit.Test;

import java.util.Hashtable;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilityXmlTest {
	@Test
	public void xmlFiles() {
		// The row is found by name regardless of case: KYCTYPE here, and kyctype below and in the
		// inline XML.
		assertEquals("01,02", Utility.getXMLTag("KYCTYPE", "KYCconfig.xml").get("personal"));
		assertEquals("errorcode.xml by default", "Cardid is unspecified", Utility.getXMLTag("-2008").get("value"));
		assertTrue(Utility.getXMLTag("-1").isEmpty());
		assertEquals(1, Utility.getXMLVector().size());
		assertNull(Utility.getXMLVector(null, 1));
		// A null file name gives null, but an unreadable file gives an empty vector.
		assertTrue("an unreadable file", Utility.getXMLVector("missing.xml", 1).isEmpty());

		assertEquals("Cardid is unspecified", Utility.getXMLValue("-2008", "error"));
		assertEquals("", Utility.getXMLValue("-1", "error"));
		assertEquals("", Utility.getXMLValue("-2008", "error", "missing.xml"));

		// Code 09 maps to the group omnibus, and an unknown code gives "".
		assertEquals("omnibus", Utility.getXMLGroup("09", "kyctype", "KYCconfig.xml"));
		assertEquals("", Utility.getXMLGroup("99", "kyctype", "KYCconfig.xml"));
	}

	@Test
	public void xmlText() {
		// Parsed at depth 1, two rows are expected, and the second has DESCRIPTION "New".
		Vector rows = Utility.getXMLStreamVector(KYCStatusLookup.getLookupBuffer("kyfr010", "'10'").toString(), 1);
		assertEquals(2, rows.size());
		assertEquals("New", ((Hashtable) rows.get(1)).get("DESCRIPTION"));
		assertNull(Utility.getXMLStreamVector(null, 1));

		String xml = "<config><row name=\"a\" x=\"1\"/><row name=\"kyctype\" personal=\"01\"/></config>";
		assertEquals("01", Utility.getXMLStream("KYCType", xml, 1).get("personal"));
		assertTrue(Utility.getXMLStream("none", xml, 1).isEmpty());
	}
}
