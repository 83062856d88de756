/*
 * Reports version and definition text through VersionDefinitionInterface, both built from
 * Version.class, whose string form is "class " followed by the fully qualified name.
 */
package com.fs.kyc.util;

import com.fs.interfaces.VersionDefinitionInterface;

public class Version implements VersionDefinitionInterface {

    /*
     * (non-Javadoc)
     * 
     * @see com.fs.interfaces.VersionDefinitionInterface#fetchVersion()
     */
    public String fetchVersion() {
	String strVer = "";
	StringBuffer buff = new StringBuffer();
	// A fixed literal, so the reported revision changes only when this source line does.
	strVer = "$Revision: FS-20121002-164656 $\n";
	buff.append(Version.class + "=" + strVer);
	return buff.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fs.interfaces.VersionDefinitionInterface#fetchDefinition()
     */
    public String fetchDefinition() {
	StringBuffer ret = new StringBuffer();
	ret.append(Version.class + "\n");

	ret
	.append("FS-20121002-164656 : "
		+ "Initial version definition.\n");

	return ret.toString();
    }
}
