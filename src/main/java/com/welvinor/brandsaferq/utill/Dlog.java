/*
 * Formats messages with a "[File::method]" prefix taken from the call stack; the level methods v,
 * d, i, w and e have empty bodies.
 */
package com.welvinor.brandsaferq.utill;

public class Dlog {
	public static String buildLogMsg(String message) {
		// With file Foo.java and method run at index 4, the result is "[Foo::run]message".
		StackTraceElement ste = Thread.currentThread().getStackTrace()[4];

		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(ste.getFileName().replace(".java", ""));
		sb.append("::");
		sb.append(ste.getMethodName());
		sb.append("]");
		sb.append(message);
		return sb.toString();
	}

	public static final void v(String log) {
	}

	public static final void d(String log) {
	}

	public static final void i(String log) {
	}

	public static final void w(String log) {
	}

	public static final void e(String log) {
	}
}
