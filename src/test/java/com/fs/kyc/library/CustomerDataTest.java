/*
 * Tests CustomerData against a database that Db.fresh empties before each test. It covers the
 * insert, read, update and delete of tcust rows, the searches that return card ids by name, card
 * id, branch, resource, role group or master card, and the smaller lookups by custcode, customer
 * number and card id. Each test puts in its own rows with Db.insert, so the data each assertion
 * relies on is stated next to it. Lists are compared in order, except where they are passed
 * through sorted first.
 */
package com.fs.kyc.library;

import com.fs.kyc.Db;

import org.junit.Before;
import org.junit.Test;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class CustomerDataTest {
	private Connection conn;

	@Before
	public void setUp() throws Exception {
		conn = Db.fresh();
	}

	/**
	 * A new bean with only the card id set, the key that retrieve and retrieve1 read by.
	 */
	private static CustomerData customer(String cardid) {
		CustomerData c = new CustomerData();
		c.setCardid(cardid);
		return c;
	}

	/**
	 * Sorts a copy, so the list the search returned is left as it was.
	 */
	private static List<String> sorted(List<String> list) {
		List<String> copy = new ArrayList<>(list);
		Collections.sort(copy);
		return copy;
	}

	@Test
	public void validateInsertRefusesBlankCardid() throws Exception {
		try {
			customer("  ").validateInsert(conn);
			fail("a blank cardid was accepted");
		} catch (SQLException e) {
			// -2008 is the error code validateInsert's SQLException carries for a blank card id; a
			// non-blank one passes and returns true.
			assertEquals(-2008, e.getErrorCode());
		}
		assertTrue(customer("A1").validateInsert(conn));
	}

	@Test
	public void insertRetrieveUpdateDelete() throws Exception {
		CustomerData c = customer("A1");
		c.setCustomer("1001");
		c.setCustcode("C1001");
		c.setTname("สมชาย");
		c.setEname("Somchai");
		// insert returns the number of rows written, so 1 means the tcust row now exists.
		assertEquals(1, c.insert(conn));

		CustomerData read = customer("A1");
		assertEquals(1, read.retrieve(conn));
		assertEquals("C1001", read.getCustcode());
		assertEquals("สมชาย", read.getTname());
		// retrieve reads only tcust, so the first country code, which comes from an address row,
		// stays null; retrieve1 below is the reader that fills it.
		assertNull("a plain tcust row has no address", read.getFirstctycode());

		read.setEname("Sam");
		assertEquals(1, read.update(conn));
		CustomerData again = customer("A1");
		again.retrieve(conn);
		assertEquals("Sam", again.getEname());
		// The customer number was not set on the bean that was updated, so reading it back shows
		// that update kept the stored value.
		assertEquals("1001", again.getCustomer());

		assertEquals(1, again.delete(conn));
		// After delete a retrieve finds no row and returns 0 instead of throwing.
		assertEquals(0, customer("A1").retrieve(conn));
	}

	@Test
	public void retrieve1AndRetrievebyCustcodeAndCollect() throws Exception {
		// A1 has an address row and a tcustinfo2 row; A2 has neither.
		Db.insert(conn, "tcust", "cardid,custcode", "A1", "C1", "A2", "C2");
		Db.insert(conn, "tcustaddr", "cardid,addrtype,ctycode", "A1", "1", "TH");
		Db.insert(conn, "tcustinfo2", "cardid", "A1");

		CustomerData c = customer("A1");
		assertEquals(1, c.retrieve1(conn));
		assertEquals("C1", c.getCustcode());
		assertEquals("TH", c.getFirstctycode());
		// retrieve1 needs an address row, so A2 gives 0 although its tcust row exists.
		assertEquals("no address row", 0, customer("A2").retrieve1(conn));

		CustomerData noInfo = customer("A2");
		// retrievebyCustcode still returns 1 for A2 and fills its custcode, with no address or
		// tcustinfo2 row.
		assertEquals(1, noInfo.retrievebyCustcode(conn));
		assertEquals("C2", noInfo.getCustcode());

		// collect on a bean with nothing set counts every tcust row, 2 here.
		assertEquals(2, new CustomerData().collect(conn));
	}

	@Test
	public void collectCustcodeByNameCardidAndBranch() throws Exception {
		Db.insert(conn, "tcust", "cardid,tname,ename,esurname,branch",
				"A1", "สมชาย", "Somchai", "Jaidee", "01",
				"A2", "สมศักดิ์", "Somsak", "Rakdee", "02",
				"B3", "จอห์น", "John", "Smith", "01");
		CustomerData c = new CustomerData();
		// The lower-case "som" matches both capitalised English first names, so the name match
		// ignores case and matches by part.
		assertEquals(Arrays.asList("A1", "A2"), c.collectCustcode(conn, "", "", "som", "", "", ""));
		// The first place is the Thai first name, also matched by a leading part.
		assertEquals(Arrays.asList("A1"), c.collectCustcode(conn, "สมช", "", "", "", "", ""));
		// The fourth place is the English surname, again case-insensitive; the branch in the sixth
		// place narrows the two surname hits to A2.
		assertEquals(Arrays.asList("A2"), c.collectCustcode(conn, "", "", "", "DEE", "", "02"));
		// The fifth place matches part of the card id, so "3" picks B3; a null branch adds no
		// filter.
		assertEquals(Arrays.asList("B3"), c.collectCustcode(conn, "", "", "", "", "3", null));
		assertEquals(Arrays.asList("A1", "A2", "B3"), c.collectCustcode(conn, "", "", "", "", "", ""));
	}

	@Test
	public void collectCustcodeByResourceBranchRoleGroupAndMaster() throws Exception {
		Db.insert(conn, "tcust", "cardid,ename,mktid,branch,resource",
				"A1", "Ann", "M1", "01", "WEB",
				"A2", "Anna", "M2", "00", "BRANCH",
				"A3", "Andy", "M1", "02", "WEB");
		Db.insert(conn, "mkycmapchild", "mastercardid,childcardid", "M1", "C1", "M1", "C2", "M2", "D1");
		CustomerData c = new CustomerData();
		// In the eleven-argument form the sixth place is the resource and the seventh the branch,
		// followed by role, group list, user id and a master flag; "an" matches all three names
		// and WEB keeps A1 and A3.
		assertEquals(Arrays.asList("A1", "A3"), c.collectCustcode(conn, "", "", "an", "", "", "WEB", "", "", "", "", ""));
		// ALL as the resource adds no resource filter.
		assertEquals(Arrays.asList("A1", "A2", "A3"), c.collectCustcode(conn, "", "", "", "", "", "ALL", "", "", "", "", ""));
		assertEquals(Arrays.asList("A3"), c.collectCustcode(conn, "", "", "", "", "", "", "02", "", "", "", ""));
		// MKTGroupConfig.xml: OWN is "mktid = {userid}", HEADOFFICE is "branch = '00'"
		assertEquals(Arrays.asList("A1", "A3"), c.collectCustcode(conn, "", "", "", "", "", "", "", "MKT", "OWN", "M1", ""));
		// With two groups the results are joined: OWN gives M1's A1 and A3, and HEADOFFICE adds A2
		// from branch 00.
		assertEquals(Arrays.asList("A1", "A2", "A3"),
				c.collectCustcode(conn, "", "", "", "", "", "", "", "MKT", "OWN,HEADOFFICE", "M1", "0"));
		assertEquals("a group without REF adds no filter", Arrays.asList("A1", "A2", "A3"),
				c.collectCustcode(conn, "", "", "", "", "", "", "", "MKT", "NONE", "M1", ""));
		// A last argument of "1" returns master card ids from mkycmapchild: "C" matches the
		// children C1 and C2, so their master M1 comes back.
		assertEquals(Arrays.asList("M1"), c.collectCustcode(conn, "", "", "", "", "C", "", "", "", "", "", "1"));
		assertEquals(Arrays.asList("M1", "M2"), sorted(c.collectCustcode(conn, "x", "", "", "", "", "", "", "", "", "", "1")));
	}

	@Test
	public void getCustomerByMktidCardidCountryAndResource() throws Exception {
		Db.insert(conn, "tcust", "cardid,mktid,resource", "A1", "001", "WEB", "A2", "002", "BR", "A3", "003", "WEB");
		Db.insert(conn, "tcustaddr", "cardid,addrtype,ctycode", "A1", "1", "TH", "A2", "1", "US", "A3", "1", "TH", "A3", "2", "US");
		CustomerData c = new CustomerData();
		// The first two places are a marketing id range; A3 is returned twice because both of its
		// address rows are joined.
		assertEquals(Arrays.asList("A2", "A3", "A3"), sorted(c.getCustomer(conn, "002", "003", "", "", "", "")));
		// The third and fourth places are a card id range.
		assertEquals(Arrays.asList("A1", "A2"), sorted(c.getCustomer(conn, "", "", "A1", "A2", "", "")));
		// The fifth place is an address country code; A3 matches through its TH address.
		assertEquals(Arrays.asList("A1", "A3"), sorted(c.getCustomer(conn, "", "", "", "", "TH", "")));
		// Null range and country arguments add no filter, so the resource alone picks A2.
		assertEquals(Arrays.asList("A2"), c.getCustomer(conn, null, null, null, null, null, "BR"));
	}

	@Test
	public void custcodeAndCustomerLookups() throws Exception {
		Db.insert(conn, "tcust", "cardid,customer,custcode", "A1", "1001", "C1001");
		assertEquals("C1001", CustomerData.getCustcodeByCustomer(conn, "1001"));
		// For an unknown customer number the static lookup returns an empty string, not null.
		assertEquals("", CustomerData.getCustcodeByCustomer(conn, "9999"));

		CustomerData c = new CustomerData();
		c.setCustcode("C1001");
		assertEquals(1, c.getCustomerByCustcode(conn));
		assertEquals("1001", c.getCustomer());
		c.setCustcode("C9999");
		// getCustomerByCustcode returns the number of rows found, 0 for an unknown custcode.
		assertEquals(0, c.getCustomerByCustcode(conn));
	}

	@Test
	public void checkCardidExistAndInsba() throws Exception {
		Db.insert(conn, "mkyc", "cardid", "A1");
		Db.insert(conn, "tct", "cardid", "A1", "B2");
		CustomerData c = new CustomerData();
		assertTrue(c.checkCardidExist(conn, "A1"));
		// checkCardidExist looks in mkyc, so B2, which is only in tct, is not found.
		assertFalse(c.checkCardidExist(conn, "B2"));

		assertEquals("A1", c.checkCardidInsba(conn, "A1"));
		// The list may carry quotes and spaces; the ids found in tct come back joined by " , ",
		// and Z9 is dropped.
		assertEquals("A1 , B2", c.checkCardidInsba(conn, "'A1', B2,Z9"));
		// When nothing is found, or the list is null, the result is a single space, not an empty
		// string.
		assertEquals(" ", c.checkCardidInsba(conn, "Z9"));
		assertEquals(" ", c.checkCardidInsba(conn, null));
	}

	@Test
	public void obtainFillsTheBeanFromASchema() throws Exception {
		Map<String, String> values = Map.of("cardid", "A1", "tname", "สมชาย", "mktid", "M1");
		CustomerData c = new CustomerData();
		// obtain takes a function from a field name to a supplier of its value; here each supplier
		// reads the map, whose get gives null for names it lacks.
		assertTrue(c.obtain(name -> () -> values.get(name)));
		assertEquals("A1", c.getCardid());
		assertEquals("สมชาย", c.getTname());
		assertEquals("M1", c.getMktid());
		assertFalse(new CustomerData().obtain(null));
	}
}
