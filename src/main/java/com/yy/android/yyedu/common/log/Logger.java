/*
 * Writes tagged log lines to logcat and, when external storage is mounted, appends them to a
 * per-day file under logDir. Each level method formats the message and finds the calling frame on
 * the stack for the file and line. It then builds one line with formatMessage and sends it to Log
 * and appendLog; debug goes to logcat only. logException adds the stack trace to the file entry,
 * and writeCrashLog writes a separate crash file. Loading the class installs LogUncaughtHandler as
 * the process default handler.
 */
package com.yy.android.yyedu.common.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.concurrent.atomic.AtomicReference;

public class Logger {
  static String tag = "yy_edu";
  public static long logIndex = 0;
  public static String logDir = "/yyedulog";
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
	      "yyyy-MM-dd-HH-mm-ss");

  /**
   * Non-null once installHandler has run, so later calls leave the default handler alone.
   */
  private static volatile Thread.UncaughtExceptionHandler defaultHandler = null;
  
  static {
    installHandler();
    logPrefix = new AtomicReference<String>("com.yy.android");
  }
  
  /**
   * Replaces tag, logIndex and logDir. Each new value affects only later calls.
   */
  public static void configure(long logIndex, String tag, String dir) {
    Logger.logIndex = logIndex;
	Logger.tag = tag;
	Logger.logDir = dir;
  }

  public static void installHandler() {
    if (defaultHandler == null) {
      final LogUncaughtHandler handler = new LogUncaughtHandler();
      Thread.setDefaultUncaughtExceptionHandler(handler);

      defaultHandler = handler;
    }
  }

public static void debug(final Object position, final String format,
      final Object... args) {
    try {
    	String message = format != null ? String.format(format, args) : args
    			.toString();
    	final int lineNumber = getCallerLine();
    	String result = formatMessage("debug ", position, getCallerFile(), lineNumber, message);
    	Log.d(tag, result);
    } catch (IllegalFormatException e) {
      e.printStackTrace();
    }
  }

  /**
   * Takes the text as is, so a % in it is not parsed as a format.
   */
  public static void debug(final Object position, final String format) {
    try {
    	final int lineNumber = getCallerLine();
    	String result = formatMessage("debug ", position, getCallerFile(), lineNumber, format);
    	Log.d(tag, result);
    } catch (IllegalFormatException e) {
      e.printStackTrace();
    }
  }

  public static void info(final Object position, final String format,
      final Object... args) {
    try {
      String message = String.format(format, args);
      final int lineNumber = getCallerLine();
      String result = formatMessage("info ", position, getCallerFile(), lineNumber, message);
      Log.i(tag,result);
      if(StorageUtils.isExternalStorageMounted()) appendLog(result);
    } catch (IllegalFormatException e) {
      e.printStackTrace();
    }
  }

  public static void info(final Object position, final String message) {
    try {
    	final int lineNumber = getCallerLine();
    	String result = formatMessage("info ", position, getCallerFile(), lineNumber, message);
    	Log.i(tag, result);
    	if(StorageUtils.isExternalStorageMounted()) appendLog(result);
    } catch (IllegalFormatException e) {
      e.printStackTrace();
    }
  }
  
  public static void warn(final Object position, final String format,
	      final Object... args) {
	    try {
    		String message = String.format(format, args);
    		final int lineNumber = getCallerLine();
    		String result = formatMessage("warn ", position, getCallerFile(), lineNumber, message);
    		Log.w(tag,result);
            if(StorageUtils.isExternalStorageMounted()) appendLog(result);
	    } catch (Exception e) {
	     e.printStackTrace();
	    }
		  
  }
  
  /**
   * Unlike the overload above, this has no try, so an exception from formatting or logging reaches
   * the caller.
   */
  public static void warn(final Object position, final String message) {
    final int lineNumber = getCallerLine();
    String result = formatMessage("warn ", position, getCallerFile(), lineNumber, message);
    Log.w(tag,result);
    if(StorageUtils.isExternalStorageMounted()) appendLog(result);
  }

  public static void error(final Object position, final String format,
      final Object... args) {
    try {
      String message = String.format(format, args);
      final int lineNumber = getCallerLine();
      String result = formatMessage("err ", position, getCallerFile(), lineNumber, message);
      Log.e(tag,result);
      if(StorageUtils.isExternalStorageMounted()) appendLog(result);
    } catch (Exception e) {
       e.printStackTrace();
     }
  }
  
  public static void writeCrashLog(Thread t, Throwable e){
	  
      // Does nothing unless external storage is mounted. Write failures are logged to logcat, not
      // thrown.
      if (StorageUtils.isExternalStorageMounted()) {
    	  final String stackTraceInfo = String.format(
    		        "thread %s, exception stack trace: %s.",
    		        t == null ? "null" : t.getName(), stackTraceToString(e));
    	  try {
    		      // The name joins logIndex and the timestamp with no separator. For example,
    		      // logIndex 3 gives "crashlog-3" followed by the yyyy-MM-dd-HH-mm-ss stamp and
    		      // ".txt", so calls in different seconds get different names.
    		      String fileName = "crashlog-" +  logIndex +   dateFormat.format(new Date()) + ".txt";
    		      LogFileWriter.appendToFile(logDir, fileName, stackTraceInfo);
    		    } catch (Throwable r) {
    		      Log.e(tag, "writeLogToFile fail, " + r);
      		    }
      		  }
	  
  }
  
  
  public static void error(final Object position, final String message) {
	      final int lineNumber = getCallerLine();
	      String result = formatMessage("err ", position, getCallerFile(), lineNumber, message);
	      Log.e(tag,result);
	      if(StorageUtils.isExternalStorageMounted()) appendLog(result);
	    }

  /**
   * The parameter tag names the position, so Log.e uses Logger.tag explicitly. The file entry is
   * the formatted header, a newline, then the stack trace.
   */
  public static void logException(final Object tag, final Throwable e) {
	    final int lineNumber = getCallerLine();
	    final String file = getCallerFile();
	    String result = formatException(tag, getCallerMethod(), file, lineNumber);
	    Log.e(Logger.tag, result, e);
        if (StorageUtils.isExternalStorageMounted()) {
          writeLogWithTrace(result, e);
      }
   }

  public static void logException(final Object tag, final String message,
      final Throwable e) {
    final int lineNumber = getCallerLine();
    final String file = getCallerFile();
    String result = formatException(tag, getCallerMethod(), file, lineNumber)
    + message;
    Log.e(Logger.tag, result, e);
     if (StorageUtils.isExternalStorageMounted()) {
         writeLogWithTrace(result, e);
     }
  }

  /**
   * A String position is used as is; any other object gives its simple class name, and a null
   * position throws NullPointerException.
   */
  private static String className(Object obj) {
    if (obj instanceof String) {
      return (String) obj;
    } else {
      return obj.getClass().getSimpleName();
    }
  }

  private static void appendLog(String message) {
    writeLogFile(message);
  }

  /**
   * Write failures are logged to logcat and not rethrown.
   */
  private static void writeLogFile(String message) {
    if (StorageUtils.isExternalStorageMounted()) {
      try {
        LogFileWriter.appendToFile(logDir, logFileName(new Date()), message);
      } catch (Throwable e) {
        Log.e(Logger.tag, "writeLogToFile fail, " + e);
      }
    }
  }

  /**
   * One file per calendar day: the date in yyyy-MM-dd form followed by "-logs.txt".
   */
  public static String logFileName(Date date) {
    StringBuilder sb = new StringBuilder();
    final String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
    sb.append(nowDate).append("-").append("logs.txt");
    return sb.toString();
  }

  private static void writeLogWithTrace(String message, Throwable e) {
    StringWriter writer = new StringWriter();
    writer.write(message);
    writer.write("\n"); 
    e.printStackTrace(new PrintWriter(writer));
    writeLogFile(writer.toString());
  }

  private static String formatException(final Object position, final String method,
		  String file, int lineNumber) {
	  
    StringBuilder sb = new StringBuilder();
    if (position instanceof String) {
      sb.append((String) position);
    } else {
      sb.append(position.getClass().getSimpleName());
    }
    sb.append(" Exception occurs at ");
    sb.append("(P:");
	sb.append(android.os.Process.myPid());
    sb.append(")");
    sb.append("(T:");
    sb.append(Thread.currentThread().getId());
    sb.append(") at ").append(method);
    sb.append(" (").append(file).append(":" + lineNumber).append(")");
    return sb.toString();
  }

  
  private static String formatMessage(String level, final Object position, String file, int line, String message) {
      StringBuilder sb = new StringBuilder();
      sb.append(level);
      sb.append(message);
      sb.append("(P:");
      sb.append(android.os.Process.myPid());
      sb.append(")");
      sb.append("(T:");
      sb.append(Thread.currentThread().getId());
      sb.append(")");
      sb.append("(C:");
      if (className(position) == "String") {
           sb.append(position);
         } else {
          sb.append(className(position));
         }
    sb.append(")").append("at (").append(file).append(":").append(line).append(")");
    return sb.toString();
  }
  
  /**
   * Each of these three helpers walks the stack anew, so one log call walks it two or three times.
   */
  private static int getCallerLine() {
    return getCallerFrame().getLineNumber();
  }

  private static String getCallerFile() {
    return getCallerFrame().getFileName();
  }

  private static String getCallerMethod() {
    return getCallerFrame().getMethodName();
  }

  /**
   * The first frame after Logger's own. A fixed depth is not enough: the VM's getStackTrace frames
   * differ between Android and a JVM, and a short stack, such as a new thread's, has no frame 4.
   */
  private static StackTraceElement getCallerFrame() {
    StackTraceElement[] trace = Thread.currentThread().getStackTrace();
    String logger = Logger.class.getName();
    // Example: with frames Thread.getStackTrace, Logger.getCallerFrame, Logger.getCallerLine,
    // Logger.info and Home.onCreate, the first loop stops at index 1 and the second at index 4,
    // which returns Home.onCreate. With no Logger frame, both loops end on the last frame.
    int i = 0;
    while (i < trace.length - 1 && !trace[i].getClassName().equals(logger)) {
      i++;
    }
    while (i < trace.length - 1 && trace[i].getClassName().equals(logger)) {
      i++;
    }
    return trace[i];
  }

  private static AtomicReference<String> logPrefix;

  /**
   * Returns the full printStackTrace text, including any cause chain.
   */
  public static String stackTraceToString(Throwable e) {
    final StringWriter stringWriter = new StringWriter();
    final PrintWriter writer = new PrintWriter(stringWriter);
    e.printStackTrace(writer);
    return stringWriter.toString();
  }

}
