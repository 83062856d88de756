/*
 * Tests the lookup readers: a description found by code in a lookup XML file, and
 * KYCStatusLookup's XML buffer of status rows for a program. The buffer is cached by program name
 * without regard to case. The second call therefore returns the rows for 10 and 20 although it
 * asks for 30, while another program name builds its own buffer.
 */
package com.fs.kyc.util;

import com.fs.kyc.Stdout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LookupTest {
	/**
	 * The exact buffer: an all row first, then one row for each requested flag.
	 */
	private static final String STATUS_10_20 = "<?xml version=\"1.0\" encoding=\"windows-874\"?><root>"
			+ "<row><FLAG>all</FLAG><DESCRIPTION>All</DESCRIPTION></row>"
			+ "<row><FLAG>10</FLAG><DESCRIPTION>New</DESCRIPTION></row>"
			+ "<row><FLAG>20</FLAG><DESCRIPTION>Waiting for approval</DESCRIPTION></row></root>";

	@Test
	public void lookupDescriptions() {
		assertEquals("Omnibus, local broker", KYCLookup.getLookupDesc("KYCtypeLookup.xml", "KYCTYPE", "07"));
		assertEquals("", KYCLookup.getLookupDesc("KYCtypeLookup.xml", "KYCTYPE", "99"));
		// A null code gives an empty string, as an unknown one does.
		assertEquals("", KYCLookup.getLookupDesc("KYCtypeLookup.xml", "KYCTYPE", null));
		assertEquals("Waiting for approval", KYCStatusLookup.getLookupDesc("KYCStatusLookup.xml", "FLAG", "20"));
		assertEquals("", KYCStatusLookup.getLookupDesc("KYCStatusLookup.xml", "FLAG", "99"));
	}

	@Test
	public void lookupBufferIsCachedPerProgram() {
		assertEquals(STATUS_10_20, KYCStatusLookup.getLookupBuffer("kyfr002", "'10','20'").toString());
		assertEquals(STATUS_10_20, KYCStatusLookup.getLookupBuffer("KYFR002", "'30'").toString());
		assertTrue(KYCStatusLookup.getLookupBuffer("kyfr003", "'30'").toString().contains("<FLAG>30</FLAG>"));
	}

	@Test
	public void mainPrintsTheBuffer() {
		String printed = Stdout.capture(() -> KYCStatusLookup.main(new String[0]));
		// main prints a buffer that holds status 30.
		assertTrue(printed.contains(">>>KYC>>>"));
		assertTrue(printed.contains("<FLAG>30</FLAG><DESCRIPTION>Approved</DESCRIPTION>"));
	}
}
