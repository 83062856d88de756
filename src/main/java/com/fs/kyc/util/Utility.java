/*
 * Static helpers for string padding, splitting and replacing, for date and decimal formatting, for
 * reading XML files kept in an xml folder under the PATH global variable, and for building SQL
 * that copies matching customer rows into session temp tables. On the SQL path, getDomainDB turns
 * a site's URL setting into a table prefix such as kycdb@srv1:. getTempParam or getTempParamCardid
 * then adds role and range conditions, runs the statement on the caller's Connection and returns
 * the temp table name, which the caller must query on that same connection. formatDecimal and
 * setFormat write the shared static lastFormat and Type, and getFormat reads back whatever was
 * written last. The XML directory is fixed once, when the class is loaded.
 */
package com.fs.kyc.util;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalVariable;
import com.fs.dom.DOMReader;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Every member is static except getStringQuote, which needs an instance. The static fields are
 * shared by every caller in the JVM, so lastFormat and Type hold only the most recent write from
 * any thread.
 */
public class Utility {
	// 86400000 = 24*60*60*1000
	private static final long MilliSecPerDay = 86400000;
	/**
	 * Built once during class initialization from the PATH global variable and the platform file
	 * separator, so a PATH of base gives base/xml/ with the separator between the parts. PATH must
	 * be set before Utility is first used; a null PATH is concatenated as the text null.
	 */
	private static final String xml_path = (String)GlobalVariable.getVariable("PATH") + System.getProperty("file.separator") + "xml"  + System.getProperty("file.separator");
	/**
	 * Default file name for the getXMLTag, getXMLValue and getXMLVector overloads that take no
	 * file name; like every file name here, it is resolved against xml_path.
	 */
	private static final String xml_file = "errorcode.xml";
	/**
	 * Divisor of 1 that formatDecimal uses only to rescale a BigDecimal to a chosen number of
	 * decimals with HALF_UP rounding.
	 */
	private static BigDecimal one = new BigDecimal(1);
    /**
     * Type code that setFormat stores in Type each time it saves a formatted string.
     */
    public static final int STRING = 0;
    /**
     * Last value passed to setType; it starts as STRING.
     */
    private static int Type = STRING;
    /**
     * Last string stored by setFormat, either directly or through formatDecimal; getFormat returns
     * it. It starts empty, so getFormat gives "" until a value is stored.
     */
    private static StringBuffer lastFormat = new StringBuffer();
    /**
     * Returns "" for null or for any object that is not a java.util.Date. java.sql.Date, Time and
     * Timestamp all extend java.util.Date, so the four checks accept the same objects as the first
     * one. A new SimpleDateFormat is built on each call and uses the JVM default time zone taken
     * from Calendar. pic must be a valid pattern, or the constructor throws
     * IllegalArgumentException.
     */
    private static String formatDateTime(Object pdate,String pic){
        if(pdate == null ||
        		!((pdate instanceof java.util.Date) || 
        				(pdate instanceof java.sql.Date) || 
        				(pdate instanceof Time) || 
        				(pdate instanceof Timestamp))) return "";
        SimpleDateFormat dformat = new SimpleDateFormat(pic);
                        Calendar calendar = Calendar.getInstance();
                        dformat.setTimeZone(calendar.getTimeZone());
                        return dformat.format(pdate);
    }
	/**
	 * Rewrites empty string literals '' as SQL null. For each '' found, the text before it is
	 * copied. If that text ends in =, and the last where comes after the last select, the =
	 * becomes is, giving is null; otherwise the '' simply becomes null. Example: SELECT * FROM t
	 * WHERE a = '' AND b = 1 gives select * FROM t where a is null AND b = 1. UPDATE t SET a = ''
	 * gives UPDATE t SET a = null plus a trailing space.
	 */
	public static String convertQuoteToNull(String sqlStmt){
		String joined = "";
		// Splitting on whitespace and rejoining with single spaces collapses every run of
		// whitespace, including runs inside quoted literals.
		StringTokenizer st = new StringTokenizer(sqlStmt);
		while(st.hasMoreTokens()){
			String splited = st.nextToken();
			// select and where are lower-cased here because the lastIndexOf checks below are
			// case-sensitive and look only for the lower-case words.
			if(splited.equalsIgnoreCase("select") || splited.equalsIgnoreCase("where")){
				joined = joined.trim().concat(" " + splited.toLowerCase());
			}else{
				joined = joined.trim().concat(" " + splited);
			}
		}
		int quotePos;
		sqlStmt = "";
		// The loop ends when no '' remains or when the next '' is at position 0, which the > 0
		// test does not enter.
		while((quotePos=joined.indexOf("''")) > 0){
			sqlStmt = sqlStmt.trim().concat(" " + joined.substring(0, quotePos));
			sqlStmt = sqlStmt.trim();
			// The last where is compared with the last select in the text built so far. When a
			// later select has no where yet, the = is kept and the literal becomes = null.
			if(sqlStmt.charAt(sqlStmt.length()-1) == '='){
				int wherePos = sqlStmt.lastIndexOf("where");
				int selectPos = sqlStmt.lastIndexOf("select");
				if(wherePos > selectPos){
					sqlStmt = sqlStmt.substring(0, sqlStmt.length()-1);
					sqlStmt = sqlStmt.trim().concat(" is");
				}
			}
			// Skips the two quote characters and goes on scanning the rest of the joined text.
			joined = joined.substring(quotePos+2).trim();
			sqlStmt = sqlStmt.trim().concat(" null");
		}
		// Whatever follows the last '' is appended unchanged. With no '' at all, the result is the
		// normalized statement with one leading space.
		sqlStmt = sqlStmt.trim().concat(" "+joined);
		return sqlStmt;
	}
    /**
     * Formats a java.sql.Date with the SimpleDateFormat pattern pic; null gives "".
     */
    public static String dateToStr(java.sql.Date param, String pic){
        return formatDateTime(param, pic);
    }
    /**
     * Formats a java.util.Date with the SimpleDateFormat pattern pic; null gives "".
     * prepareDateForExpire relies on this overload.
     */
    public static String dateToStr(java.util.Date param, String pic){
        return formatDateTime(param, pic);
    }
	
	/**
	 * fill a character to a string into format of request
	 * @param	String
	 * @param	char
	 * @param	int (0,1)
	 * @param	int (0-n)
	 * @return	String
	 */
    public static String fillStr(String str, char ch, int flag, int len) {
		// A null str is treated as empty, so fillStr(null,'0',0,3) gives 000.
		String result = str == null ? "" : str;
		// Input that is already long enough is cut to its first len characters, so
		// fillStr("ABCDE",' ',1,3) gives ABC. A negative len makes substring throw.
		if(result.length() >= len)
			return result.substring(0, len);
		while(result.length() < len) {
			// flag 1 appends ch on the right; any other flag value puts it on the left, so
			// fillStr("7",'0',0,3) gives 007.
			result = flag == 1 ? (result+ch) : (ch+result);
		}
		return result;
	}
	
	/**
	 * Scans left to right and returns, as a one-character string, the first character whose code
	 * lies between 3585 and 3630 inclusive, or "" if there is none. A null Str throws
	 * NullPointerException. Each code examined is printed to standard output, one console line per
	 * character up to the match.
	 */
	public static String FindFirstChar(String Str){
		if(Str.equals(""))	return "";
		int len = Str.length();
		for(int i = 0 ; i < len ; i++){
			System.out.println("ch["+i+"] : "+(int)Str.charAt(i));
			// Thai consonant range
			if(Str.charAt(i) >= 3585 && Str.charAt(i) <= 3630){
				return ""+Str.charAt(i);
			}
		}
		return "";
	}
	
	/**
	 * The scale is the number of characters after the first '.' in picture, or 1 when there is no
	 * '.' or the '.' is the first character. The double is rounded HALF_UP to that scale and then
	 * formatted by DecimalFormat; for example, 1234.5 with #,##0.00 has scale 2 and gives
	 * 1,234.50. A null picture returns "" and leaves lastFormat unchanged.
	 */
	public static String formatDecimal(double value, String picture) {
		 if(picture == null) return "";
		 int index = picture.indexOf(".");
		 int scale = 1;
		 if(index > 0) scale = (picture.substring(index+1)).length();
		 // new BigDecimal(double) keeps the exact binary value of the double, so the rounding
		 // below works on that value rather than on its shortest decimal text.
		 BigDecimal decimal = new BigDecimal(value);
		 decimal = decimal.divide(one, scale, BigDecimal.ROUND_HALF_UP);
		 DecimalFormat form = new DecimalFormat(picture);
		 // The result is also kept in the shared static lastFormat for getFormat, which holds
		 // only the last formatted value; the caller gets its own value, not lastFormat's.
		 String formatted = form.format(decimal.doubleValue());
		 setFormat(formatted);
		 return formatted;
	}

	/**
	 * The value goes through double, so digits beyond double precision are lost before rounding; a
	 * null value throws NullPointerException.
	 */
	public static String formatDecimal(BigDecimal value, String picture) {
		return formatDecimal(value.doubleValue(), picture);
	}
	/**
	 * Removes every space character anywhere in the string, so " a b " gives ab. Tabs and other
	 * whitespace stay, and null throws NullPointerException.
	 */
	public static String getAllTrim(String src){
		StringBuffer rs = new StringBuffer("");
		int len = src.length();
		for(int i=0; i<len; i++){
			if(src.charAt(i)!=' '){
				rs.append(src.charAt(i));
			}
		}
		return rs.toString();
	}

    /**
     * Current moment as a java.util.Date, including the time of day.
     */
    public static Date getCurrentDate() {
        Date result = new Date();
        return result;
    }
   
    public static String getDomainDB(String strSite){
		String url = null;
		String cross = null;
		if(strSite == null || strSite.equals("")){
			url = (String)GlobalVariable.getVariable("URL");
			cross = (String)GlobalVariable.getVariable("CROSSDB");
		}else{
			url = (String)GlobalVariable.getVariable(strSite + "_URL");
			cross = (String)GlobalVariable.getVariable(strSite + "_CROSSDB");
		}
		String online = url.substring(url.indexOf("=")+1);
        if(cross != null && !cross.equals("")){
            online = cross;
        }
		String temp = url.substring(url.indexOf("/"),url.lastIndexOf(":"));
		String dbname = temp.substring(temp.lastIndexOf("/")+1);
		String strConn = dbname + "@" + online + ":";
		return strConn;
    }
    /**
    * Builds the tacc/taccstatus filter conditions from the given parameters.
    */	
    public static StringBuffer getEqualsFilterParam(Connection conn, String ref, HashMap hash) throws Exception{
		// Each non-empty value adds one AND condition with a named placeholder. The conditions
		// assume the caller's FROM names tacc as a and taccstatus as s. Values are not bound here,
		// so the caller must set cardid, custcode and the other parameters on its own KnSQL. The
		// fragment begins with AND, so it has to follow an existing WHERE condition.
		StringBuffer sub = new StringBuffer();
		String cardid = (String)hash.get("cardid");
		String fromcardid = (String)hash.get("fromcardid");
		String tocardid = (String)hash.get("tocardid");
		String custcode = (String)hash.get("custcode");
		String fromcustcode = (String)hash.get("fromcustcode");
		String tocustcode = (String)hash.get("tocustcode");
		String branch = (String)hash.get("branch");
		String frombranch = (String)hash.get("frombranch");
		String tobranch = (String)hash.get("tobranch");
		String accountstatus = (String)hash.get("accountstatus");
		// cardid and custcode are compared with LIKE, and getTempParam binds them with a trailing
		// %, which makes them prefix matches. Each from/to pair is an inclusive bound.
		sub.append(isExistValue(cardid)?" AND a.cardid LIKE ?cardid ":"");
		sub.append(isExistValue(fromcardid)?" AND a.cardid >= ?fromcardid ":"");
		sub.append(isExistValue(tocardid)?" AND a.cardid <= ?tocardid ":"");
		sub.append(isExistValue(custcode)?" AND a.custcode LIKE ?custcode ":"");
		sub.append(isExistValue(fromcustcode)?" AND a.custcode >= ?fromcustcode ":"");
		sub.append(isExistValue(tocustcode)?" AND a.custcode <= ?tocustcode ":"");
		sub.append(isExistValue(branch)?" AND a.branch = ?branch ":"");
		sub.append(isExistValue(frombranch)?" AND a.branch >= ?frombranch ":"");
		sub.append(isExistValue(tobranch)?" AND a.branch <= ?tobranch ":"");
		
            // accountstatus picks one of four cases. 1 keeps open accounts; 0 keeps cards whose
            // non-KY accounts are all closed; ALL, in any case, adds nothing; any other non-empty
            // value only drops KY accounts. A missing or empty value adds no status condition at
            // all, not even the KY exclusion.
            if(isExistValue(accountstatus)){
            // "1" selects open accounts only.
              if(accountstatus.equals("1")){
               // An account counts as open when its status is anything but C, including null,
               // because <> alone would drop rows whose status is null.
               sub.append(" AND ( s.acctstatus <> 'C' OR s.acctstatus IS NULL ) ");
               // Exclude RO accounts (account like KY).
               sub.append(" AND a.account NOT LIKE 'KY%' ");
              }else if (accountstatus.equals("0")){
               // Runs three statements on conn at once, before the fragment is returned. acc_close
               // gets cards with a closed non-KY account; acc_other_open gets those of them that
               // also have an open non-KY account; close_cardid keeps the difference. These temp
               // tables belong to conn's session, so the returned fragment, which reads
               // close_cardid, must run on the same connection.
               KnSQL sqltmp = new KnSQL();      
               sqltmp.append(" SELECT UNIQUE cardid FROM "+ref+"taccstatus WHERE acctstatus = 'C' ");
               sqltmp.append(" AND account NOT LIKE 'KY%' ");
               sqltmp.append(" INTO TEMP acc_close WITH NO LOG ");
               sqltmp.executeUpdate(conn);
               sqltmp.clear();
                       
               sqltmp.append(" SELECT UNIQUE cardid FROM "+ref+"taccstatus ");
               sqltmp.append(" WHERE cardid IN (SELECT cardid FROM acc_close) ");
               sqltmp.append(" AND (acctstatus <> 'C' OR acctstatus IS NULL) ");
               sqltmp.append(" AND account NOT LIKE 'KY%' ");
               sqltmp.append(" INTO TEMP acc_other_open WITH NO LOG ");
               sqltmp.executeUpdate(conn);
               sqltmp.clear();
               
               sqltmp.append("SELECT UNIQUE cardid FROM acc_close ");
               sqltmp.append(" WHERE cardid NOT IN (SELECT cardid FROM acc_other_open) ");
               sqltmp.append(" INTO TEMP close_cardid WITH NO LOG ");
               sqltmp.executeUpdate(conn);
               
               
                sub.append(" AND a.cardid IN (SELECT cardid FROM close_cardid) ");
                       // Exclude RO accounts (account like KY).
                sub.append(" AND a.account NOT LIKE 'KY%' ");
              }else if(!accountstatus.equalsIgnoreCase("ALL")){
               // Exclude RO accounts (account like KY).
                sub.append(" AND a.account NOT LIKE 'KY%' ");
              }
					
            }
			  // Added in every case, even when no filter applies, so the fragment always joins a
			  // and s on account. It has no leading space and depends on the text before it ending
			  // in one.
			  sub.append("AND a.account = s.account ");
		return sub;
    }
    
    /**
     * Returns the value most recently stored by setFormat or formatDecimal from any caller, or ""
     * before the first store.
     */
    public static String getFormat(){
        return lastFormat.toString();
    }
	
	/**
	 * Runs a SELECT DISTINCT of cardid, branch, custcode and mktid from tacc a and taccstatus s in
	 * the reference database into the temp table tmp0 on conn, and returns that name. param picks
	 * the role. MKT matches accounts whose mktid is the user. The APPROVER variants, OPERATION and
	 * SUPERVISOR also join mkyc m on cardid. MKT_LEVEL and MKT_GROUP match the marketing ids
	 * listed for the user as trader. With no param, rows are filtered by the map's mktid values.
	 * Each role also adds the getEqualsFilterParam fragment.
	 */
	public static String getTempParam(Connection conn,HashMap hash) throws Exception{
		// Prints the whole parameter map to standard output on every call.
		System.out.println("===============getTempParam=================================");
		System.out.println("hash="+hash);
		System.out.println("================================================");
		String temp = "tmp0";
		// Passing REFERENCE makes getDomainDB read REFERENCE_URL and REFERENCE_CROSSDB, so those
		// variables must exist.
		String ref = getDomainDB("REFERENCE");
      String param = (String)hash.get("param");
      String userid = (String)hash.get("userid");
      String mktid = (String)hash.get("mktid");
      String frommktid = (String)hash.get("frommktid");
      String tomktid = (String)hash.get("tomktid");
      String cardid = (String)hash.get("cardid");
      String fromcardid = (String)hash.get("fromcardid");
      String tocardid = (String)hash.get("tocardid");
      String custcode = (String)hash.get("custcode");
      String fromcustcode = (String)hash.get("fromcustcode");
      String tocustcode = (String)hash.get("tocustcode");
      String branch = (String)hash.get("branch");
      String frombranch = (String)hash.get("frombranch");
      String tobranch = (String)hash.get("tobranch");
      String accountstatus = (String)hash.get("accountstatus");
		String filter = " WHERE ";
		KnSQL sql = new KnSQL();
		sql.clear();
       sql.append("SELECT DISTINCT a.cardid, a.branch, a.custcode, s.mktid ");
       if(param != null && !param.equals("")){
          if(param.equalsIgnoreCase("MKT")){
             sql.append("FROM "+ref+"tacc a, "+ref+"taccstatus s ");
             sql.append("WHERE s.mktid = ?userid ");
             sql.append(getEqualsFilterParam(conn,ref,hash).toString());
          }else if(param.equalsIgnoreCase("MKT_OR_APPROVER")){
             sql.append("FROM "+ref+"tacc a, "+ref+"taccstatus s, mkyc m ");
             sql.append("WHERE (m.approver = ?userid OR m.rejectuserid = ?userid OR s.mktid = ?userid) ");
             sql.append(getEqualsFilterParam(conn,ref,hash).toString());
             sql.append("AND a.cardid = m.cardid ");
          }else if(param.equalsIgnoreCase("MKT_AND_APPROVER")){
             sql.append("FROM "+ref+"tacc a, "+ref+"taccstatus s, mkyc m ");
             sql.append("WHERE (m.approver = ?userid OR m.rejectuserid = ?userid) AND s.mktid = ?userid ");
             sql.append(getEqualsFilterParam(conn,ref,hash).toString());
             sql.append("AND a.cardid = m.cardid ");
          }else if(param.equalsIgnoreCase("MKT_LEVEL")){
             sql.append("FROM "+ref+"tacc a, "+ref+"taccstatus s, "+ref+"tvtradelevel tl ");
             sql.append("WHERE tl.traderid = ?userid ");
             sql.append(getEqualsFilterParam(conn,ref,hash).toString());
             sql.append("AND tl.friend = s.mktid ");
          }else if(param.equalsIgnoreCase("MKT_GROUP")){
             sql.append("FROM "+ref+"tacc a, "+ref+"taccstatus s, "+ref+"tvtradegroup tg ");
             sql.append("WHERE tg.traderid = ?userid ");
             sql.append(getEqualsFilterParam(conn,ref,hash).toString());
             sql.append("AND tg.friend = s.mktid ");
          }else if(param.equalsIgnoreCase("OPERATION")){
             sql.append("FROM "+ref+"tacc a, "+ref+"taccstatus s, mkyc m ");
             sql.append("WHERE (m.userid = ?userid OR m.updateuserid = ?userid) ");
             sql.append(getEqualsFilterParam(conn,ref,hash).toString());
             sql.append("AND a.cardid = m.cardid ");
          }else if(param.equalsIgnoreCase("APPROVER")){
             String kycstatus = "20";
             sql.append("FROM "+ref+"tacc a, "+ref+"taccstatus s, mkyc m ");
             // Because of the OR, APPROVER also takes any mkyc row whose kycstatus is 20, not only
             // rows where the user is the approver.
             sql.append("WHERE (m.approver = ?userid OR m.kycstatus = ?kycstatus) ");
             sql.append(getEqualsFilterParam(conn,ref,hash).toString());
             sql.append("AND a.cardid = m.cardid ");
             sql.setParameter("kycstatus",kycstatus);
             
          }else if(param.equalsIgnoreCase("SUPERVISOR")){
             sql.append("FROM "+ref+"tacc a, "+ref+"taccstatus s, mkyc m ");
             sql.append("WHERE (m.approver = ?userid OR m.rejectuserid = ?userid OR m.userid = ?userid) ");
             sql.append(getEqualsFilterParam(conn,ref,hash).toString());
             sql.append("AND a.cardid = m.cardid ");
          }
       }else{
          sql.append("FROM "+ref+"tacc a, "+ref+"taccstatus s ");
          // 1=1 lets each optional filter below begin with AND.
          sql.append("WHERE 1=1 ");
          sql.append(isExistValue(mktid)?" AND s.mktid = ?mktid ":"");
          sql.append(isExistValue(frommktid)?" AND s.mktid >= ?frommktid ":"");
          sql.append(isExistValue(tomktid)?" AND s.mktid <= ?tomktid ":"");
          sql.append(getEqualsFilterParam(conn,ref,hash).toString());				
       }
		// INTO TEMP goes last, after every WHERE condition.
		sql.append("INTO TEMP "+temp+" WITH NO LOG ");
       // Every parameter is set whichever branch ran, including ones whose placeholder was never
       // added. cardid values pass through BeanUtility.unicodeToNative before the % is added;
       // custcode is used as given.
       sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
       sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
       sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
       sql.setParameter("custcode",custcode+"%");
       sql.setParameter("fromcustcode",fromcustcode);
       sql.setParameter("tocustcode",tocustcode);
       sql.setParameter("mktid",mktid);
       sql.setParameter("frommktid",frommktid);
       sql.setParameter("tomktid",tomktid);
       sql.setParameter("branch",branch);
       sql.setParameter("frombranch",frombranch);
       sql.setParameter("tobranch",tobranch);
       sql.setParameter("userid",userid);
       // When accountstatus is 0, the getEqualsFilterParam call above has already created its own
       // temp tables on conn before this statement runs.
       sql.executeUpdate(conn);
		return temp;
	}
	
    /**
     * Like getTempParam, but keeps only distinct cardid values, writes them to the temp table
     * tmpcardid on conn and returns that name. Here each condition and its parameter are added
     * together, and only when the map value is non-empty. The filters are written out per role
     * because each branch gives tacc, taccstatus and mkyc different aliases. MKT_OR_APPROVER,
     * MKT_AND_APPROVER and APPROVER compare mkyc kycstatus with the fixed value 20; the map's
     * kycstatus only decides whether closed accounts are excluded.
     */
    public static String getTempParamCardid(Connection conn,HashMap hash) throws Exception{
        System.out.println("===============getTempParamCardid=================================");
        System.out.println("hash="+hash);
        System.out.println("================================================");
        String temp = "tmpcardid";
        String ref = getDomainDB("REFERENCE");
       String param = (String)hash.get("param");
       String userid = (String)hash.get("userid");
       String branch = (String)hash.get("branch");
       String frombranch = (String)hash.get("frombranch");
       String tobranch = (String)hash.get("tobranch");
       String mktid = (String)hash.get("mktid");
       String frommktid = (String)hash.get("frommktid");
       String tomktid = (String)hash.get("tomktid");
       String cardid = (String)hash.get("cardid");
       String fromcardid = (String)hash.get("fromcardid");
       String tocardid = (String)hash.get("tocardid");
       String custcode = (String)hash.get("custcode");
       String fromcustcode = (String)hash.get("fromcustcode");
       String tocustcode = (String)hash.get("tocustcode");
       String kycstatus = (String)hash.get("kycstatus");
       // Closed accounts, status C, are dropped only when kycstatus is given and is neither ALL
       // nor -8, both compared case-sensitively. A null status counts as open.
       boolean isFilterAcctNotClose =false;
       if(kycstatus != null && !kycstatus.equals("") && !kycstatus.equals("ALL") && !kycstatus.equals("-8")){
          isFilterAcctNotClose =true;
       }
        KnSQL sql = new KnSQL();
        sql.clear();
       if(param != null && !param.equals("")){
          // MKT: taccstatus a selects the user's accounts by mktid and is joined to tacc b on
          // account. The mktid range values are not applied in this branch.
          if(param.equalsIgnoreCase("MKT")){
             //Get cardid from taccstatus just only Mkt
             sql.append("select distinct a.cardid ");
             sql.append("from "+ref+"taccstatus a, "+ref+"tacc b ");
             sql.append("where a.mktid = ?userid ");
             if(isFilterAcctNotClose){
                sql.append("and (a.acctstatus <> 'C' or a.acctstatus is null) ");
             }
             if(cardid != null && !cardid.equals("")){
                sql.append("and b.cardid like ?cardid ");
                sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
             }
             if(fromcardid != null && !fromcardid.equals("")){
                sql.append("and b.cardid >= ?fromcardid ");
                sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
             }
             if(tocardid != null && !tocardid.equals("")){
                sql.append("and b.cardid <= ?tocardid ");
                sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
             }
             if(custcode != null && !custcode.equals("")){
                sql.append("and b.custcode like ?custcode ");
                sql.setParameter("custcode",custcode+"%");
             }
             if(fromcustcode != null && !fromcustcode.equals("")){
                sql.append("and b.custcode >= ?fromcustcode ");
                sql.setParameter("fromcustcode",fromcustcode);
             }
             if(tocustcode != null && !tocustcode.equals("")){
                sql.append("and b.custcode <= ?tocustcode ");
                sql.setParameter("tocustcode",tocustcode);
             }
             if(branch != null && !branch.equals("")){
                sql.append("and b.branch = ?branch ");
                sql.setParameter("branch",branch);
             }
             if(frombranch != null && !frombranch.equals("")){
                sql.append("and b.branch >= ?frombranch ");
                sql.setParameter("frombranch",frombranch);
             }
             if(tobranch != null && !tobranch.equals("")){
                sql.append("and b.branch <= ?tobranch ");
                sql.setParameter("tobranch",tobranch);
             }
             sql.append("and b.account = a.account ");
             sql.append("into temp "+temp+" with no log ");
             sql.setParameter("userid",userid);

          }else if(param.equalsIgnoreCase("MKT_OR_APPROVER")){
             //Get cardid from taccstatus (mkt) or taccstatus & mkyc (approver)
             sql.append("select distinct a.cardid ");
             // MKT_OR_APPROVER: a row qualifies when the user is the approver of a status-20 mkyc
             // record or the marketing id on taccstatus. mkyc c is joined through the cardid of
             // tacc b.
             sql.append("from "+ref+"taccstatus a, "+ref+"tacc b, mkyc c ");
             sql.append("where ((c.approver = ?userid and c.kycstatus = ?kycstatus) or a.mktid = ?userid) ");
             if(isFilterAcctNotClose){
                sql.append("and (a.acctstatus <> 'C' or a.acctstatus is null) ");
             }
             if(cardid != null && !cardid.equals("")){
                sql.append("and a.cardid like ?cardid ");
                sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
             }
             if(fromcardid != null && !fromcardid.equals("")){
                sql.append("and c.cardid >= ?fromcardid ");
                sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
             }
             if(tocardid != null && !tocardid.equals("")){
                sql.append("and c.cardid <= ?tocardid ");
                sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
             }
             if(custcode != null && !custcode.equals("")){
                sql.append("and b.custcode like ?custcode ");
                sql.setParameter("custcode",custcode+"%");
             }
             if(fromcustcode != null && !fromcustcode.equals("")){
                sql.append("and b.custcode >= ?fromcustcode ");
                sql.setParameter("fromcustcode",fromcustcode);
             }
             if(tocustcode != null && !tocustcode.equals("")){
                sql.append("and b.custcode <= ?tocustcode ");
                sql.setParameter("tocustcode",tocustcode);
             }
             if(branch != null && !branch.equals("")){
                sql.append("and b.branch = ?branch ");
                sql.setParameter("branch",branch);
             }
             if(frombranch != null && !frombranch.equals("")){
                sql.append("and b.branch >= ?frombranch ");
                sql.setParameter("frombranch",frombranch);
             }
             if(tobranch != null && !tobranch.equals("")){
                sql.append("and b.branch <= ?tobranch ");
                sql.setParameter("tobranch",tobranch);
             }
             sql.append("and b.account = a.account ");
             sql.append("and b.cardid = c.cardid ");
             sql.append("into temp "+temp+" with no log ");
             sql.setParameter("userid",userid);
             sql.setParameter("kycstatus","20");

          }else if(param.equalsIgnoreCase("MKT_AND_APPROVER")){
             //Get cardid from taccstatus & mkyc
             sql.append("select distinct a.cardid ");
             // MKT_AND_APPROVER: same tables and joins as the previous branch, but the user must
             // be both the approver of a status-20 mkyc record and the account's marketing id.
             sql.append("from "+ref+"taccstatus a, "+ref+"tacc b, mkyc c ");
             sql.append("where ((c.approver = ?userid and c.kycstatus = ?kycstatus) and a.mktid = ?userid) ");
             if(isFilterAcctNotClose){
                sql.append("and (a.acctstatus <> 'C' or a.acctstatus is null) ");
             }
             if(cardid != null && !cardid.equals("")){
                sql.append("and c.cardid like ?cardid ");
                sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
             }
             if(fromcardid != null && !fromcardid.equals("")){
                sql.append("and c.cardid >= ?fromcardid ");
                sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
             }
             if(tocardid != null && !tocardid.equals("")){
                sql.append("and c.cardid <= ?tocardid ");
                sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
             }
             if(custcode != null && !custcode.equals("")){
                sql.append("and b.custcode like ?custcode ");
                sql.setParameter("custcode",custcode+"%");
             }
             if(fromcustcode != null && !fromcustcode.equals("")){
                sql.append("and b.custcode >= ?fromcustcode ");
                sql.setParameter("fromcustcode",fromcustcode);
             }
             if(tocustcode != null && !tocustcode.equals("")){
                sql.append("and b.custcode <= ?tocustcode ");
                sql.setParameter("tocustcode",tocustcode);
             }
             if(branch != null && !branch.equals("")){
                sql.append("and b.branch = ?branch ");
                sql.setParameter("branch",branch);
             }
             if(frombranch != null && !frombranch.equals("")){
                sql.append("and b.branch >= ?frombranch ");
                sql.setParameter("frombranch",frombranch);
             }
             if(tobranch != null && !tobranch.equals("")){
                sql.append("and b.branch <= ?tobranch ");
                sql.setParameter("tobranch",tobranch);
             }
             sql.append("and b.account = a.account ");
             sql.append("and b.cardid = c.cardid ");
             sql.append("into temp "+temp+" with no log ");
             sql.setParameter("userid",userid);
             sql.setParameter("kycstatus","20");

          }else if(param.equalsIgnoreCase("MKT_LEVEL")){
             //Get cardid from taccstatus of the marketing ids in the trader's level
             sql.append("select distinct a.cardid ");
             // MKT_LEVEL: tvtradelevel b lists, for trader userid, the marketing ids in friend.
             // tacc is aliased c here, and the mktid filters are applied to taccstatus a.
             sql.append("from "+ref+"taccstatus a, "+ref+"tvtradelevel b, "+ref+"tacc c ");
             sql.append("where b.traderid = ?userid ");
             sql.append("and b.friend = a.mktid ");
             if(isFilterAcctNotClose){
                sql.append("and (a.acctstatus <> 'C' or a.acctstatus is null) ");
             }
             if(cardid != null && !cardid.equals("")){
                sql.append("and c.cardid like ?cardid ");
                sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
             }
             if(fromcardid != null && !fromcardid.equals("")){
                sql.append("and c.cardid >= ?fromcardid ");
                sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
             }
             if(tocardid != null && !tocardid.equals("")){
                sql.append("and c.cardid <= ?tocardid ");
                sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
             }
             if(custcode != null && !custcode.equals("")){
                sql.append("and c.custcode like ?custcode ");
                sql.setParameter("custcode",custcode+"%");
             }
             if(fromcustcode != null && !fromcustcode.equals("")){
                sql.append("and c.custcode >= ?fromcustcode ");
                sql.setParameter("fromcustcode",fromcustcode);
             }
             if(tocustcode != null && !tocustcode.equals("")){
                sql.append("and c.custcode <= ?tocustcode ");
                sql.setParameter("tocustcode",tocustcode);
             }
             if(mktid != null && !mktid.equals("")){
                sql.append("and a.mktid = ?mktid ");
                sql.setParameter("mktid",mktid);
             }
             if(frommktid != null && !frommktid.equals("")){
                sql.append("and a.mktid >= ?frommktid ");
                sql.setParameter("frommktid",frommktid);
             }
             if(tomktid != null && !tomktid.equals("")){
                sql.append("and a.mktid <= ?tomktid ");
                sql.setParameter("tomktid",tomktid);
             }
             if(branch != null && !branch.equals("")){
                sql.append("and c.branch = ?branch ");
                sql.setParameter("branch",branch);
             }
             if(frombranch != null && !frombranch.equals("")){
                sql.append("and c.branch >= ?frombranch ");
                sql.setParameter("frombranch",frombranch);
             }
             if(tobranch != null && !tobranch.equals("")){
                sql.append("and c.branch <= ?tobranch ");
                sql.setParameter("tobranch",tobranch);
             }
             sql.append("and c.account = a.account ");
             sql.append("into temp "+temp+" with no log ");
             sql.setParameter("userid",userid);

          }else if(param.equalsIgnoreCase("MKT_GROUP")){
             //Get cardid from taccstatus of the marketing ids in the trader's group
             sql.append("select distinct a.cardid ");
             // MKT_GROUP: same as MKT_LEVEL except that the marketing ids come from tvtradegroup.
             sql.append("from "+ref+"taccstatus a,"+ref+"tvtradegroup b, "+ref+"tacc c ");
             sql.append("where b.traderid = ?userid ");
             sql.append("and b.friend = a.mktid ");
             if(isFilterAcctNotClose){
                sql.append("and (a.acctstatus <> 'C' or a.acctstatus is null) ");
             }
             if(cardid != null && !cardid.equals("")){
                sql.append("and c.cardid like ?cardid ");
                sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
             }
             if(fromcardid != null && !fromcardid.equals("")){
                sql.append("and c.cardid >= ?fromcardid ");
                sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
             }
             if(tocardid != null && !tocardid.equals("")){
                sql.append("and c.cardid <= ?tocardid ");
                sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
             }
             if(custcode != null && !custcode.equals("")){
                sql.append("and c.custcode like ?custcode ");
                sql.setParameter("custcode",custcode+"%");
             }
             if(fromcustcode != null && !fromcustcode.equals("")){
                sql.append("and c.custcode >= ?fromcustcode ");
                sql.setParameter("fromcustcode",fromcustcode);
             }
             if(tocustcode != null && !tocustcode.equals("")){
                sql.append("and c.custcode <= ?tocustcode ");
                sql.setParameter("tocustcode",tocustcode);
             }
             if(mktid != null && !mktid.equals("")){
                sql.append("and a.mktid = ?mktid ");
                sql.setParameter("mktid",mktid);
             }
             if(frommktid != null && !frommktid.equals("")){
                sql.append("and a.mktid >= ?frommktid ");
                sql.setParameter("frommktid",frommktid);
             }
             if(tomktid != null && !tomktid.equals("")){
                sql.append("and a.mktid <= ?tomktid ");
                sql.setParameter("tomktid",tomktid);
             }
             if(branch != null && !branch.equals("")){
                sql.append("and c.branch = ?branch ");
                sql.setParameter("branch",branch);
             }
             if(frombranch != null && !frombranch.equals("")){
                sql.append("and c.branch >= ?frombranch ");
                sql.setParameter("frombranch",frombranch);
             }
             if(tobranch != null && !tobranch.equals("")){
                sql.append("and c.branch <= ?tobranch ");
                sql.setParameter("tobranch",tobranch);
             }
             sql.append("and c.account = a.account ");
             sql.append("into temp "+temp+" with no log ");
             sql.setParameter("userid",userid);

          }else if(param.equalsIgnoreCase("OPERATION")){
             //Get cardid from taccstatus & mkyc
             sql.append("select distinct a.cardid ");
             // OPERATION: mkyc is a and taccstatus is b. A card qualifies when the userid or
             // updateuserid of its mkyc record equals the user.
             sql.append("from mkyc a, "+ref+"taccstatus b, "+ref+"tacc c ");
             sql.append("where (a.userid = ?userid or a.updateuserid = ?userid) ");
             if(isFilterAcctNotClose){
                sql.append("and (b.acctstatus <> 'C' or b.acctstatus is null) ");
             }
             if(cardid != null && !cardid.equals("")){
                sql.append("and a.cardid like ?cardid ");
                sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
             }
             if(fromcardid != null && !fromcardid.equals("")){
                sql.append("and a.cardid >= ?fromcardid ");
                sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
             }
             if(tocardid != null && !tocardid.equals("")){
                sql.append("and a.cardid <= ?tocardid ");
                sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
             }
             if(custcode != null && !custcode.equals("")){
                sql.append("and c.custcode like ?custcode ");
                sql.setParameter("custcode",custcode+"%");
             }
             if(fromcustcode != null && !fromcustcode.equals("")){
                sql.append("and c.custcode >= ?fromcustcode ");
                sql.setParameter("fromcustcode",fromcustcode);
             }
             if(tocustcode != null && !tocustcode.equals("")){
                sql.append("and c.custcode <= ?tocustcode ");
                sql.setParameter("tocustcode",tocustcode);
             }
             if(mktid != null && !mktid.equals("")){
                sql.append("and b.mktid = ?mktid ");
                sql.setParameter("mktid",mktid);
             }
             if(frommktid != null && !frommktid.equals("")){
                sql.append("and b.mktid >= ?frommktid ");
                sql.setParameter("frommktid",frommktid);
             }
             if(tomktid != null && !tomktid.equals("")){
                sql.append("and b.mktid <= ?tomktid ");
                sql.setParameter("tomktid",tomktid);
             }
             if(branch != null && !branch.equals("")){
                sql.append("and c.branch = ?branch ");
                sql.setParameter("branch",branch);
             }
             if(frombranch != null && !frombranch.equals("")){
                sql.append("and c.branch >= ?frombranch ");
                sql.setParameter("frombranch",frombranch);
             }
             if(tobranch != null && !tobranch.equals("")){
                sql.append("and c.branch <= ?tobranch ");
                sql.setParameter("tobranch",tobranch);
             }
             sql.append("and c.account = b.account ");
             sql.append("and c.cardid = a.cardid ");
             sql.append("into temp "+temp+" with no log ");
             sql.setParameter("userid",userid);

          }else if(param.equalsIgnoreCase("APPROVER")){
             //Get cardid from taccstatus & mkyc
             sql.append("select distinct a.cardid ");
             // APPROVER: unlike getTempParam, both conditions must hold here; the user is the
             // approver and kycstatus is 20.
             sql.append("from mkyc a, "+ref+"taccstatus b, "+ref+"tacc c ");
             sql.append("where (a.approver = ?userid and a.kycstatus = ?kycstatus) ");
             if(isFilterAcctNotClose){
                sql.append("and (b.acctstatus <> 'C' or b.acctstatus is null) ");
             }
             if(cardid != null && !cardid.equals("")){
                sql.append("and a.cardid like ?cardid ");
                sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
             }
             if(fromcardid != null && !fromcardid.equals("")){
                sql.append("and a.cardid >= ?fromcardid ");
                sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
             }
             if(tocardid != null && !tocardid.equals("")){
                sql.append("and a.cardid <= ?tocardid ");
                sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
             }
             if(custcode != null && !custcode.equals("")){
                sql.append("and c.custcode like ?custcode ");
                sql.setParameter("custcode",custcode+"%");
             }
             if(fromcustcode != null && !fromcustcode.equals("")){
                sql.append("and c.custcode >= ?fromcustcode ");
                sql.setParameter("fromcustcode",fromcustcode);
             }
             if(tocustcode != null && !tocustcode.equals("")){
                sql.append("and c.custcode <= ?tocustcode ");
                sql.setParameter("tocustcode",tocustcode);
             }
             if(mktid != null && !mktid.equals("")){
                sql.append("and b.mktid = ?mktid ");
                sql.setParameter("mktid",mktid);
             }
             if(frommktid != null && !frommktid.equals("")){
                sql.append("and b.mktid >= ?frommktid ");
                sql.setParameter("frommktid",frommktid);
             }
             if(tomktid != null && !tomktid.equals("")){
                sql.append("and b.mktid <= ?tomktid ");
                sql.setParameter("tomktid",tomktid);
             }
             if(branch != null && !branch.equals("")){
                sql.append("and c.branch = ?branch ");
                sql.setParameter("branch",branch);
             }
             if(frombranch != null && !frombranch.equals("")){
                sql.append("and c.branch >= ?frombranch ");
                sql.setParameter("frombranch",frombranch);
             }
             if(tobranch != null && !tobranch.equals("")){
                sql.append("and c.branch <= ?tobranch ");
                sql.setParameter("tobranch",tobranch);
             }
             sql.append("and c.account = b.account ");
             sql.append("and c.cardid = a.cardid ");
             sql.append("into temp "+temp+" with no log ");
             sql.setParameter("userid",userid);
             sql.setParameter("kycstatus","20");

          }else if(param.equalsIgnoreCase("SUPERVISOR")){
             //Get cardid from taccstatus & mkyc
             sql.append("select distinct a.cardid ");
             sql.append("from mkyc a, "+ref+"taccstatus b, "+ref+"tacc c ");
             // SUPERVISOR: any of approver, rejectuserid, userid or updateuserid may equal the
             // user, and there is no kycstatus condition.
             sql.append("where (a.approver = ?userid "+
                                        "or a.rejectuserid = ?userid "+
                                        "or a.userid = ?userid "+
                                        "or a.updateuserid = ?userid) ");
             if(isFilterAcctNotClose){
                sql.append("and (b.acctstatus <> 'C' or b.acctstatus is null) ");
             }
             if(cardid != null && !cardid.equals("")){
                sql.append("and a.cardid like ?cardid ");
                sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
             }
             if(fromcardid != null && !fromcardid.equals("")){
                sql.append("and a.cardid >= ?fromcardid ");
                sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
             }
             if(tocardid != null && !tocardid.equals("")){
                sql.append("and a.cardid <= ?tocardid ");
                sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
             }
             if(custcode != null && !custcode.equals("")){
                sql.append("and c.custcode like ?custcode ");
                sql.setParameter("custcode",custcode+"%");
             }
             if(fromcustcode != null && !fromcustcode.equals("")){
                sql.append("and c.custcode >= ?fromcustcode ");
                sql.setParameter("fromcustcode",fromcustcode);
             }
             if(tocustcode != null && !tocustcode.equals("")){
                sql.append("and c.custcode <= ?tocustcode ");
                sql.setParameter("tocustcode",tocustcode);
             }
             if(mktid != null && !mktid.equals("")){
                sql.append("and b.mktid = ?mktid ");
                sql.setParameter("mktid",mktid);
             }
             if(frommktid != null && !frommktid.equals("")){
                sql.append("and b.mktid >= ?frommktid ");
                sql.setParameter("frommktid",frommktid);
             }
             if(tomktid != null && !tomktid.equals("")){
                sql.append("and b.mktid <= ?tomktid ");
                sql.setParameter("tomktid",tomktid);
             }
             if(branch != null && !branch.equals("")){
                sql.append("and c.branch = ?branch ");
                sql.setParameter("branch",branch);
             }
             if(frombranch != null && !frombranch.equals("")){
                sql.append("and c.branch >= ?frombranch ");
                sql.setParameter("frombranch",frombranch);
             }
             if(tobranch != null && !tobranch.equals("")){
                sql.append("and c.branch <= ?tobranch ");
                sql.setParameter("tobranch",tobranch);
             }
             sql.append("and c.account = b.account ");
             sql.append("and c.cardid = a.cardid ");
             sql.append("into temp "+temp+" with no log ");
             sql.setParameter("userid",userid);
          }
       }else{
          //Get cardid from taccstatus & tacc
          sql.append("select distinct a.cardid ");
          // No role: every card that passes the filters. The query starts from 1=1 so each filter
          // can begin with and.
          sql.append("from "+ref+"taccstatus a, "+ref+"tacc b ");
          sql.append("where 1=1 ");
          if(isFilterAcctNotClose){
             sql.append("and (a.acctstatus <> 'C' or a.acctstatus is null) ");
          }
          if(cardid != null && !cardid.equals("")){
             sql.append("and b.cardid like ?cardid ");
             sql.setParameter("cardid",BeanUtility.unicodeToNative(cardid)+"%");
          }
          if(fromcardid != null && !fromcardid.equals("")){
             sql.append("and b.cardid >= ?fromcardid ");
             sql.setParameter("fromcardid",BeanUtility.unicodeToNative(fromcardid));
          }
          if(tocardid != null && !tocardid.equals("")){
             sql.append("and b.cardid <= ?tocardid ");
             sql.setParameter("tocardid",BeanUtility.unicodeToNative(tocardid));
          }
          if(custcode != null && !custcode.equals("")){
             sql.append("and b.custcode like ?custcode ");
             sql.setParameter("custcode",custcode+"%");
          }
          if(fromcustcode != null && !fromcustcode.equals("")){
             sql.append("and b.custcode >= ?fromcustcode ");
             sql.setParameter("fromcustcode",fromcustcode);
          }
          if(tocustcode != null && !tocustcode.equals("")){
             sql.append("and b.custcode <= ?tocustcode ");
             sql.setParameter("tocustcode",tocustcode);
          }
          if(mktid != null && !mktid.equals("")){
             sql.append("and a.mktid = ?mktid ");
             sql.setParameter("mktid",mktid);
          }
          if(frommktid != null && !frommktid.equals("")){
             sql.append("and a.mktid >= ?frommktid ");
             sql.setParameter("frommktid",frommktid);
          }
          if(tomktid != null && !tomktid.equals("")){
             sql.append("and a.mktid <= ?tomktid ");
             sql.setParameter("tomktid",tomktid);
          }
          if(branch != null && !branch.equals("")){
             sql.append("and b.branch = ?branch ");
             sql.setParameter("branch",branch);
          }
          if(frombranch != null && !frombranch.equals("")){
             sql.append("and b.branch >= ?frombranch ");
             sql.setParameter("frombranch",frombranch);
          }
          if(tobranch != null && !tobranch.equals("")){
             sql.append("and b.branch <= ?tobranch ");
             sql.setParameter("tobranch",tobranch);
          }
          sql.append("and b.account = a.account ");
          sql.append("into temp "+temp+" with no log ");
       }
       // Executes the one statement built by whichever branch ran. The temp table then exists only
       // on conn's session.
       sql.executeUpdate(conn);
        return temp;
    }
	
	/**
	 * Loads the element whose name attribute equals att_Name from the file strXML under xml_path;
	 * strXML is used as a file name here. It then returns the attribute key whose comma-separated
	 * list contains value, skipping the row and name keys. Example: an element with A=x,y and B=z
	 * returns B for value z. No match gives "".
	 */
	public static String getXMLGroup(String value, String att_Name, String strXML){
		Hashtable hash = getXMLTag(att_Name, strXML,1);
		String group="";
		Enumeration ekey = hash.keys();
		Enumeration evalue = hash.elements();
	   // keys() and elements() are advanced one step each per loop to pair each key with its
	   // value. The break leaves only the inner loop, so when value appears under several keys,
	   // the one enumerated last wins, and Hashtable order is not fixed.
	   while(ekey.hasMoreElements()){
			String ind = (String)ekey.nextElement(); 
			String val = (String)evalue.nextElement();
			if(ind.equals("row") || ind.equals("name")) continue;
			// The tokenizer starts with whitespace delimiters, but the first nextToken(",") call
			// switches it to commas. Tokens are therefore the comma-separated items with
			// surrounding spaces kept, and value must equal an item exactly.
			StringTokenizer st = new StringTokenizer(val);
			while(st.hasMoreTokens()){
				if(value.equals(st.nextToken(","))) {
					group = ind;
					break;
				}
			}
	  }		
		return group;										 
	}
	
	/**
	 * Directory, ending in a separator, against which every file name in the XML helpers is
	 * resolved.
	 */
	public static String getXMLPath(){
		return xml_path;
	}
	/**
	 * Same lookup as getXMLTag, but strXML goes to DOMReader.loadXML instead of a file under
	 * xml_path being opened. Returns the first parsed entry whose name value equals att_Name
	 * ignoring case. Entries without a name are skipped, and no match, or nothing parsed, gives an
	 * empty Hashtable.
	 */
	public static Hashtable getXMLStream(String att_Name,String strXML,int depth){
        Vector xml_Vector = getXMLStreamVector(strXML,depth);
		Hashtable att_Hash = new Hashtable();
		if(xml_Vector != null && xml_Vector.size() > 0){
			for(int i=0;i<xml_Vector.size();i++){
				if( ((Hashtable)xml_Vector.elementAt(i)).get("name") != null ){	
					String xml_attName = ((Hashtable)xml_Vector.elementAt(i)).get("name").toString();
					if(xml_attName.equalsIgnoreCase(att_Name)){
						att_Hash = (Hashtable)xml_Vector.elementAt(i);
						break;
					}
				}
			}
		}
		return att_Hash;
	}
	/**
	 * Returns null for null input. A parse exception is printed and an empty Vector is returned,
	 * so callers see no match rather than an error.
	 */
	public static Vector getXMLStreamVector(String strXML, int depth){
        if (strXML == null || strXML == "") return null;
		Vector xml_Vector = new Vector();
		try{
			DOMReader xml_Reader			= new DOMReader();
			xml_Reader.setDepth(depth);
            xml_Vector = xml_Reader.loadXML(strXML);
		}catch(Exception e){
			e.printStackTrace();
		}
		return xml_Vector;
	}
	
	/**
	 * Lookup in errorcode.xml at depth 1.
	 */
	public static Hashtable getXMLTag(String att_Name){
		return getXMLTag(att_Name,xml_file,1);
	}
	
	/**
	 * Lookup in the given file under xml_path at depth 1.
	 */
	public static Hashtable getXMLTag(String att_Name,String filename){
		return getXMLTag(att_Name,filename,1);
	}
	
	/**
	 * Returns the first entry in the Vector whose name value equals att_Name ignoring case,
	 * skipping entries without a name. No match, a missing file or a parse error gives an empty
	 * Hashtable, never null.
	 */
	public static Hashtable getXMLTag(String att_Name,String filename,int depth){
		Vector xml_Vector = getXMLVector(filename,depth);
		Hashtable att_Hash = new Hashtable();
		if(xml_Vector != null && xml_Vector.size() > 0){
			for(int i=0;i<xml_Vector.size();i++){
				if( ((Hashtable)xml_Vector.elementAt(i)).get("name") != null ){	
					String xml_attName = ((Hashtable)xml_Vector.elementAt(i)).get("name").toString();
					if(xml_attName.equalsIgnoreCase(att_Name)){
						att_Hash = (Hashtable)xml_Vector.elementAt(i);
						break;
					}
				}
			}
		}
		return att_Hash;
	}
	
	/**
	 * Reads the value from errorcode.xml.
	 */
	public static String  getXMLValue(String name,String att_Name){
		return getXMLValue(name,att_Name,xml_file);
	}
	
	/**
	 * Looks up elements under the upper-cased tag name and returns the value of the first one
	 * whose name attribute matches name, ignoring case. Returns "" when nothing matches or on any
	 * error.
	 */
	public static String getXMLValue(String name,String att_Name,String filename){
		try{
			FileInputStream file = new FileInputStream(xml_path+filename);
			DOMReader dom = new DOMReader(1);
			// The stream is closed in finally even when parsing fails. The failure then reaches
			// the outer catch, which prints it and returns "".
			try {
				dom.loadXML(file);
			} finally {
				file.close();
			}
			// The tag name is upper-cased before the lookup, while the name attribute is compared
			// ignoring case.
			Vector vec = dom.getElementsByTagName(att_Name.toUpperCase(),1);
			int cnt = vec.size();
			for (int i=0;i<cnt;i++){
				Hashtable ht = (Hashtable)vec.elementAt(i);
				String str = (String) ht.get("name");
				// A matching element with no value attribute returns null rather than "". A null
				// name throws inside the try and also ends as "".
				if (str != null && str.toUpperCase().equals(name.toUpperCase())) {   
					String val = (String) ht.get("value");
					return val ;
				}
			}
			return "";
		}catch (Exception ex){
			ex.printStackTrace();		
		}
		return "";		
	}
	
	/**
	 * Whole errorcode.xml at depth 1.
	 */
	public static Vector getXMLVector(){
		return getXMLVector(xml_file,1);
	}
	
	/**
	 * Reads filename under xml_path at the given depth, and gives the reader an auto-flushing
	 * UTF-8 PrintWriter on standard output. A null filename returns null. A missing file or a
	 * parse error is printed and yields an empty Vector.
	 */
	public static Vector getXMLVector(String filename,int depth){
        if (filename == null || filename == "") return null;
		Vector xml_Vector = new Vector();
		try{
			OutputStreamWriter	outWriter		= new OutputStreamWriter(System.out,"UTF-8");
			DOMReader xml_Reader			= new DOMReader(new PrintWriter(outWriter, true));
			FileInputStream fin = new FileInputStream(xml_path+filename);
			DataInputStream din = new DataInputStream( new BufferedInputStream(fin));
			xml_Reader.setDepth(depth);
			try {
				xml_Vector = xml_Reader.loadXML(din);
			} finally {
				// Closing din also closes the buffered stream and fin beneath it.
				din.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return xml_Vector;
	}
	/**
	 * Whitespace-only strings count as present; only null and "" do not.
	 */
	public static boolean isExistValue(String str){
		if (str != null && str.length() > 0){
			return true;
		}
		return false;
		}
	/**
	 * Trims, then lower-cases only the ASCII letters A to Z, codes 65 to 90. Every other
	 * character, such as Thai letters or accented capitals, is left as it is, and null throws
	 * NullPointerException.
	 */
	public static String Lower(String _value){
		String tresult = "";
		_value = _value.trim();
		char [] dchar = _value.toCharArray();
		for(int i = 0;i<dchar.length;i++){
					int ascii_data = dchar[i];
					if( ascii_data >= 65 && ascii_data <= 90){
							dchar[i] = Character.toLowerCase(dchar[i]);

					}
					tresult += dchar[i];
			}    
			return tresult;
	}
	/**
	 * Prints sample results. split gives Hello, World and Thailand on three lines, and replaceAll
	 * with - gives Hello-World-Thailand. The last three calls each print Hello ','World
	 * ','Thailand.
	 */
	public static void main(String args[]){
		String source = "Hello,World,Thailand";
		String[] as = split(source,",");
		for(int i=0; i<as.length; i++){
			System.out.println(as[i]);
		}
		String newer = replaceAll(source,",","-");
		System.out.println(newer);
		System.out.println(replaceAll(source,","," ','"));
		System.out.println(replaceString(source,","," ','"));
		System.out.println(replace(source,","," ','"));
	}

	/**
	 * Subtracts days × MilliSecPerDay; the product is a long, so a large days does not overflow.
	 * A null date returns null, and a negative days moves the date forward. The fixed 24 hours
	 * shift the time of day across a daylight-saving change.
	 */
	public static java.sql.Date minus(java.sql.Date param,int days){
		java.sql.Date resultDate = null;
		if(param != null){
			resultDate = new java.sql.Date(param.getTime() - days*MilliSecPerDay);
		}	
		return resultDate;
	}
	
	/**
	 * Expiry is one year after the given date, minus one day. The date is printed as yyyy-MM-dd, 1
	 * is added to the year part, the text is parsed back as dd/MM/yyyy, and minus takes off one
	 * day; so D/M/Y gives the day before D/M/(Y+1). For 29 February, the lenient parser reads day
	 * 29 of a non-leap February as 1 March, so the result is 28 February. A null date makes
	 * dateToStr return "", and substring then throws.
	 */
	public static java.sql.Date prepareDateForExpire(java.util.Date date){
		String applyDate = dateToStr(date, "yyyy-MM-dd");
		String yearOfApply = applyDate.substring(0,4);
		// Day and month are copied from the input; only the year changes.
		String dayMoApp = applyDate.substring(8,10)+"/"+applyDate.substring(5,7)+"/";
		int year = Integer.parseInt(yearOfApply)+1;
		String expireDate = dayMoApp+String.valueOf(year);
		java.sql.Date eDate = strToDate(expireDate,"dd/MM/yyyy");
		eDate = Utility.minus(eDate,1);
		return eDate;
	}

	/**
	 * Same steps with yearAdd years instead of one. yearAdd 2 gives the day before the same day
	 * two years later; yearAdd 0 gives the day before the input date.
	 */
	public static java.sql.Date prepareDateForExpire(java.util.Date date, int yearAdd){
		String applyDate = dateToStr(date, "yyyy-MM-dd");
		String yearOfApply = applyDate.substring(0,4);
		String dayMoApp = applyDate.substring(8,10)+"/"+applyDate.substring(5,7)+"/";
		int year = Integer.parseInt(yearOfApply)+yearAdd;
		String expireDate = dayMoApp+String.valueOf(year);
		java.sql.Date eDate = strToDate(expireDate,"dd/MM/yyyy");
		eDate = Utility.minus(eDate,1);
		return eDate;
	}

	/**
	 * Uses the collection's toString and strips every [ and ], so a set printed as [a, b] gives a,
	 * b. Brackets inside the elements are removed too, and an empty collection gives "".
	 */
	public static String removeBracket(Collection hSet){
		if(hSet == null)
			return "";
		String sData = hSet.toString();
		// [ has to be escaped in the regex; a lone ] is already literal.
		sData = sData.replaceAll("\\[","");
		sData = sData.replaceAll("]","");
		return sData;
	}
	/**
	 * Same stripping applied to a string; null gives "".
	 */
	public static String removeBracket(String sData){
		if(sData == null)
			return "";
		sData = sData.replaceAll("\\[","");
		sData = sData.replaceAll("]","");
		return sData;
	}

	/**
	 * Tokenizes src with target as the delimiter set, returning delimiters as tokens, and swaps
	 * each token equal to target for replacer. StringTokenizer treats each character of target as
	 * a separate delimiter, so a token can equal target only when target is one character long.
	 * Example: replace("a,b,,c", ",", ";") gives a;b;;c.
	 */
	public static String replace(String src, String target, String replacer){
		StringBuffer rs = new StringBuffer("");
		StringTokenizer token = new StringTokenizer(src,target,true);
		while(token.hasMoreElements()){
			String item = token.nextToken();
			if(item.equals(target)){
				rs.append(replacer);
			}else{
				rs.append(item);
			}
		}
		return rs.toString();
	}
	/**
	 * Same steps as replace, so the same one-character rule applies; text that contains no target
	 * is returned as it is.
	 */
	public static String replaceAll(String src, String target, String replacer){
		StringBuffer rs = new StringBuffer("");
		StringTokenizer token = new StringTokenizer(src,target,true);
		while(token.hasMoreElements()){
			String item = token.nextToken();
			if(item.equals(target)){
				rs.append(replacer);
			}else{
				rs.append(item);
			}
		}
		return rs.toString();
	}

	/**
	 * Replaces only the first occurrence: replaceStr("a","x","banana") gives bxnana. Any null
	 * argument gives "", and an absent oldStr returns inString unchanged.
	 */
	public static String replaceStr(String oldStr,String newStr,String inString){
        if(oldStr == null || newStr == null || inString == null) return "";
        int start = inString.indexOf(oldStr);
        if(start == -1) return inString;
        StringBuffer sb = new StringBuffer();
        sb.append(inString.substring(0,start));
        sb.append(newStr);
        sb.append(inString.substring(start+oldStr.length()));
        return sb.toString();
    }
	 
	/**
	 * Replaces every occurrence of desc from left to right without overlap, so
	 * replaceString("aaa","aa","b") gives ba. A null str is returned as null, while a null desc or
	 * change throws.
	 */
	public static String replaceString(String str,String desc,String change){
		int index = 0;
		String result = str;
		if(result==null){
			return result;
		}
		int str_length = desc.length(); 
		int change_length = change.length();
		int i=0;
		// index moves past the inserted text, so a change string that contains desc is not
		// scanned again.
		while((i=result.indexOf(desc,index))!=-1){ 
			result = result.substring(0,i)+change+result.substring(i+str_length);
			index = i + change_length;									
		}

		return result;
	} 	    
    
    /**
     * Resets Type to STRING and replaces lastFormat with a new buffer holding format, or "" for
     * null. Both fields are static, so the new value is what every caller of getFormat sees.
     */
    public static void setFormat(String format) {
        setType(STRING);
        if(format == null) format = "";
        lastFormat = new StringBuffer(format);
    }
    
    /**
     * Stores type in the static Type shared by all callers; setFormat resets it to STRING.
     */
    public static void setType(int type) {
        Type = type;
    }

	/**
	 * Every character of separator is a delimiter, and empty tokens are dropped, so
	 * split("a,,b;c", ",;") gives a, b and c. An empty source gives an empty array, and a null
	 * argument gives null.
	 */
	public static String[] split(String source, String separator){
		if(source == null || separator == null){
			return null;
		}
		Vector vec = new Vector();
		StringTokenizer token = new StringTokenizer(source,separator);
		while(token.hasMoreElements()){
			vec.addElement(token.nextToken());
		}
		String[] result = new String[vec.size()];
		vec.toArray(result);
		return result;
	}
	/**
	 * Parses in the default time zone with a lenient parser starting at index 0. Text after a
	 * valid date is ignored, and out-of-range fields roll over. Null or empty input, or text that
	 * cannot be parsed, returns null instead of throwing. An invalid pattern still throws
	 * IllegalArgumentException from the SimpleDateFormat constructor, since only
	 * NumberFormatException is caught.
	 */
	public static java.sql.Date strToDate(String strDate, String strFormat){
		if(strDate == null || strDate.equals("")) return null;
		java.sql.Date result = null;
		try{
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat dformat = new SimpleDateFormat(strFormat);
			dformat.setTimeZone(calendar.getTimeZone());
			java.util.Date pdate = dformat.parse(strDate,new ParsePosition(0));
			// parse with a ParsePosition signals failure by returning null rather than by throwing
			// ParseException.
			if(pdate == null) return null;
			result = new java.sql.Date(pdate.getTime());
		}catch(NumberFormatException ex){
			return null;
		}
		return result;
	}
    /**
     * Takes the characters from first to last, counted from 1 and inclusive, padding short input
     * with spaces on the right. subStr("ABCDEF",2,4) gives BCD, and subStr("AB",2,4) gives B
     * followed by two spaces. first must be at least 1, and a null str is treated as empty.
     */
    public static String subStr(String str,int first,int last){
		String result = fillStr(str,' ',1,last);
		return result.substring(first-1,last);
  } 
	
	/**
	 * Mirror of Lower: trims, then upper-cases only the ASCII letters a to z, codes 97 to 122.
	 * Every other character is kept, and null throws NullPointerException.
	 */
	public static String Upper(String _value){
		String tresult = "";
		_value = _value.trim();
		char [] dchar = _value.toCharArray();
		for(int i = 0;i<dchar.length;i++){
					int ascii_data = dchar[i];
					if( ascii_data >= 97 && ascii_data <= 122){
							dchar[i] = Character.toUpperCase(dchar[i]);

					}
					tresult += dchar[i];
			}
			return tresult;
	}
	
	/**
	 * Splits source on commas, trims each item, skips blank ones and wraps each in single quotes.
	 * Duplicates are dropped through a HashSet, and the items are joined with ", " by
	 * removeBracket, which also strips any brackets inside items. Example: "A, B,A" gives 'A',
	 * 'B', in whatever order the HashSet yields. Null or blank input gives "".
	 */
	public String getStringQuote(String source){
		if(source == null || source.trim().length() == 0)
			return "";
		HashSet hSet = new HashSet();
		StringTokenizer token = new StringTokenizer(source,",");
		while(token.hasMoreTokens()){
			String item = token.nextToken();
			if(item.trim().length() >0){
				hSet.add("'"+item.trim()+"'");
			}
		}
		String sData = removeBracket(hSet);
		return sData;
	}
}
