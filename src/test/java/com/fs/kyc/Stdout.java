/*
 * Runs a piece of code with standard output sent to a UTF-8 buffer, and returns what it printed,
 * restoring the previous stream even if the code throws.
 */
package com.fs.kyc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: what a program prints on standard output.
 */
public class Stdout {
	public static String capture(Runnable program) {
		PrintStream original = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			program.run();
		} finally {
			System.setOut(original);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}
}
