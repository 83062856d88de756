/*
 * Answers description lookups against XML tables in the lookup folder under the global PATH.
 * getLookupDesc loads a file once through openFile at depth 1, caches its rows in a static map
 * keyed by file name alone, and scans them for the key. The folder and default file name are
 * static settings; changing the folder after a file is cached has no effect on that file.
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class KYCLookup {
    static String path = (String) GlobalVariable.getVariable("PATH");
    static String seperator = System.getProperty("file.separator");
    private static String lookuppath = path + seperator + "lookup"
	    + seperator;
    private static String lookupfile = "KYCtypeLookup.xml";
    private static HashMap hmap = new HashMap();

    /**
     * lookup table, get Description by keyvalue
     * 
     * @param filename
     * lookup file
     * @param tagname
     * tag holding the key
     * @param keyvalue
     * group key i.e. code
     * @return description of keyvalue
     */
    public static String getLookupDesc(String filename, String tagname,
	    String keyvalue) {
	String desc = "";

	// A null key returns before any file is opened or cached.
	if (keyvalue == null)
	    return "";

	Vector vect = new Vector();

	if ((hmap != null) && (hmap.containsKey(filename)))
	    vect = (Vector) hmap.get(filename);
	else {
	    vect = openFile(filename, 1);
	    hmap.put(filename, vect);
	}

	if ((vect != null) && (vect.size() > 0)) {
	    for (int i = 0; i < vect.size(); i++) {
		Hashtable hs = (Hashtable) vect.elementAt(i);
		if (hs != null) {
		    String val = (String) hs.get(tagname);
		    if (val != null)

			if ((keyvalue.equals(val)) && (hs.get("DESCRIPTION") != null)) {
			    desc = BeanUtility.nativeToUnicode((String) hs
				    .get("DESCRIPTION"));
			    break;
			}
		}
	    }
	}
	return desc;
    }

    public static String getXMLFilename() {
	return lookupfile;
    }

    public static String getXMLPath() {
	return lookuppath;
    }

    public static void main(String[] args) {

    }

    /**
     * Errors are printed and an empty Vector is returned; getLookupDesc caches that result like a
     * real load.
     */
    public static Vector openFile(String xmlfilename, int depth) {
	Vector vect = new Vector();
	try {
	    OutputStreamWriter outWriter = new OutputStreamWriter(System.out,
	    "UTF-8");
	    DOMReader xml_Reader = new DOMReader(new PrintWriter(outWriter,
		    true));

	    FileInputStream fin = new FileInputStream(getXMLPath()
		    + xmlfilename);

	    DataInputStream din = new DataInputStream(new BufferedInputStream(
		    fin));

	    xml_Reader.setDepth(depth);

	    try {
		vect = xml_Reader.loadXML(din);
	    } finally {
		din.close();
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return vect;
    }

    public static void setXMLFilename(String newxmlfilename) {
	lookupfile = newxmlfilename;
    }

    public static void setXMLPath(String newxmlpath) {
	lookuppath = newxmlpath;
    }
}
