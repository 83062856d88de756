/*
 * Tests Utility's builders of temporary card id tables. getTempParam and getTempParamCardid take a
 * map of filters, fill a table and return its name, and the cardids helper reads that table back
 * sorted. One data set, loaded once for the class, covers each role of user U, the marketing id
 * filters, and the account status and kycstatus filters. getDomainDB is checked with and without
 * the REFERENCE_CROSSDB property.
 */
package com.fs.kyc.util;

import com.fs.bean.misc.DBConnection;
import com.fs.kyc.Db;

import org.junit.BeforeClass;
import org.junit.Test;

import java.sql.Connection;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

public class UtilityTempTest {
	/**
	 * Cards C1..C11 with one account each (C9 a closed and an open one, C10 only a KY account,
	 * C8 a closed one); U is the user whose role is asked for.
	 */
	@BeforeClass
	public static void accounts() throws Exception {
		Connection conn = Db.fresh();
		Db.insert(conn, "tacc", "account,cardid,custcode,branch",
				"A1", "C1", "CC1", "01", "A2", "C2", "CC2", "01", "A3", "C3", "CC3", "02", "A4", "C4", "CC4", "01",
				"A5", "C5", "CC5", "01", "A6", "C6", "CC6", "01", "A7", "C7", "CC7", "01", "A8", "C8", "CC8", "01",
				"A9", "C9", "CC9", "01", "A9B", "C9", "CC9", "01", "KY10", "C10", "CC10", "01", "A11", "C11", "CC11", "01");
		// acctstatus C marks a closed account; C2's N still counts as open in the accountstatus
		// filter.
		Db.insert(conn, "taccstatus", "account,cardid,mktid,acctstatus",
				"A1", "C1", "M1", null, "A2", "C2", "M2", "N", "A3", "C3", "M3", null, "A4", "C4", "U", null,
				"A5", "C5", "M5", null, "A6", "C6", "M6", null, "A7", "C7", "U", null, "A8", "C8", "U", "C",
				"A9", "C9", "M9", "C", "A9B", "C9", "M9", null, "KY10", "C10", "M10", null, "A11", "C11", "M11", null);
		// U entered C1 and C8, updated C6, approved C2, C4, C8 and C11, and rejected C3; C5's
		// approver is another user, C7 has no role for U, and C9 and C10 have no mkyc row.
		Db.insert(conn, "mkyc", "cardid,userid,updateuserid,approver,rejectuserid,kycstatus",
				"C1", "U", null, null, null, "10", "C2", null, null, "U", null, "10", "C3", null, null, null, "U", "30",
				"C4", null, null, "U", null, "20", "C5", null, null, "X", null, "20", "C6", null, "U", null, null, "10",
				"C7", null, null, null, null, "10", "C8", "U", null, "U", null, "20", "C11", null, null, "U", null, "20");
		// These list marketing ids visible to U besides its own: M2 by level and M3 by group.
		Db.insert(conn, "tvtradelevel", "traderid,friend", "U", "M2", "U", "U");
		Db.insert(conn, "tvtradegroup", "traderid,friend", "U", "M3", "U", "U");
	}

	private static HashMap<String, String> hash(String... keyValues) {
		HashMap<String, String> hash = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			hash.put(keyValues[i], keyValues[i + 1]);
		}
		return hash;
	}

	private static String cardids(boolean cardidOnly, String... keyValues) throws Exception {
		try (Connection conn = DBConnection.getConnection()) {
			// cardidOnly picks getTempParamCardid; the ORDER BY sorts as strings, so C10 and C11
			// come before C2.
			String table = cardidOnly ? Utility.getTempParamCardid(conn, hash(keyValues)) : Utility.getTempParam(conn, hash(keyValues));
			return String.join(" ", Db.column(conn, "SELECT cardid FROM " + table + " ORDER BY cardid"));
		}
	}

	@Test
	public void getDomainDB() {
		// With the property unset the domain is kyc@local:; when it is set, its value replaces
		// local, and finally clears it for later tests.
		assertEquals("kyc@local:", Utility.getDomainDB(""));
		assertEquals("kyc@local:", Utility.getDomainDB("REFERENCE"));
		System.setProperty("REFERENCE_CROSSDB", "other");
		try {
			assertEquals("kyc@other:", Utility.getDomainDB("REFERENCE"));
		} finally {
			System.clearProperty("REFERENCE_CROSSDB");
		}
	}

	@Test
	public void getTempParamByRole() throws Exception {
		// MKT gives the cards whose account mktid is U: C4, C7 and C8.
		assertEquals("C4 C7 C8", cardids(false, "param", "MKT", "userid", "U"));
		assertEquals("C11 C2 C3 C4 C7 C8", cardids(false, "param", "MKT_OR_APPROVER", "userid", "U"));
		// MKT_AND_APPROVER needs both, so it keeps C4 and C8.
		assertEquals("C4 C8", cardids(false, "param", "MKT_AND_APPROVER", "userid", "U"));
		// MKT_LEVEL adds M2's C2 and MKT_GROUP adds M3's C3 to U's own cards.
		assertEquals("C2 C4 C7 C8", cardids(false, "param", "MKT_LEVEL", "userid", "U"));
		assertEquals("C3 C4 C7 C8", cardids(false, "param", "MKT_GROUP", "userid", "U"));
		// OPERATION gives the cards U entered (C1, C8) or updated (C6).
		assertEquals("C1 C6 C8", cardids(false, "param", "OPERATION", "userid", "U"));
		assertEquals("C11 C2 C4 C5 C8", cardids(false, "param", "APPROVER", "userid", "U"));
		assertEquals("C1 C11 C2 C3 C4 C8", cardids(false, "param", "SUPERVISOR", "userid", "U"));
		assertEquals("C2", cardids(false, "mktid", "M2"));
		assertEquals("C2 C3", cardids(false, "frommktid", "M2", "tomktid", "M3"));
		// The card id filter matches by prefix, so C1 also picks C10 and C11.
		assertEquals("C1 C10 C11", cardids(false, "cardid", "C1"));
	}

	@Test
	public void getTempParamByAccountStatus() throws Exception {
		assertEquals("C1 C10 C11 C2 C3 C4 C5 C6 C7 C8 C9", cardids(false));
		assertEquals("open, non-KY accounts", "C1 C11 C2 C3 C4 C5 C6 C7 C9", cardids(false, "accountstatus", "1"));
		// C9 has an open account besides its closed one, so only C8 counts as closed.
		assertEquals("every non-KY account closed", "C8", cardids(false, "accountstatus", "0"));
		assertEquals("non-KY accounts", "C1 C11 C2 C3 C4 C5 C6 C7 C8 C9", cardids(false, "accountstatus", "2"));
	}

	@Test
	public void getTempParamCardidByRoleAndKycstatus() throws Exception {
		// Each row holds a role, the cards for kycstatus ALL, and the cards for kycstatus 10; the
		// two lists differ only by C8, whose one account is closed.
		String[][] cases = {
				{ "MKT", "C4 C7 C8", "C4 C7" },
				{ "MKT_OR_APPROVER", "C11 C4 C7 C8", "C11 C4 C7" },
				{ "MKT_AND_APPROVER", "C4 C8", "C4" },
				{ "MKT_LEVEL", "C2 C4 C7 C8", "C2 C4 C7" },
				{ "MKT_GROUP", "C3 C4 C7 C8", "C3 C4 C7" },
				{ "OPERATION", "C1 C6 C8", "C1 C6" },
				{ "APPROVER", "C11 C4 C8", "C11 C4" },
				{ "SUPERVISOR", "C1 C11 C2 C3 C4 C6 C8", "C1 C11 C2 C3 C4 C6" },
				{ "", "C1 C10 C11 C2 C3 C4 C5 C6 C7 C8 C9", "C1 C10 C11 C2 C3 C4 C5 C6 C7 C9" } };
		for (String[] c : cases) {
			assertEquals(c[0], c[1], cardids(true, "param", c[0], "userid", "U", "kycstatus", "ALL"));
			assertEquals(c[0] + " without closed accounts", c[2], cardids(true, "param", c[0], "userid", "U", "kycstatus", "10"));
		}
		// A marketing id alone still filters, and M9 gives C9.
		assertEquals("C9", cardids(true, "mktid", "M9"));
	}
}
