/*
 * Looks up a name column in one of four reference tables by code. Each lookup runs a parameterised
 * KnSQL query on the connection the caller passes in, then closes its result set through
 * closeResult. The held connection is separate: getConnection opens the "REFERENCE" connection on
 * first use and reuses it, and the lookups use it only if the caller passes getConnection() in.
 * Every lookup prints and swallows errors and returns "" for a missing row, a null column or a
 * failure, so callers cannot tell these cases apart.
 */
package com.fs.kyc.library;

import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;

import java.sql.Connection;
import java.sql.ResultSet;

public class KYCRef {
    /**
     * Read and written only by getConnection and setConnection; stays null after the no-argument
     * constructor until one of them sets it.
     */
    Connection conn = null;

    /**
     * The Connection argument is stored, and getConnection returns it.
     */
    public KYCRef(Connection oconn) {
	conn = oconn;
    }

    public KYCRef() {

    }

    /**
     * Opens a connection only when none is held; later calls return the same object, including one
     * given to the constructor or setConnection.
     */
    public Connection getConnection() throws Exception {
	if (conn == null) {
	    conn = DBConnection.getConnection("REFERENCE");
	}
	return conn;
    }

    /**
     * Only the first row is read if several share the code; an unknown brokerno gives "" rather
     * than null.
     */
    public String getBrokername(Connection conn, String brokerno) {
	ResultSet rs = null;
	String brokername = null;
	try {
	    KnSQL sqlQTB = new KnSQL();
	    sqlQTB.append("select brokerno, brokertname from tbroker where brokerno = ?brokerno ");
	    sqlQTB.setParameter("brokerno", brokerno);
	    rs = sqlQTB.executeQuery(conn);
	    if ((rs != null) && rs.next()) {
		brokername = rs.getString("brokertname");
	    }

	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    // Runs even when the query throws, so the result set is released before the empty-string
	    // fallback is returned.
	    closeResult(rs);
	}

	return brokername == null ? "" : brokername;
    }

    public String getCountryname(Connection conn, String countrycode) {
	ResultSet rs = null;
	String countryname = null;
	try {
	    KnSQL sqlQTB = new KnSQL();
	    sqlQTB.append("select countrycode, countrytname from tcty where countrycode = ?countrycode ");
	    sqlQTB.setParameter("countrycode", countrycode);
	    rs = sqlQTB.executeQuery(conn);
	    if ((rs != null) && rs.next()) {
		countryname = rs.getString("countrytname");
	    }

	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    closeResult(rs);
	}
	return countryname == null ? "" : countryname;
    }

    public String getOccupationDesc(Connection conn, String occupationcode) {
	ResultSet rs = null;
	String occupationname = null;
	try {
	    KnSQL sqlQTB = new KnSQL();
	    sqlQTB.append("select occupationcode, occupationtname from tocp where occupationcode = ?occupationcode ");
	    sqlQTB.setParameter("occupationcode", occupationcode);
	    rs = sqlQTB.executeQuery(conn);
	    if ((rs != null) && rs.next()) {
		occupationname = rs.getString("occupationtname");
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    closeResult(rs);
	}
	return occupationname == null ? "" : occupationname;
    }

    public String getTitlename(Connection conn, String titlecode) {
	ResultSet rs = null;
	String titlename = null;
	try {
	    KnSQL sqlQTB = new KnSQL();
	    sqlQTB.append("select titlecode, titletname from ttc where titlecode = ?titlecode ");
	    sqlQTB.setParameter("titlecode", titlecode);
	    rs = sqlQTB.executeQuery(conn);
	    if ((rs != null) && rs.next()) {
		titlename = rs.getString("titletname");
	    }

	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    closeResult(rs);
	}

	return titlename == null ? "" : titlename;
    }

    /**
     * Close errors are printed and dropped so they cannot replace the value the caller returns.
     */
    private static void closeResult(ResultSet rs) {
	try {
	    if (rs != null) {
		rs.close();
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public void setConnection(Connection conn1) {
	conn = conn1;
    }
}
