/*
 * Runs the name checks under the surname settings directory, where CheckRisk Surname is true,
 * against the risk list from ValidateRiskGroupTest.loaded. A surname alone, in either language and
 * in any case, is then a hit, while a full name held in one field is not. The five-argument check
 * differs because it falls back to the full name.
 */
package com.fs.kyc.library;

import com.fs.kyc.util.KYCConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Surname-only mode (CheckRisk Surname="true"), from settings of its own; surefire gives each test
 * class a JVM of its own, so KYCConfig has cached no other KYCconfig.xml.
 */
public class ValidateRiskGroupSurnameTest {
	@Test
	public void nameChecksInSurnameOnlyMode() throws Exception {
		// The path is set before loaded builds the bean, so the bean reads this directory's
		// settings.
		KYCConfig.setXMLPath("src/test/resources/surname/");
		ValidateRiskGroup v = ValidateRiskGroupTest.loaded();

		v.setEname("Jane");
		v.setEsurname("doe");
		assertTrue(v.isNameRisk());
		v.setSptsurname("ใจร้าย");
		assertTrue(v.isSPNameRisk());
		v.setPsnesurname("Doe");
		assertTrue(v.isPSNNameRisk());
		v.setPsndetitle("Mr");
		v.setPsndename("John Doe");
		assertFalse("the full name is not checked", v.isPSNDNameRisk());

		assertTrue(v.isNameRisk("", "", "ใจร้าย", "", "", ""));
		assertFalse(v.isNameRisk("", "", "", "Mr", "John Doe", ""));

		// The four-argument check answers "Surname" when the surname matches, and "" when the
		// surname is empty, even with the whole name run together in the first name.
		assertEquals("Surname", v.isNameRisk("Mr", "Jane", "Doe", "E"));
		assertEquals("", v.isNameRisk("Mr", "JohnDoe", "", "E"));
		assertEquals("Surname", v.isNameRisk("", "", "ใจร้าย", "T"));

		assertEquals("Surname", v.isNameRisk("C9", "", "Jane", "Doe", "E"));
		assertEquals("the five-argument check falls back to the full name", "Fullname",
				v.isNameRisk("C9", "Mr", "JohnDoe", "", "E"));
		// A listed card id is checked first and answers "Cardid" with every name empty.
		assertEquals("Cardid", v.isNameRisk("C1", "", "", "", "T"));
	}
}
