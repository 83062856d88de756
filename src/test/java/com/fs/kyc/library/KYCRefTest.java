/*
 * Tests KYCRef. It checks that the reference connection is opened once and reused, and that a
 * connection passed to the constructor is kept. It also checks that each name lookup returns the
 * stored name, or an empty string on a miss, and closes every result set it opens. For that check
 * the connection is wrapped in proxies that record each ResultSet returned by its prepared
 * statements, so the result sets can be checked after the lookups.
 */
package com.fs.kyc.library;

import com.fs.kyc.Db;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class KYCRefTest {
	@Test
	public void connections() throws Exception {
		Connection conn = Db.fresh();
		KYCRef ref = new KYCRef();
		Connection reference = ref.getConnection();
		assertNotNull(reference);
		// A second getConnection returns the same object, not a new connection.
		assertSame("opened once", reference, ref.getConnection());
		assertSame("the constructor keeps its connection", conn, new KYCRef(conn).getConnection());
	}

	@Test
	public void referenceNames() throws Exception {
		Connection conn = Db.fresh();
		Db.insert(conn, "tbroker", "brokerno,brokertname", "B1", "Broker One");
		Db.insert(conn, "tcty", "countrycode,countrytname", "TH", "ไทย");
		Db.insert(conn, "tocp", "occupationcode,occupationtname", "O1", "ทนายความ");
		Db.insert(conn, "ttc", "titlecode,titletname", "T1", "นาย");
		KYCRef ref = new KYCRef();
		List<ResultSet> results = new ArrayList<>();
		Connection reference = tracking(ref.getConnection(), results);
		assertEquals("Broker One", ref.getBrokername(reference, "B1"));
		assertEquals("", ref.getBrokername(reference, "B9"));
		assertEquals("ไทย", ref.getCountryname(reference, "TH"));
		assertEquals("", ref.getCountryname(reference, "ZZ"));
		assertEquals("ทนายความ", ref.getOccupationDesc(reference, "O1"));
		assertEquals("", ref.getOccupationDesc(reference, "O9"));
		assertEquals("นาย", ref.getTitlename(reference, "T1"));
		assertEquals("", ref.getTitlename(reference, "T9"));
		// Eight lookups, a hit and a miss for each of four tables, give eight recorded result
		// sets, so each lookup runs one prepared query.
		assertEquals(8, results.size());
		for (ResultSet rs : results) {
			assertTrue("each lookup closes its result set", rs.isClosed());
		}
	}

	/** conn, with every result set that its prepared statements return put in results. */
	private static Connection tracking(Connection conn, List<ResultSet> results) {
		// The outer proxy passes every Connection call through and wraps only the
		// PreparedStatement objects it returns; the inner proxy passes every statement call
		// through and records any ResultSet. Result sets from plain Statements are not recorded.
		return (Connection) Proxy.newProxyInstance(KYCRefTest.class.getClassLoader(), new Class<?>[] { Connection.class }, (c, m, args) -> {
			Object made = m.invoke(conn, args);
			if (!(made instanceof PreparedStatement)) {
				return made;
			}
			return Proxy.newProxyInstance(KYCRefTest.class.getClassLoader(), new Class<?>[] { PreparedStatement.class }, (s, n, more) -> {
				Object got = n.invoke(made, more);
				if (got instanceof ResultSet) {
					results.add((ResultSet) got);
				}
				return got;
			});
		});
	}
}
