/*
 * Holds twelve device and build details as an immutable value with field-by-field equality, a
 * matching hash code and a readable string form. equals and hashCode dereference every field, so
 * all fields must be non-null for those two methods to work; toString tolerates nulls.
 */
package unnamed;

public final class AndroidClientInfo extends AndroidClientInfoBase {
    public final Integer sdkVersion;

    public final String model;

    public final String hardware;

    public final String device;

    public final String product;

    public final String osBuild;

    public final String manufacturer;

    public final String fingerprint;

    public final String locale;

    public final String country;

    public final String mccMnc;

    public final String applicationBuild;

    /**
     * Stores each argument as given, with no checks or copies.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to another AndroidClientInfo whose twelve fields are all equal by equals(). A
        // null field in this object throws NullPointerException.
        return o == this || ((o instanceof AndroidClientInfo) && this.sdkVersion.equals(((AndroidClientInfo) o).sdkVersion) && this.model.equals(((AndroidClientInfo) o).model) && this.hardware.equals(((AndroidClientInfo) o).hardware) && this.device.equals(((AndroidClientInfo) o).device) && this.product.equals(((AndroidClientInfo) o).product) && this.osBuild.equals(((AndroidClientInfo) o).osBuild) && this.manufacturer.equals(((AndroidClientInfo) o).manufacturer) && this.fingerprint.equals(((AndroidClientInfo) o).fingerprint) && this.locale.equals(((AndroidClientInfo) o).locale) && this.country.equals(((AndroidClientInfo) o).country) && this.mccMnc.equals(((AndroidClientInfo) o).mccMnc) && this.applicationBuild.equals(((AndroidClientInfo) o).applicationBuild));
    }

    @Override
    public final int hashCode() {
        // Starts from sdkVersion's hash XOR 1000003. For each later field it multiplies by 1000003
        // and XORs in that field's hash, and int overflow wraps silently. With two fields hashing
        // to 5 and 7, the result is ((5 ^ 1000003) * 1000003) ^ 7, so field order affects the
        // result.
        return (((((((((((((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.hardware.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003) ^ this.product.hashCode()) * 1000003) ^ this.osBuild.hashCode()) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.fingerprint.hashCode()) * 1000003) ^ this.locale.hashCode()) * 1000003) ^ this.country.hashCode()) * 1000003) ^ this.mccMnc.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, and null fields print as "null". The last field
        // and the closing brace go through ErrorLogger2.appendAndBuild, whose result is returned.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        return ErrorLogger2.appendAndBuild(sb, this.applicationBuild, "}");
    }
}
