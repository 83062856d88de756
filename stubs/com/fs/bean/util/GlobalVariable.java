// Stand-in for the bean framework's global settings (the framework is not here): a setting is the
// Java system property of the same name.
package com.fs.bean.util;

public class GlobalVariable {
	public static Object getVariable(String name) {
		return System.getProperty(name);
	}
}
