/*
 * Logs the name of the thread and the full stack trace of an uncaught exception at error level
 * through Logger, and does nothing else.
 */
package com.yy.android.yyedu.common.log;

final class LogUncaughtHandler implements Thread.UncaughtExceptionHandler {

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Logger.error(Logger.tag,
				"thread %s, exception stack trace: %s.",
				thread == null ? "null" : thread.getName(),
				Logger.stackTraceToString(ex));
	}
}
