// Example: the caller's part in using the KYC library, on the H2 stand-in for the Informix server.
import com.fs.bean.misc.DBConnection;
import com.fs.kyc.library.CustomerData;
import com.fs.kyc.library.ValidateRiskGroup;
import com.fs.kyc.util.KYCStatusLookup;

import java.sql.Connection;
import java.util.Hashtable;

public class KYCExample {
	public static void main(String[] args) throws Exception {
		// Both scripts run before anything else: validateInsert, insert and retrieve need the
		// schema, and the ValidateRiskGroup built below reads its risk lists from the sample rows
		// when it is constructed, so those rows must already be loaded.
		Connection conn = DBConnection.getConnection();
		conn.createStatement().execute("RUNSCRIPT FROM 'config/schema.sql'");
		conn.createStatement().execute("RUNSCRIPT FROM 'example/sample.sql'");

		CustomerData customer = new CustomerData();
		customer.setCardid("1101700203451");
		customer.setCustcode("0012345");
		customer.setEtitle("Mrs");
		customer.setEname("Malee");
		customer.setEsurname("Sukjai");
		customer.setMktid("M01");
		// validateInsert throws an SQLException for a card id of spaces only, so the run stops
		// here before insert writes any row.
		customer.validateInsert(conn);
		customer.insert(conn);

		// A second bean with only the card id set is filled by retrieve, which reads the stored
		// row back by that key.
		CustomerData stored = new CustomerData();
		stored.setCardid("1101700203451");
		stored.retrieve(conn);
		System.out.println("Inserted customer: " + stored.getCardid() + " " + stored.getCustcode() + " "
				+ stored.getEtitle() + " " + stored.getEname() + " " + stored.getEsurname());
		// In the six-argument search the third place is the English first name, matched by part
		// and ignoring case; the result is a list of card ids.
		System.out.println("Search by name 'malee': " + stored.collectCustcode(conn, "", "", "malee", "", "", ""));

		ValidateRiskGroup risk = new ValidateRiskGroup();
		// The four-argument isNameRisk returns the kind of match as a string, or an empty string;
		// its last letter picks English (E) or Thai (T) names.
		System.out.println("Listed name 'Mr Test Blocked': " + risk.isNameRisk("Mr", "Test", "Blocked", "E"));
		System.out.println("Listed card id 3100500012345: " + risk.isCardidRisk("3100500012345"));
		System.out.println("Customer's name listed: " + risk.isNameRisk("", "", "", "Mrs", "Malee", "Sukjai"));

		// The customer lives in KP, a risky country, and is a teacher: a personal (01) customer.
		String countryRisk = risk.isCountryRisk("KP") ? "KP" : "";
		// Each risk is passed as the code when it is listed and as an empty string otherwise.
		String occupationRisk = risk.isOccupationRisk("001") ? "001" : "";
		Hashtable group = risk.classifyRiskGroup("", "", countryRisk, occupationRisk, "",
				"0", "0", "0", "0", "1", "1", "", "01", "");
		System.out.println("Risk group: " + group.get("riskgroup") + " (country risk '" + countryRisk
				+ "', occupation risk '" + occupationRisk + "', rule " + group.get("rulerisk") + ")");

		// The status buffer is cached by program name, so a later call for the same program
		// returns these rows whatever codes it asks for.
		System.out.println("KYC status lookup: " + KYCStatusLookup.getLookupBuffer("kyfr001", "'10','20'"));
	}
}
