/*
 * Builds an XML list of status flags and descriptions narrowed to a comma-separated set of status
 * codes, and offers the same description lookup as its parent. It redeclares the parent's static
 * fields and methods, so calls here resolve to its own cache, its own lookup/KYCStatusLookup.xml
 * location and its own openFile. getLookupBuffer loads the file, narrows the rows with getVector
 * and keeps the narrowed list under the upper-cased program name.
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
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * KYCStatusLookup
 * builds the KYC status lookup buffer in XML format, cached per program
 */
public class KYCStatusLookup extends KYCLookup { 
     
      
    static String path = (String) GlobalVariable.getVariable("PATH");
    static String seperator = System.getProperty("file.separator");
    private static String lookuppath = path + seperator + "lookup"
	    + seperator;
    private static String lookupfile = "KYCStatusLookup.xml";
    /**
     * Apart from KYCLookup's map; holds both per-program narrowed lists from getLookupBuffer and
     * per-file rows from getLookupDesc.
     */
    private static HashMap hmap = new HashMap();

    public static StringBuffer getLookupBuffer(String program,String kycstatus )   { 
    	
		StringBuffer buff = new StringBuffer(); 
		StringTokenizer token = new StringTokenizer( kycstatus , ",");
	
		// program must not be null. The first call for a program fixes its cached list: "kyfr001"
		// and "KYFR001" both key "KYFR001", and a later call returns that list whatever kycstatus
		// it passes.
		program = program.toUpperCase(); 
		String filename = getXMLFilename();
	
		Vector vect = new Vector();
		if ((hmap != null) && (hmap.containsKey(program))){
		    vect = (Vector) hmap.get(program);
		}
		else {
		    Vector newVec = new Vector();
		    // The raw file rows are not cached here, so each cache miss parses the file again.
		    vect = openFile(filename,1);
		    newVec = getVector(token,vect);
		    hmap.put(program, newVec);
		    vect = newVec;
		}
	       
		// Flag and description text are appended as they are between the element tags.
		buff.append("<?xml version=\"1.0\" encoding=\"windows-874\"?>");
		buff.append("<root>");
		if ((vect != null) && (vect.size() > 0)) {
		    String flag = "";
		    String desc = "";
		    for (int i = 0; i < vect.size(); i++) { 
			Hashtable hat = (Hashtable) vect.elementAt(i);
			flag = (String) hat.get("FLAG"); 	//Column KYC Status
			desc = (String) hat.get("DESCRIPTION");//Column KYC Description
			buff.append("<row>"); 
			buff.append("<FLAG>"+flag+"</FLAG>"); 
			buff.append("<DESCRIPTION>"+desc+"</DESCRIPTION>"); 
			buff.append("</row>");  
		    }
		}
		buff.append("</root>"); 
		return buff;    
    }
    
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
    
    /**
     * For each token, single quotes are stripped ("'10'" becomes "10") and the rows are scanned in
     * file order. The first row whose FLAG equals the token is added and ends that scan; a row
     * flagged "all" in any case is added once overall, the first time a scan reaches it. Rows
     * [ALL, 10, 20] with tokens '10','20' give [ALL, 10, 20]; an ALL row placed after every
     * matched row is never reached. Every row needs a FLAG, and a repeated token adds its row
     * again.
     */
    public static Vector getVector(StringTokenizer token,Vector vect){
	
    	Vector newVec = new Vector();
    		
        
	String element = "";
	boolean isFirst = true;
	while(token.hasMoreTokens()){
		element = token.nextToken();
		try{
			element = Utility.replaceAll(element, "'", "");
		}catch(Exception e){}
		String flag = "";
	    if ((vect != null) && (vect.size() > 0)) {
		    
		    for (int i = 0; i < vect.size(); i++) { 
		    	Hashtable hat = (Hashtable) vect.elementAt(i);
		    	flag = (String) hat.get("FLAG");
		    	if(!flag.equalsIgnoreCase("all")){
			    	if(flag.equals(element)){
			    		newVec.add(hat);
			    		break;
			    	} 
		    	}else if(isFirst){
		    		newVec.add(hat);
		    		isFirst = false;
		    	}
		    }

	    }
		
	}	
	return newVec;    	
    }

    public static String getXMLFilename() {
	return lookupfile;
    }

    public static String getXMLPath() {
	return lookuppath;
    }

    /**
     * Prints the buffer for program "kyfr001" narrowed to statuses 10, 20 and 30.
     */
    public static void main(String[] args) {
    	try {
        	String KYC = getLookupBuffer("kyfr001", "'10','20','30'").toString();
    	
        	System.out.println(">>>KYC>>>" + KYC);
    	
    	
    	} catch (Exception ex) {
    		ex.printStackTrace();
    		
    	}
    }

    /**
     * Hides KYCLookup.openFile; getXMLPath here binds at compile time to this class's own folder.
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
