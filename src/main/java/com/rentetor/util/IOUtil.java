/*
 * File helpers for making a directory tree and copying one file.
 */
package com.rentetor.util;

import com.rentetor.SuperIOException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class IOUtil {

    public static void makeDirs(File dir) throws SuperIOException {
        // An existing directory passes; a plain file at that path fails both checks, so it throws.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SuperIOException("can't make " + dir);
        }
    }

    public static void copyFile(File src, File dst) throws IOException {
        // REPLACE_EXISTING overwrites the target; a missing source throws IOException.
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
