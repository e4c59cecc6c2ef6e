/*
 * Renders an exception's stack trace into a string in every case, and prints the trace to standard
 * error only when MyApplication.isRelease is false.
 */
package com.bt.smart.cargo_owner.utils;

import com.bt.smart.cargo_owner.MyApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {

	public static void handleException(Exception e) {
		if (MyApplication.isRelease) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String errorlog = sw.toString();
		} else {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String errorlog = sw.toString();
			e.printStackTrace();
		}
	}
}
