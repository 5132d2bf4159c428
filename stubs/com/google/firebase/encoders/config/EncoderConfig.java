// Stand-in for com.google.firebase.encoders.config.EncoderConfig (Firebase encoders), which no
// registry serves. The encoder is typed Object here: the project's encoders are its own classes.
package com.google.firebase.encoders.config;

/** A registry of encoders by the class they write. */
public interface EncoderConfig<T extends EncoderConfig<T>> {
    <U> T registerEncoder(Class<U> type, Object encoder);
}
