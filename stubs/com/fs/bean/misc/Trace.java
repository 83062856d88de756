// Stand-in for the bean framework's trace log (the framework is not here): prints each line.
package com.fs.bean.misc;

public class Trace {
	public static void debug(String line) {
		System.out.println(line);
	}
}
