/*
 * Reads row settings from XML files in the xml folder under the global PATH and answers queries on
 * them. getElementByRow is the hub that every other getter builds on: it loads a file through
 * openFile with a DOMReader at a given depth, caches the parsed rows in a static map per file name
 * and depth, and picks the row whose "name" matches. File name and folder are static and shared,
 * so the constructor and setters change them for all callers. The cache is never cleared and its
 * key leaves out the folder, so edits to a loaded file and later setXMLPath calls are not seen.
 */
package com.fs.kyc.util;

import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalVariable;
import com.fs.dom.DOMReader;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class KYCConfig {
    /**
     * Read once at class load; a null value becomes the text "null" in the folder prefix through
     * string concatenation.
     */
    static String path = (String) GlobalVariable.getVariable("PATH");
    static String seperator = System.getProperty("file.separator");
    private static String xmlpath = path + seperator + "xml" + seperator;
    private static String xmlfile = "KYCconfig.xml";
    private static HashMap hmap = new HashMap();

    public KYCConfig() {
    }

    /**
     * Writes the static default, so every later default-file call, from any instance or static
     * use, reads the new file.
     */
    public KYCConfig(String newxmlfile) {
	xmlfile = newxmlfile;
    }

    public static Hashtable getElementByRow(String rowname) {
	return getElementByRow(xmlfile, rowname, 1);
    }

    public static Hashtable getElementByRow(String xmlfilename, String rowname) {
	return getElementByRow(xmlfilename, rowname, 1);
    }

    /**
     * The cache key joins name and depth, e.g. "KYCconfig.xml" at depth 1 gives "KYCconfig.xml1",
     * so the same file parsed at depth 2 is held apart. Returns the first row whose "name" equals
     * rowname ignoring case, or an empty Hashtable when none does or the load failed; rowname must
     * not be null once a named row exists.
     */
    public static Hashtable getElementByRow(String xmlfilename, String rowname, int depth) {
	Hashtable hash = new Hashtable();
	Vector vect = new Vector();

	if ((hmap != null) && (hmap.containsKey(xmlfilename + depth)))
	    vect = (Vector) hmap.get(xmlfilename + depth);
	else {
	    vect = openFile(xmlfilename, depth);
	    // A failed load is cached too, so openFile is not retried for that key.
	    hmap.put(xmlfilename + depth, vect);
	}
	if ((vect != null) && (vect.size() > 0)) {
	    for (int i = 0; i < vect.size(); i++)
		if (((Hashtable) vect.elementAt(i)).get("name") != null) {
		    String attname = ((Hashtable) vect.elementAt(i)).get("name").toString();
		    if (rowname.equalsIgnoreCase(attname)) {
			hash = (Hashtable) vect.elementAt(i);
			break;
		    }
		}
	}
	return hash;
    }

    public static String getElementByTag(String rowname, String tagname) {
	return getElementByTag(xmlfile, rowname, tagname);
    }

    public static String getElementByTag(String xmlfilename, String rowname, String tagname) {
	String desc = "";
	// Always reads the file at depth 1.
	Hashtable row = getElementByRow(xmlfilename, rowname);
	desc = BeanUtility.nativeToUnicode((String) row.get(tagname));
	return desc;
    }

    /**
     * Depth 2 makes the row's child nodes appear under "node". Returns tagname from the first
     * child whose "type" equals parent, or null, as also for a missing row.
     */
    public static String getElementByTag(String xmlfilename, String rowname, String parent, String tagname) {
	Hashtable h_row = getElementByRow(xmlfilename, rowname, 2);
	Vector vect = (Vector) h_row.get("node");
	for (int i = 0; vect != null && i < vect.size(); i++) {
	    Hashtable h_node = (Hashtable) vect.elementAt(i);
	    if (h_node.get("type").equals(parent)) {
		return (String) h_node.get(tagname);
	    }
	}
	return null;
    }

    /**
     * Same search as the four-argument getElementByTag, but returns the whole matched child node;
     * every child checked must have a "type" entry.
     */
    public static Hashtable getGroupElementByTag(String xmlfilename, String rowname, String parent) {
	Hashtable h_row = getElementByRow(xmlfilename, rowname, 2);
	System.out.println(h_row);
	Vector vect = (Vector) h_row.get("node");
	for (int i = 0; vect != null && i < vect.size(); i++) {
	    Hashtable h_node = (Hashtable) vect.elementAt(i);
	    if (h_node.get("type").equals(parent)) {
		return h_node;
	    }
	}
	return null;
    }

    public static String getTagByValue(String rowname, String value) {
	Hashtable row = getElementByRow(xmlfile, rowname);
	System.out.println("row " + row);
	// Steps keys() and elements() together, relying on both to walk the Hashtable in the same
	// order; the match found is the first in hash order, not document order. Example: for the row
	// {name=S, A="10,20", B="30"} and value "20", the "row" and "name" entries are skipped and "A"
	// is returned.
	Enumeration ekey = row.keys();
	Enumeration evalue = row.elements();

	while (ekey.hasMoreElements()) {
	    String ind = (String) ekey.nextElement();
	    String dataset = (String) evalue.nextElement();
	    if ((!ind.equals("row")) && (!ind.equals("name")) && (inset(value, dataset)))
		return ind;
	}
	return "";
    }

    public static String getTagByValue(String xmlfilename, String rowname, String value) {
	Hashtable row = getElementByRow(xmlfilename, rowname);
	System.out.println("row " + row);
	Enumeration ekey = row.keys();
	Enumeration evalue = row.elements();

	while (ekey.hasMoreElements()) {
	    String ind = (String) ekey.nextElement();
	    String dataset = (String) evalue.nextElement();
	    if ((!ind.equals("row")) && (!ind.equals("name")) && (inset(value, dataset)))
		return ind;
	}
	return "";
    }

    /**
     * Collects every matching tag, stored as both key and value; the table is empty when none
     * match.
     */
    public static Hashtable getTagByValue1(String rowname, String value) {
	Hashtable row = getElementByRow(xmlfile, rowname);
	System.out.println("row " + row);
	Hashtable hash = new Hashtable();

	Enumeration ekey = row.keys();
	Enumeration evalue = row.elements();
	while (ekey.hasMoreElements()) {
	    String ind = (String) ekey.nextElement();
	    String dataset = (String) evalue.nextElement();
	    if ((!ind.equals("row")) && (!ind.equals("name")) && (inset(value, dataset))) {
		hash.put(ind, ind);
	    }
	}
	return hash;
    }

    /**
     * True as soon as any tag other than "row" and "name" lists the value.
     */
    public static boolean getTagByValue2(String rowname, String value) {
	Hashtable row = getElementByRow(xmlfile, rowname);
	System.out.println("row " + row);

	Enumeration ekey = row.keys();
	Enumeration evalue = row.elements();

	while (ekey.hasMoreElements()) {
	    String ind = (String) ekey.nextElement();
	    String dataset = (String) evalue.nextElement();
	    if ((!ind.equals("row")) && (!ind.equals("name")) && (inset(value, dataset))) {
		return true;
	    }
	}
	return false;
    }

    public static String getXMLFilename() {
	return xmlfile;
    }

    public static String getXMLPath() {
	return xmlpath;
    }

    /**
     * Exact, case-sensitive match against each comma-separated piece from Utility.split, so "2" is
     * not in "10,20".
     */
    public static boolean inset(String val, String str) {
	if (val == null)
	    return false;
	if (str == null) {
	    return false;
	}
	String[] set = Utility.split(str, ",");
	for (int i = 0; i < set.length; i++) {
	    if (set[i].equals(val))
		return true;
	}
	return false;
    }

    public static void main(String[] args) {
	System.out.println("user.home   " + System.getProperty("user.home"));
	System.out.println("userDir   " + System.getProperty("user.dir"));

	System.out.println("----" + getElementByTag("KYCmsg.xml", "msg100", "tmsg"));
    }

    /**
     * Any read or parse error is printed and an empty Vector is returned, which getElementByRow
     * then caches. The load time is printed on every call.
     */
    public static Vector openFile(String xmlfilename, int depth) {
	Vector vect = new Vector();
	long t1 = System.currentTimeMillis();
	try {
	    OutputStreamWriter outWriter = new OutputStreamWriter(System.out, "UTF-8");
	    DOMReader xml_Reader = new DOMReader(new PrintWriter(outWriter, true));

	    FileInputStream fin = new FileInputStream(getXMLPath() + xmlfilename);

	    DataInputStream din = new DataInputStream(new BufferedInputStream(fin));

	    xml_Reader.setDepth(depth);
	    try {
		vect = xml_Reader.loadXML(din);
	    } finally {
		// Closing in finally releases the file even when loadXML throws.
		din.close();
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
	long t2 = System.currentTimeMillis();
	System.out.println(" *OpenFile : " + xmlfilename + " " + (t2 - t1) + " ms.");
	return vect;
    }

    public static void setXMLFilename(String newxmlfilename) {
	xmlfile = newxmlfilename;
    }

    public static void setXMLPath(String newxmlpath) {
	xmlpath = newxmlpath;
    }
}
