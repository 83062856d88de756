/*
 * Tests ValidateRiskGroup against one set of risk lists put in by loaded: the single-code checks,
 * the name checks in full-name mode, and the risk group classification. setUp refills the tables
 * and then builds the bean, because the constructor reads the lists at that point. classify sends
 * each case both through classifyRiskGroup and through a bean filled by setters and classified by
 * classifyGroup. It asserts the same five result keys for both, so the two entry points must keep
 * giving the same answers.
 */
package com.fs.kyc.library;

import com.fs.kyc.Db;

import org.junit.Before;
import org.junit.Test;

import java.sql.Connection;
import java.util.Hashtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ValidateRiskGroupTest {
	private ValidateRiskGroup v;

	/** The risk lists: one sanctioned person, and one listed and one unlisted code of each kind. */
	static ValidateRiskGroup loaded() throws Exception {
		// Db.fresh empties every table, so the lists hold only these rows; the bean is built last
		// because it reads them when constructed.
		Connection conn = Db.fresh();
		Db.insert(conn, "tscl", "cardid,ttitle,tname,tsurname,etitle,ename,esurname",
				"C1", "นาย", "สมชาย", "ใจร้าย", "Mr", "John", "Doe");
		// riskflag 1 marks a listed code and 0 an unlisted one, so each kind has one hit and one
		// miss.
		Db.insert(conn, "tocp", "occupationcode,riskflag", "O1", "1", "O2", "0");
		Db.insert(conn, "tpolitical", "politicalcode,riskflag", "P1", "1", "P2", "0");
		Db.insert(conn, "tcty", "countrycode,riskflag", "XX", "1", "TH", "0");
		return new ValidateRiskGroup();
	}

	@Before
	public void setUp() throws Exception {
		v = loaded();
	}

	@Test
	public void constructorLoadsTheRiskLists() throws Exception {
		// Card ids are trimmed before the lookup, and null is a miss.
		assertTrue(v.isCardidRisk(" C1 "));
		assertFalse(v.isCardidRisk("C2"));
		assertFalse(v.isCardidRisk(null));
		assertTrue(v.isCountryRisk("XX"));
		assertFalse(v.isCountryRisk("TH"));
		assertTrue(v.isOccupationRisk("O1"));
		assertFalse(v.isOccupationRisk("O2"));
		assertTrue(v.isPoliticalRisk("P1"));
		assertFalse(v.isPoliticalRisk("P2"));
	}

	@Test
	public void loadingClosesItsConnectionsAndFailsLoudly() throws Exception {
		Connection conn = Db.fresh();
		String sessions = "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS";
		String before = Db.column(conn, sessions).get(0);
		new ValidateRiskGroup();
		// Equal session counts before and after show that the constructor closes the connections
		// it opens.
		assertEquals("both connections closed", before, Db.column(conn, sessions).get(0));

		String url = System.getProperty("REFERENCE_URL");
		// A reference database without the tcty table: the country list can't load.
		System.setProperty("REFERENCE_URL", "jdbc:informix-sqli://localhost:9088/kyc:INFORMIXSERVER=empty");
		try {
			// A list that can't be loaded makes the constructor throw an unchecked exception; the
			// finally block puts the property back so later tests reach the real reference
			// database.
			assertThrows(RuntimeException.class, ValidateRiskGroup::new);
		} finally {
			System.setProperty("REFERENCE_URL", url);
		}
	}

	@Test
	public void fieldChecks() throws Exception {
		// With no fields set, every field check is false.
		assertFalse(v.isCardidRisk() || v.isSPCardidRisk() || v.isPSNCardidRisk() || v.isPSNDCardidRisk());
		assertFalse(v.isBRKCountryRisk() || v.isCENCountryRisk() || v.isCOMCountryRisk() || v.isCURCountryRisk()
				|| v.isINVESTCountryRisk() || v.isMAILCountryRisk() || v.isXMKTCountryRisk()
				|| v.isSPCountryRisk() || v.isPSNCountryRisk() || v.isPSNDCountryRisk());
		assertFalse(v.isOccupationRisk() || v.isSPOccupationRisk() || v.isPSNOccupationRisk() || v.isPSNDOccupationRisk());
		assertFalse(v.isPoliticalRisk() || v.isSPPoliticalRisk() || v.isPSNPoliticalRisk() || v.isPSNDPoliticalRisk());

		// Each prefixed field has its own check, and all of them look in the same list as the
		// plain one.
		v.setCardid("C1");
		v.setSpcardid("C1");
		v.setPsncardid("C1");
		v.setPsndcardid("C1");
		assertTrue(v.isCardidRisk());
		assertTrue(v.isSPCardidRisk());
		assertTrue(v.isPSNCardidRisk());
		assertTrue(v.isPSNDCardidRisk());

		v.setBrkctycode("XX");
		v.setCenctycode("XX");
		v.setComctycode("XX");
		v.setCurctycode("XX");
		v.setInvestctycode("XX");
		v.setMailctycode("XX");
		v.setXmktctycode("XX");
		v.setSpctycode("XX");
		v.setPsnctycode("XX");
		v.setPsndctycode("XX");
		assertTrue(v.isBRKCountryRisk());
		assertTrue(v.isCENCountryRisk());
		assertTrue(v.isCOMCountryRisk());
		assertTrue(v.isCURCountryRisk());
		assertTrue(v.isINVESTCountryRisk());
		assertTrue(v.isMAILCountryRisk());
		assertTrue(v.isXMKTCountryRisk());
		assertTrue(v.isSPCountryRisk());
		assertTrue(v.isPSNCountryRisk());
		assertTrue(v.isPSNDCountryRisk());

		v.setOccupationcode("O1");
		v.setSpoccupationcode("O1");
		v.setPsnoccupationcode("O1");
		v.setPsndoccupationcode("O1");
		assertTrue(v.isOccupationRisk());
		assertTrue(v.isSPOccupationRisk());
		assertTrue(v.isPSNOccupationRisk());
		assertTrue(v.isPSNDOccupationRisk());

		v.setPoliticalflag("P1");
		v.setSppoliticalflag("P1");
		v.setPsnpoliticalflag("P1");
		v.setPsndpoliticalflag("P1");
		assertTrue(v.isPoliticalRisk());
		assertTrue(v.isSPPoliticalRisk());
		assertTrue(v.isPSNPoliticalRisk());
		assertTrue(v.isPSNDPoliticalRisk());
	}

	@Test
	public void nameChecksInFullNameMode() throws Exception {
		assertFalse(v.isNameRisk() || v.isSPNameRisk() || v.isPSNNameRisk() || v.isPSNDNameRisk());
		v.setEtitle("mr");
		v.setEname("jo hn");
		v.setEsurname("doe");
		// Matching ignores case and spaces, so a lower-case title and a first name split by a
		// space still hit.
		assertTrue(v.isNameRisk());
		// The SP check is met without any title.
		v.setSpename("John");
		v.setSpesurname("Doe");
		assertTrue(v.isSPNameRisk());
		// The PSN check matches on the Thai first name and surname.
		v.setPsntname("สมชาย");
		v.setPsntsurname("ใจร้าย");
		assertTrue(v.isPSNNameRisk());
		v.setPsndetitle("Mr");
		v.setPsndename("John");
		v.setPsndesurname("Doe");
		assertTrue(v.isPSNDNameRisk());

		// A Thai surname alone is a hit for the bean check (full name against the surname list),
		// but not for the six-argument check.
		ValidateRiskGroup surnameOnly = new ValidateRiskGroup();
		surnameOnly.setTsurname("ใจร้าย");
		assertTrue(surnameOnly.isNameRisk());
		assertFalse(v.isNameRisk("", "", "ใจร้าย", "", "", ""));
		assertTrue(v.isNameRisk("", "สมชาย", "ใจร้าย", "", "", ""));
		assertTrue(v.isNameRisk("", "", "", "Mr", "John", "Doe"));

		// The four-argument form tells how much matched: "Fullname" with the title, "Name" when
		// the title is missing or different; the language letter ignores case, and an unknown
		// letter such as X gives "".
		assertEquals("Fullname", v.isNameRisk("Mr", "John", "Doe", "E"));
		assertEquals("Name", v.isNameRisk("", "John", "Doe", "e"));
		assertEquals("Fullname", v.isNameRisk("นาย", "สมชาย", "ใจร้าย", "T"));
		assertEquals("Name", v.isNameRisk("นาง", "สมชาย", "ใจร้าย", "T"));
		assertEquals("", v.isNameRisk("", "Jane", "Doe", "E"));
		assertEquals("", v.isNameRisk("Mr", "John", "Doe", "X"));

		// The five-argument form checks the card id first; with an unlisted one it checks names,
		// and a different title gives "Name".
		assertEquals("Cardid", v.isNameRisk("C1", "", "", "", "E"));
		assertEquals("Name", v.isNameRisk("C9", "Dr", "John", "Doe", "E"));
		assertEquals("", v.isNameRisk("C9", "", "Jane", "Doe", "T"));
	}

	/**
	 * expected is riskgroup|strreport|launder|questionnairerisk|rulerisk; an empty part means that
	 * key holds an empty string, since a missing key would print as null.
	 */
	private void classify(String expected, String... args) throws Exception {
		Hashtable fromArguments = v.classifyRiskGroup(args[0], args[1], args[2], args[3], args[4], args[5], args[6],
				args[7], args[8], args[9], args[10], args[11], args[12], args[13]);
		// A second bean gets the same fourteen values through setters, so classifyGroup is held to
		// the same answer as classifyRiskGroup.
		ValidateRiskGroup bean = new ValidateRiskGroup();
		bean.setCardidrisk(args[0]);
		bean.setNamerisk(args[1]);
		bean.setCountryrisk(args[2]);
		bean.setOccupationrisk(args[3]);
		bean.setPoliticalrisk(args[4]);
		bean.setLaunderflag(args[5]);
		bean.setStrreportflag(args[6]);
		bean.setAvoidfaceflag(args[7]);
		bean.setRelatelaunderflag(args[8]);
		bean.setDoccompleteflag(args[9]);
		bean.setWorksenddocflag(args[10]);
		bean.setAmlquestionflag(args[11]);
		bean.setKyctype(args[12]);
		bean.setCtytype(args[13]);
		for (Hashtable result : new Hashtable[] { fromArguments, bean.classifyGroup() }) {
			assertEquals(String.join(" ", args), expected, result.get("riskgroup") + "|" + result.get("strreport") + "|"
					+ result.get("launder") + "|" + result.get("questionnairerisk") + "|" + result.get("rulerisk"));
		}
	}

	@Test
	public void classifyCleanQuestionnaireByKyctype() throws Exception {
		// risks: cardid, name, country, occupation, political; flags: launder, strreport, avoidface,
		// relatelaunder, doccomplete, worksenddoc, amlquestion; then kyctype and ctytype
		classify("2||||KYCType", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "", "01", "");
		// kyctype 07 with strreport 1 and amlquestion 1 gives group 1; 09 with amlquestion 0 gives
		// group 2 and adds AMLQ to the rule.
		classify("1||||KYCType", "", "", "", "", "", "0", "1", "0", "0", "1", "1", "1", "07", "");
		classify("2||||KYCType,AMLQ", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "0", "09", "");
		// For 08 and 10 the ctytype helps pick the group: 08 with ctytype 1 gives 1, 10 with 2
		// gives 2, and 08 with none gives 3.
		classify("1||||KYCType", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "1", "08", "1");
		classify("2||||KYCType", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "1", "10", "2");
		classify("3||||KYCType", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "1", "08", "");
		classify("2||||KYCType,AMLQ", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "0", "10", "1");
		classify("3||||KYCType,AMLQ", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "0", "08", "2");
		// For 05, ctytype 1 gives group 1 and ctytype 2 gives group 3.
		classify("1||||KYCType", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "", "05", "1");
		classify("3||||KYCType", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "", "05", "2");
		classify("2||||KYCType", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "", "03", "");
		classify("1||||KYCType", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "", "06", "");
		// An unknown kyctype such as 99 falls into group 3.
		classify("3||||KYCType", "", "", "", "", "", "0", "0", "0", "0", "1", "1", "", "99", "");
	}

	@Test
	public void classifyStrReportRiskHitsAndFlaggedQuestionnaire() throws Exception {
		// strreport 1 on a 01 customer gives group 3 and sets strreport to true; a Fullname hit on
		// 03 does the same.
		classify("3|true|||KYCType", "", "", "", "", "", "0", "1", "0", "0", "1", "1", "", "01", "");
		classify("3|true|||KYCType", "", "Fullname", "", "", "", "0", "1", "0", "0", "1", "1", "", "03", "");
		// An occupation risk turns the 07 case that gave group 1 into group 3, with strreport left
		// empty.
		classify("3||||KYCType", "", "", "", "O1", "", "0", "1", "0", "0", "1", "1", "1", "07", "");
		// A launder flag of 1 gives group 2 and launder true; questionnairerisk lists the flags
		// that tripped, avoidface set and doccomplete and worksenddoc at 0, and rulerisk is empty.
		classify("2||true|avoidface,doccomplete,worksenddoc|", "", "", "", "", "", "1", "0", "1", "0", "0", "0", "", "01", "");
		classify("3|true||relatelaunder|", "", "", "", "", "", "0", "1", "0", "1", "1", "1", "", "07", "");
		// A country risk alone gives group 3 with every other key empty, even with an empty
		// launder flag.
		classify("3||||", "", "", "XX", "", "", "", "0", "0", "0", "1", "1", "", "01", "");
	}
}
