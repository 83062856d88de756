package com.fs.kyc.library;

import com.fs.kyc.Db;

import org.junit.Test;

import java.sql.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class KYCRefTest {
	@Test
	public void connections() throws Exception {
		Connection conn = Db.fresh();
		KYCRef ref = new KYCRef();
		Connection reference = ref.getConnection();
		assertNotNull(reference);
		assertSame("opened once", reference, ref.getConnection());
		ref.setConnection(conn);
		assertSame(conn, ref.getConnection());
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
		Connection reference = ref.getConnection();
		assertEquals("Broker One", ref.getBrokername(reference, "B1"));
		assertEquals("", ref.getBrokername(reference, "B9"));
		assertEquals("ไทย", ref.getCountryname(reference, "TH"));
		assertEquals("", ref.getCountryname(reference, "ZZ"));
		assertEquals("ทนายความ", ref.getOccupationDesc(reference, "O1"));
		assertEquals("", ref.getOccupationDesc(reference, "O9"));
		assertEquals("นาย", ref.getTitlename(reference, "T1"));
		assertEquals("", ref.getTitlename(reference, "T9"));
	}
}
