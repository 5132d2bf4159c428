// Stand-in for com.google.firebase.encoders.EncodingException (Firebase encoders), which no registry serves.
package com.google.firebase.encoders;

/** An object that an encoder could not write. */
public final class EncodingException extends Exception {
    public EncodingException(String message) { super(message); }

    public EncodingException(String message, Exception cause) { super(message, cause); }
}
