package com.rentetor.logger;

import android.util.Log;

public class LoggerFactory {

    public static final Logger logger = new Logger();

    /** Writes to the Android log, tagged with the caller's class. */
    public static class Logger {

        public void error(Class<?> clazz, String msg, String detail) {
            Log.e(clazz.getSimpleName(), msg + ": " + detail);
        }
    }
}
