/*
 * Writes the twelve AndroidClientInfo fields in order, each with its name and a fixed number from
 * 1 to 12.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes the device details of a client.
 */
public final class DeviceDetailsEncoder implements EncoderConfig.FieldEncoder {
    /**
     * Stateless, so one shared instance serves every encode.
     */
    public static final DeviceDetailsEncoder INSTANCE = new DeviceDetailsEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        // Any other value type throws ClassCastException.
        AndroidClientInfo v = (AndroidClientInfo) value;
        // The name and number identify each field in the output, so changing one changes what
        // readers see.
        out.add("sdkVersion", 1, v.sdkVersion);
        out.add("model", 2, v.model);
        out.add("hardware", 3, v.hardware);
        out.add("device", 4, v.device);
        out.add("product", 5, v.product);
        out.add("osBuild", 6, v.osBuild);
        out.add("manufacturer", 7, v.manufacturer);
        out.add("fingerprint", 8, v.fingerprint);
        out.add("locale", 9, v.locale);
        out.add("country", 10, v.country);
        out.add("mccMnc", 11, v.mccMnc);
        out.add("applicationBuild", 12, v.applicationBuild);
    }
}
