/*
 * Checked exception carrying only a message, thrown by IOUtil.makeDirs.
 */
package com.rentetor;

public class SuperIOException extends Exception {

    public SuperIOException(String message) {
        super(message);
    }
}
