/*
 * A package-private helper that appends one line of text to a log file.
 */
package com.yy.android.yyedu.common.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class LogFileWriter {

    /**
     * Appends text as one line to dir/fileName, making the folder when it is missing.
     */
    static void appendToFile(String dir, String fileName, String text) throws IOException {
        File folder = new File(dir);
        // The mkdirs result is ignored: an existing folder also gives false, and a real failure
        // shows when the writer opens.
        folder.mkdirs();
        // true opens the file in append mode, so earlier lines stay.
        FileWriter writer = new FileWriter(new File(folder, fileName), true);
        try {
            writer.write(text);
            writer.write("\n");
        } finally {
            writer.close();
        }
    }
}
