/*
 * Maps the tcust table to a BeanData bean and runs customer and card-id queries on it. Each field
 * is a named member written by setMember and read by getString. Row methods (retrieve, retrieve1,
 * retrievebyCustcode, insert, update, delete) key on the cardid member and move data through
 * fetchResult or named ?parameters. Search methods build KnSQL text from optional filters, adding
 * a clause and binding a parameter only for each non-empty argument, and return lists of card ids.
 * Helper lookups test card ids against mkyc and tct.
 */
package com.fs.kyc.library;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.kyc.util.KYCConfig;
import com.fs.kyc.util.Utility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Each instance holds one customer's columns as members keyed by column name; collect also uses an
 * instance as a holder of child CustomerData rows.
 */
public class CustomerData extends BeanData{
	private String lang = "";
	/**
	 * Start and end timestamps of the last twelve-argument collectCustcode call, kept on the
	 * instance; their difference in milliseconds is printed to standard output.
	 */
	long time1 = 0, time2 = 0;
	
	/**
	 * Held only for callers through getHash_mastercardid and setHash_mastercardid; no query in
	 * this class reads or fills it.
	 */
	private Hashtable hash_mastercardid = new Hashtable();

	/**
	 * True only if mkyc has a row with this cardid. A query failure propagates, and so does a
	 * failure while reading rows, after it is printed.
	 */
	public boolean checkCardidExist(Connection con, String cardid ) throws Exception {
		ResultSet result;
				
		KnSQL sql = new KnSQL("select cardid from mkyc ");
		sql.append(" where cardid = ?cardid ");
		sql.setParameter("cardid", cardid);
				
		boolean bisexist = false;
		result = sql.executeQuery(con);
		try {
		
			// A null ResultSet counts as not found rather than as an error.
			if (result!=null){
				if (result.next()){
					bisexist = true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		return bisexist;
	}
	
	/**
	 * Returns the tct card ids that match any id in a comma-separated list, joined by " , ", or a
	 * single space when none match. Tokens are trimmed, unquoted and each bound as its own
	 * parameter: "'A1', B2" gives ids A1 and B2 and the clause in(?cardid0,?cardid1).
	 */
	public String checkCardidInsba(Connection con, String cardid) throws Exception {
		ResultSet result;
		String sba_cardidlist = " ";
		KnSQL sql = new KnSQL("select cardid from tct ");
		ArrayList ids = new ArrayList();
		if (cardid != null) {
			StringTokenizer st = new StringTokenizer(cardid, ",");
			while (st.hasMoreTokens()) {
				ids.add(unquote(st.nextToken().trim()));
			}
		}
		StringBuffer inlist = new StringBuffer();
		for (int i = 0; i < ids.size(); i++) {
			if (i > 0) {
				inlist.append(",");
			}
			inlist.append("?cardid" + i);
		}
		// A null or token-free input leaves the list empty; in(null) keeps the SQL valid and,
		// since comparison with null is never true, matches no row, so the result is " ".
		if (inlist.length() == 0) {
			inlist.append("null");
		}
		sql.append(" where cardid in(" + inlist.toString() + ")");
		for (int i = 0; i < ids.size(); i++) {
			sql.setParameter("cardid" + i, (String) ids.get(i));
		}

		result = sql.executeQuery(con);
		while (result.next()) {
			Trace.debug("Cardid = "+result.getString("cardid"));
			sba_cardidlist += " , " + result.getString("cardid");
		}
		
		if (!sba_cardidlist.equals(" ")) {
			// Each matching cardid is appended after a " , " separator, so the first four chars
			// ("  , ") are cut: "  , A1 , B2" gives "A1 , B2".
			sba_cardidlist = sba_cardidlist.substring(4);
		} else { 
			sba_cardidlist = " ";
		}

		return sba_cardidlist;
	}
	
	/**
	 * Strips one surrounding pair of single quotes only when both ends have one: "'A1'" gives A1,
	 * while "'A1" or a lone "'" comes back unchanged.
	 */
	private static String unquote(String value) {
		if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
			return value.substring(1, value.length() - 1);
		}
		return value;
	}
	
	/**
	 * After removeAlls, each tcust row becomes a new CustomerData filled by fetchResult and passed
	 * to add; the return value is the number of rows read.
	 */
	public int collect(Connection con) throws Exception {
		removeAlls();
		KnSQL sql = new KnSQL();
		sql.append("select * from tcust");
		int result = 0;
		ResultSet rs = sql.executeQuery(con);
		while (rs.next()) {
			result++;
			CustomerData obj = new CustomerData();
			obj.fetchResult(rs);
			add(obj);
		}
		return result;
	}
	/**
	 * เลือก Cardid ที่มี  tname,tsurname,ename,esurname ตามเงื่อนไขที่กำหนด
	 * @param con
	 * @param tname
	 * @param tsurname
	 * @param ename
	 * @param esurname
	 * @param cardid
	 * @param branch
	 */
	
	public ArrayList collectCustcode(Connection con, String tname, String tsurname, 
									 String ename, String esurname, String cardid, String branch)  throws Exception {
		
		KnSQL sql = new KnSQL();
		ArrayList custcodeAlist = new ArrayList();
		sql.clear();
		// "where 1 = 1" lets every optional filter below start with "and" in any combination. Only
		// cardid is read from the result, so the returned list holds card ids and the other
		// selected columns go unused.
		sql.append("select cardid,ttitle,tname,tsurname,ename,esurname,branch from tcust where 1 = 1 ");
		// Name filters bind the argument passed through Utility.Upper and wrapped in %, so it
		// matches anywhere inside the upper-cased column.
		if (tname != null && !tname.equals("")) {
			sql.append(" and upper(tname) like ?tname ");
			sql.setParameter("tname", "%"+Utility.Upper(tname)+"%");
		}
		if (tsurname != null && !tsurname.equals("")) {
			sql.append(" and upper(tsurname) like ?tsurname ");
			sql.setParameter("tsurname", "%"+Utility.Upper(tsurname)+"%");
		}
		
		if (ename != null && !ename.equals("")) {
			sql.append(" and upper(ename) like ?ename ");
			sql.setParameter("ename", "%"+Utility.Upper(ename)+"%");
		}
		
		if (esurname != null && !esurname.equals("")) {
			sql.append(" and upper(esurname) like ?esurname ");
			sql.setParameter("esurname", "%"+Utility.Upper(esurname)+"%");
		}
					
		// The cardid filter is also a substring match but without upper-casing; branch below is an
		// exact match.
		if (cardid != null && !cardid.equals("")) {
			sql.append(" and cardid like ?cardid ");
			sql.setParameter("cardid", "%"+cardid+"%");
		}
		
		if (branch != null && !branch.equals("")) {
			sql.append(" and branch = ?branch ");
			sql.setParameter("branch", branch);
		}
		
		ResultSet rs = sql.executeQuery(con);

		while ( rs.next() ) 
		{
			custcodeAlist.add(rs.getString("cardid"));
		}
						
		Trace.debug("List of Custcode = "+custcodeAlist);
		return custcodeAlist;
	}
	
	
	/**
	 * Returns card ids in one of two modes chosen by masterflag. With "1" it lists distinct
	 * mastercardid values from mkycmapchild, filtered only by a substring of childcardid, and
	 * every other argument is ignored. Otherwise it searches tcust like the shorter overload,
	 * adding resource, branch and a role-group restriction.
	 */
	public ArrayList collectCustcode(Connection con, String tname, String tsurname, String ename, String esurname, String cardid, String resource,
								String branch,String rolename,String group, String userid, String masterflag)  throws Exception {
		
		Trace.debug("*****************collectCustcode*****************************   ");
		Trace.debug("*****************userid*****************************   "+userid);
		Trace.debug("*****************masterflag*****************************   "+(masterflag != null && masterflag.equals("1")) );		
		time1 = System.currentTimeMillis();

		KnSQL sql = new KnSQL();
		ArrayList custcodeAlist = new ArrayList();
		sql.clear();
		String str_group = "";
		if (masterflag != null && masterflag.equals("1")) {
			sql.append("select distinct mastercardid from mkycmapchild  ");
			
			if (cardid != null && !cardid.equals("")) {
				sql.append(" where childcardid like ?cardid ");
				sql.setParameter("cardid", "%"+cardid+"%");
			}
			
			ResultSet rs = sql.executeQuery(con);
			
			while ( rs.next() ) 
			{
				custcodeAlist.add(rs.getString("mastercardid"));
			}

		} else {
	
			sql.append("select cardid from tcust where 1 = 1 ");
			if (tname != null && !tname.equals("")) {
				sql.append(" and upper(tname) like ?tname ");
				sql.setParameter("tname", "%"+Utility.Upper(tname)+"%");
			}
			if (tsurname != null && !tsurname.equals("")) {
				sql.append(" and upper(tsurname) like ?tsurname ");
				sql.setParameter("tsurname", "%"+Utility.Upper(tsurname)+"%");
			}
			
			if (ename != null && !ename.equals("")) {
				sql.append(" and upper(ename) like ?ename ");
				sql.setParameter("ename", "%"+Utility.Upper(ename)+"%");
			}
			
			if (esurname != null && !esurname.equals("")) {
				sql.append(" and upper(esurname) like ?esurname ");
				sql.setParameter("esurname", "%"+Utility.Upper(esurname)+"%");
			}
						
			if (cardid != null && !cardid.equals("")) {
				sql.append(" and cardid like ?cardid ");
				// In this branch cardid goes through BeanUtility.unicodeToNative before binding;
				// the masterflag branch binds it unchanged.
				sql.setParameter("cardid", "%"+BeanUtility.unicodeToNative(cardid)+"%");
			}
			
			//Resource
			if (resource != null && !resource.equals("") && !resource.equalsIgnoreCase("ALL")) {
				// Resource is skipped when empty or "ALL" in any letter case, so ALL means no
				// resource filter.
				sql.append(" and resource = ?resource ");
				sql.setParameter("resource", resource);
			}
			
			//branch
			if (branch != null && !branch.equals("")) {
				sql.append(" and branch = ?branch ");
				sql.setParameter("branch", branch);
			}	
			
			Trace.debug("*********************user_group ="+group);
			
			// The group restriction needs both a non-empty group and rolename. Each
			// comma-separated group is looked up under tag REF in rolename + "GroupConfig.xml",
			// and the fragments are ORed: groups G1,G2 giving X and Y build " ( X )  or ( Y ) ",
			// later appended as "and ( ... )".
			if ( group != null && !group.equals("") && rolename != null && !rolename.equals("")) {
			
				StringTokenizer st = new StringTokenizer(group,",");
				String grp;
				while (st.hasMoreTokens()) {
					grp = KYCConfig.getElementByTag(rolename+"GroupConfig.xml",st.nextToken(),"REF");
					// The first non-empty fragment opens the string and later ones get an "or"
					// prefix; null or empty lookups are skipped, and if all are skipped no group
					// clause is added.
					if (str_group.equals("")) {
						if (grp != null && !grp.equals("")){
							str_group = " ( "+grp+" ) ";
						}
					} else {
						if (grp != null && !grp.equals("")){
							str_group += " or ( "+grp+" ) ";
						}
					}
				}
				Trace.debug("*********************str_group ="+str_group);
				
				if ( str_group != null && !str_group.equals("") ) {
					// The fragment text is appended to the SQL as is; a {userid} placeholder in it
					// becomes the ?userid parameter, and userid is bound only when the placeholder
					// was present, so fragments without it need no userid.
					boolean hasUserid = str_group.indexOf("{userid}") >= 0;
					str_group = BeanUtility.replace(str_group,"{userid}","?userid");
					sql.append(" and  ( "+str_group+" )");
					if (hasUserid) {
						sql.setParameter("userid", userid);
					}
				}
				
				Trace.debug("*********************sql ="+sql.toString());
				
							}
							
			ResultSet rs = sql.executeQuery(con);

			while ( rs.next() ) 
			{
				custcodeAlist.add(rs.getString("cardid"));
			}
		}
		
		// The timing covers whichever of the two modes ran.
		time2 = System.currentTimeMillis();
		System.out.println("===== ktime collectCustcode data "+(time2 - time1));
		
		return custcodeAlist;
	}
	
	/**
	 * Removes the tcust row whose cardid equals this bean's cardid member; returns the count from
	 * executeUpdate, 0 when no row matched.
	 */
	public int delete(Connection con) throws Exception {
		KnSQL sql = new KnSQL();
		sql.append("delete from tcust where ");
		sql.append("cardid=?cardid ");
		sql.setParameter("cardid", getCardid());
		return sql.executeUpdate(con);
	}

	/**
	 * Copies the current row's tcust columns into members after the base fetchResult; a listed
	 * column missing from the result raises SQLException here, outside the try below.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);		
		
		setCustomer(rs.getString("customer"));
		setCustcode(rs.getString("custcode"));
		Trace.debug("cardid===================>"+rs.getString("customer"));
		Trace.debug("cardid===================>"+rs.getString("custcode"));
		setCardid(rs.getString("cardid"));		
		setBranch(rs.getString("branch"));		
		setCheckdgt(rs.getString("checkdgt"));		
		setCusttype(rs.getString("custtype"));		
		setTitlecode(rs.getString("titlecode"));		
		setTtitle(rs.getString("ttitle"));		
		setTname(rs.getString("tname"));		
		setTsurname(rs.getString("tsurname"));		
		setEtitle(rs.getString("etitle"));		
		setEname(rs.getString("ename"));		
		setEsurname(rs.getString("esurname"));		
		setMktid(rs.getString("mktid"));		
		setSettleid(rs.getString("settleid"));		
		setGroupname(rs.getString("groupname"));		
		setShortname(rs.getString("shortname"));		
		setFrontcusttype(rs.getString("frontcusttype"));	
		setResource(rs.getString("resource"));
		
		// addrtype picks the setter for ctycode: 1 first, 2 second, 3 third. All three write the
		// same ctycode member, so the row's ctycode is stored whatever the type. An SQLException
		// here, such as from a result with no addrtype or ctycode column, is swallowed so
		// tcust-only queries still load.
		try{
			if (rs.getString("addrtype").equals("1")) {
				setFirstctycode(rs.getString("ctycode"));
			} else if (rs.getString("addrtype").equals("2")) {
				setSecondctycode(rs.getString("ctycode"));
			} else if (rs.getString("addrtype").equals("3")) {
				setThirdctycode(rs.getString("ctycode"));
			}
		} catch (java.sql.SQLException e) {
			
		}

	}
	public String getBranch() {
		return getString("branch");
	}
	public String getCardid() {
		return getString("cardid");
	}
	public String getCheckdgt() {
		return getString("checkdgt");
	}
	public String getCustcode() {
		return getString("custcode");
	}
	/**
	 * Returns the custcode of the first tcust row whose customer matches, or "" when none does; no
	 * instance state is touched.
	 */
	public static String getCustcodeByCustomer(Connection con,String customer) throws Exception {
		KnSQL sql = new KnSQL();
		sql.append(" select * from tcust  where customer=?customer ");

		sql.setParameter("customer", customer);
		String result = "";
		ResultSet rs = sql.executeQuery(con);
		if (rs.next()) {
			result = rs.getString("custcode");
		}

		return result;
	}
	
	public String getCustomer() {
		return getString("customer");
	}
	
	/**
	 * Returns card ids from tcust joined with tcustaddr, narrowed by optional inclusive bounds and
	 * exact matches. customerfrom and customerto bound tcust.cardid, not customer. Without a
	 * country filter the join is not limited by addrtype, so a card id appears once per address
	 * row.
	 */
	public Vector getCustomer(Connection con,String mktidfrom, String mktidto, String customerfrom, 
			String customerto, String country, String resource)  throws Exception {
		
		System.out.println("*getCustomer   ");
		
		Vector customer = new Vector();
		KnSQL sql = new KnSQL();
		sql.append("select tcust.cardid  ");
		sql.append("from tcust ,tcustaddr ");
		sql.append("where tcust.cardid = tcustaddr.cardid  ");

		if (mktidfrom != null && ! mktidfrom.equals("")){
			sql.append(" and  tcust.mktid >= ?mktidfrom ");
			sql.setParameter("mktidfrom", mktidfrom);
		}
		
		if (mktidto != null && ! mktidto.equals("")){
			sql.append(" and  tcust.mktid <= ?mktidto ");
			sql.setParameter("mktidto", mktidto);
		}
		
		if (customerfrom != null && ! customerfrom.equals("")){
			sql.append(" and  tcust.cardid >= ?cardidfrom ");
			sql.setParameter("cardidfrom", customerfrom);
		}		
		
		if (customerto != null && ! customerto.equals("")){
			sql.append(" and  tcust.cardid <= ?cardidto ");
			sql.setParameter("cardidto", customerto);
		}		
		
		// The country filter applies to the addrtype 1 address only, which also leaves one row per
		// customer.
		if (country != null && ! country.equals("")){
			sql.append(" and  tcustaddr.addrtype = 1 ");
			sql.append(" and  tcustaddr.ctycode = ?country ");
			sql.setParameter("country", country);
		}

		if (resource != null && ! resource.equals("")){
			sql.append(" and  tcust.resource = ?resource ");
			sql.setParameter("resource", resource);
		}
	
		ResultSet rs = sql.executeQuery(con);

		while ( rs.next() ) 
		{
			customer.addElement(rs.getString("cardid"));
		}
		
		return customer;
		
	}
	/**
	 * Looks up by this bean's custcode member; on the first match it copies customer and custcode
	 * back and returns 1, otherwise it returns 0 and leaves members as they were.
	 */
	public int getCustomerByCustcode(Connection con) throws Exception {
		KnSQL sql = new KnSQL();
		sql.append(" select * from tcust  where custcode=?custcode ");
		sql.setParameter("custcode", getCustcode());
		int result = 0;
		ResultSet rs = sql.executeQuery(con);
		if (rs.next()) {
			result++;
			setCustomer(rs.getString("customer"));
			setCustcode(rs.getString("custcode"));
		}
		
		return result;
	}
	public String getCusttype() {
		return getString("custtype");
	}

	public String getEname() {
		return getString("ename");
	}

	public String getEsurname() {
		return getString("esurname");
	}

	public String getEtitle() {
		return getString("etitle");
	}

	/**
	 * getFirstctycode, getSecondctycode and getThirdctycode all read the one shared ctycode
	 * member, so they return the same value.
	 */
	public String getFirstctycode() {
		return getString("ctycode");
	}
	public String getFrontcusttype() {
		return getString("frontcusttype");
	}
	public String getGroupname() {
		return getString("groupname");
	}
	public Hashtable getHash_mastercardid() {
		return this.hash_mastercardid;
	}
	public String getMktid() {
		return getString("mktid");
	}
	public String getResource() {
		return getString("resource");
	}	
	
	public String getSecondctycode() {
		return getString("ctycode");
	}

	public String getSettleid() {
		return getString("settleid");
	}

	public String getShortname() {
		return getString("shortname");
	}
	
	/**
	 * The sp* members have accessors only; no query, fetchResult or obtain in this class reads or
	 * writes them.
	 */
	public String getSpcardid() {
		return getString("spcardid");
	}
	
	public String getSpename() {
		return getString("spename");
	}

	public String getSpesurname() {
		return getString("spesurname");
	}
	public String getSpname() {
		return getString("spname");
	}

	public String getSpsurname() {
		return getString("spsurname");
	}

	public String getThirdctycode() {
		return getString("ctycode");
	}

	public String getTitlecode() {
		return getString("titlecode");
	}
	public String getTname() {
		return getString("tname");
	}
	public String getTsurname() {
		return getString("tsurname");
	}
	public String getTtitle() {
		return getString("ttitle");
	}
	
	/**
	 * Names tcust as this bean's table once the base initialization has run.
	 */
	protected void initialize() {
		super.initialize();
		setTable("tcust");
	}

	/**
	 * Inserts 18 columns from members; each ?name in the values list needs a matching setParameter
	 * below. resource, ctycode and the sp* members are not stored. Returns the count from
	 * executeUpdate.
	 */
	public int insert(Connection con) throws Exception {
		KnSQL sql = new KnSQL();
		sql.append("insert into tcust(");
		sql.append("customer");
		sql.append(",");
		sql.append("custcode");
		sql.append(",");
		sql.append("cardid");
		sql.append(",");
		sql.append("branch");
		sql.append(",");
		sql.append("checkdgt");
		sql.append(",");
		sql.append("custtype");
		sql.append(",");
		sql.append("titlecode");
		sql.append(",");
		sql.append("ttitle");
		sql.append(",");
		sql.append("tname");
		sql.append(",");
		sql.append("tsurname");
		sql.append(",");
		sql.append("etitle");
		sql.append(",");
		sql.append("ename");
		sql.append(",");
		sql.append("esurname");
		sql.append(",");
		sql.append("mktid");
		sql.append(",");
		sql.append("settleid");
		sql.append(",");
		sql.append("groupname");
		sql.append(",");
		sql.append("shortname");
		sql.append(",");
		sql.append("frontcusttype");
		sql.append(") ");
		sql.append("values(?customer,?custcode,?cardid,?branch,?checkdgt,?custtype,?titlecode,?ttitle");
		sql.append(",?tname,?tsurname,?etitle,?ename,?esurname,?mktid,?settleid,?groupname");
		sql.append(",?shortname,?frontcusttype) ");

		sql.setParameter("customer", getCustomer());
		sql.setParameter("custcode", getCustcode());
		sql.setParameter("cardid", getCardid());
		sql.setParameter("branch", getBranch());
		sql.setParameter("checkdgt", getCheckdgt());
		sql.setParameter("custtype", getCusttype());
		sql.setParameter("titlecode", getTitlecode());
		sql.setParameter("ttitle", getTtitle());
		sql.setParameter("tname", getTname());
		sql.setParameter("tsurname", getTsurname());
		sql.setParameter("etitle", getEtitle());
		sql.setParameter("ename", getEname());
		sql.setParameter("esurname", getEsurname());
		sql.setParameter("mktid", getMktid());
		sql.setParameter("settleid", getSettleid());
		sql.setParameter("groupname", getGroupname());
		sql.setParameter("shortname", getShortname());
		sql.setParameter("frontcusttype", getFrontcusttype());

		return sql.executeUpdate(con);
	}

	/**
	 * A null schema goes straight to the base class. Otherwise each of the 18 stored fields is
	 * read under the name mapper gives for it, then the base obtain supplies the result; resource
	 * is not copied.
	 */
	public boolean obtain(BeanSchemaInterface bgen) throws Exception {
		if (bgen == null) {
			return super.obtain(bgen);
		}
		setCustomer(bgen.getFieldByName(mapper("customer")).asString());
		setCustcode(bgen.getFieldByName(mapper("custcode")).asString());
		setCardid(bgen.getFieldByName(mapper("cardid")).asString());
		setBranch(bgen.getFieldByName(mapper("branch")).asString());
		setCheckdgt(bgen.getFieldByName(mapper("checkdgt")).asString());
		setCusttype(bgen.getFieldByName(mapper("custtype")).asString());
		setTitlecode(bgen.getFieldByName(mapper("titlecode")).asString());
		setTtitle(bgen.getFieldByName(mapper("ttitle")).asString());
		setTname(bgen.getFieldByName(mapper("tname")).asString());
		setTsurname(bgen.getFieldByName(mapper("tsurname")).asString());
		setEtitle(bgen.getFieldByName(mapper("etitle")).asString());
		setEname(bgen.getFieldByName(mapper("ename")).asString());
		setEsurname(bgen.getFieldByName(mapper("esurname")).asString());
		setMktid(bgen.getFieldByName(mapper("mktid")).asString());
		setSettleid(bgen.getFieldByName(mapper("settleid")).asString());
		setGroupname(bgen.getFieldByName(mapper("groupname")).asString());
		setShortname(bgen.getFieldByName(mapper("shortname")).asString());
		setFrontcusttype(bgen.getFieldByName(mapper("frontcusttype")).asString());
		return super.obtain(bgen);
	}

	/**
	 * Loads the tcust row whose cardid equals the cardid member through fetchResult; returns 1
	 * when found, else 0 with members left as they were.
	 */
	public int retrieve(Connection con) throws Exception {
		KnSQL sql = new KnSQL();
		sql.append("select * from tcust where ");
		sql.append("cardid=?cardid ");

		sql.setParameter("cardid", getCardid());
		int result = 0;
		ResultSet rs = sql.executeQuery(con);
		
		if (rs.next()) {
			result++;
			fetchResult(rs);
		}

		return result;
	}
	
	/**
	 * Like retrieve, but joined with tcustaddr rows of addrtype 1, 2 or 3 so fetchResult can set
	 * ctycode. Only the first joined row is read, so one address type's ctycode is loaded, and a
	 * customer with no such address gives 0. The result set is closed here.
	 */
	public int retrieve1(Connection con) throws Exception {
		KnSQL sql = new KnSQL();
		
		sql.append(" select * from tcust ,tcustaddr  where  tcust.cardid=?cardid   ");		
		sql.append(" and tcust.cardid = tcustaddr.cardid ");				
		sql.append(" and ((tcustaddr.addrtype  = 1) or (tcustaddr.addrtype  = 2) or (tcustaddr.addrtype  = 3)) ");
		sql.setParameter("cardid", getCardid());
		
		System.out.println("sql = " + sql.toString());		
		
		int result = 0;
		ResultSet rs = sql.executeQuery(con);
		
		if (rs.next()) {
			result++;				
			fetchResult(rs);
		}		
		
		rs.close();

		return result;
	}
	
	/**
	 * Keys on the cardid member, not custcode. The left join keeps customers with no tcustinfo2
	 * row, and only a.* is selected, so fetchResult sees tcust columns alone and loads the first
	 * row.
	 */
	public int retrievebyCustcode(Connection con) throws Exception {
		KnSQL sql = new KnSQL();

		
		sql.append(" select a.* from tcust a left join tcustinfo2 b on a.cardid = b.cardid ");      
		sql.append(" where a.cardid=?cardid ");
			
		sql.setParameter("cardid", getCardid());
		
		int result = 0;
		ResultSet rs = sql.executeQuery(con);
		
		if (rs.next()) {
			result++;				
			fetchResult(rs);
		}
		
		return result;
	}

	public void setBranch(String newBranch) {
		setMember("branch", newBranch);
	}
	
	public void setCardid(String newCardid) {
		setMember("cardid", newCardid);
	}

	public void setCheckdgt(String newCheckdgt) {
		setMember("checkdgt", newCheckdgt);
	}

	public void setCustcode(String newCustcode) {
		setMember("custcode", newCustcode);
	}

	public void setCustomer(String newCustomer) {
		setMember("customer", newCustomer);
	}
	public void setCusttype(String newCusttype) {
		setMember("custtype", newCusttype);
	}

	public void setEname(String newEname) {
		setMember("ename", newEname);
	}

	public void setEsurname(String newEsurname) {
		setMember("esurname", newEsurname);
	}

	public void setEtitle(String newEtitle) {
		setMember("etitle", newEtitle);
	}

	/**
	 * This setter and the second and third ctycode setters share one member, so the last call
	 * wins.
	 */
	public void setFirstctycode(String newFirstCtycode) {
		setMember("ctycode", newFirstCtycode);
	}
	
	public void setFrontcusttype(String newFrontcusttype) {
		setMember("frontcusttype", newFrontcusttype);
	}
	
	public void setGroupname(String newGroupname) {
		setMember("groupname", newGroupname);
	}
	public void setHash_mastercardid(Hashtable newhash_mastercardid) {
		this.hash_mastercardid = newhash_mastercardid;
	}
	
	public void setMktid(String newMktid) {
		setMember("mktid", newMktid);
	}
	
	public void setResource(String newResource) {
		setMember("resource", newResource);
	}	
	
	public void setSecondctycode(String newSecondCtycode) {
		setMember("ctycode", newSecondCtycode);
	}

	public void setSettleid(String newSettleid) {
		setMember("settleid", newSettleid);
	}

	public void setShortname(String newShortname) {
		setMember("shortname", newShortname);
	}
	
	public void setSpcardid(String newSpcardid) {
		setMember("spcardid", newSpcardid);
	}
	public void setSpename(String newSpename) {
		setMember("spename", newSpename);
	}
	public void setSpesurname(String newSpesurname) {
		setMember("spesurname", newSpesurname);
	}
	
	public void setSpname(String newSpname) {
		setMember("spname", newSpname);
	}
	public void setSpsurname(String newSpsurname) {
		setMember("spsurname", newSpsurname);
	}
	
	public void setThirdctycode(String newThirdCtycode) {
		setMember("ctycode", newThirdCtycode);
	}
	
	public void setTitlecode(String newTitlecode) {
		setMember("titlecode", newTitlecode);
	}
	
	public void setTname(String newTname) {
		setMember("tname", newTname);
	}
	
	public void setTsurname(String newTsurname) {
		setMember("tsurname", newTsurname);
	}
	
	public void setTtitle(String newTtitle) {
		setMember("ttitle", newTtitle);
	}
	
	/**
	 * Rewrites every stored column except cardid, which selects the row; returns the affected
	 * count, 0 when no row has this cardid. resource is not written.
	 */
	public int update(Connection con) throws Exception {
		KnSQL sql = new KnSQL();
		sql.append("update tcust set ");
		sql.append("customer=?customer ");
		sql.append(",");
		sql.append("custcode=?custcode ");
		sql.append(",");
		sql.append("branch=?branch ");
		sql.append(",");
		sql.append("checkdgt=?checkdgt ");
		sql.append(",");
		sql.append("custtype=?custtype ");
		sql.append(",");
		sql.append("titlecode=?titlecode ");
		sql.append(",");
		sql.append("ttitle=?ttitle ");
		sql.append(",");
		sql.append("tname=?tname ");
		sql.append(",");
		sql.append("tsurname=?tsurname ");
		sql.append(",");
		sql.append("etitle=?etitle ");
		sql.append(",");
		sql.append("ename=?ename ");
		sql.append(",");
		sql.append("esurname=?esurname ");
		sql.append(",");
		sql.append("mktid=?mktid ");
		sql.append(",");
		sql.append("settleid=?settleid ");
		sql.append(",");
		sql.append("groupname=?groupname ");
		sql.append(",");
		sql.append("shortname=?shortname ");
		sql.append(",");
		sql.append("frontcusttype=?frontcusttype ");
		sql.append("where ");
		sql.append("cardid=?cardid ");

		sql.setParameter("customer", getCustomer());
		sql.setParameter("custcode", getCustcode());
		sql.setParameter("branch", getBranch());
		sql.setParameter("checkdgt", getCheckdgt());
		sql.setParameter("custtype", getCusttype());
		sql.setParameter("titlecode", getTitlecode());
		sql.setParameter("ttitle", getTtitle());
		sql.setParameter("tname", getTname());
		sql.setParameter("tsurname", getTsurname());
		sql.setParameter("etitle", getEtitle());
		sql.setParameter("ename", getEname());
		sql.setParameter("esurname", getEsurname());
		sql.setParameter("mktid", getMktid());
		sql.setParameter("settleid", getSettleid());
		sql.setParameter("groupname", getGroupname());
		sql.setParameter("shortname", getShortname());
		sql.setParameter("frontcusttype", getFrontcusttype());
		sql.setParameter("cardid", getCardid());

		return sql.executeUpdate(con);
	}

	/**
	 * Deletes and updates are not checked here; validateDelete and validateUpdate both return
	 * true.
	 */
	public boolean validateDelete(Connection con) throws Exception {
		return true;
	}

	/**
	 * Rejects a null or blank cardid, the key every row method relies on, with an SQLException
	 * carrying SQLState "cardid" and vendor code -2008.
	 */
	public boolean validateInsert(Connection con) throws Exception {
		if (getCardid() == null || getCardid().trim().equals("")) {
			throw new SQLException("Cardid is unspecified", "cardid", -2008);
		}
		return true;
	}

	public boolean validateUpdate(Connection con) throws Exception {
		return true;
	}


}
