/*
 * Parameter named FMTTYPE whose value is the constructor argument passed through
 * StringConverter.unquote and returned as is by getValue.
 */
package unnamed;

public class FormatTypeException extends PropertyParameter {

    private static final long serialVersionUID = -8764966004966855480L;

    private String value;

    public FormatTypeException(String aType) {
        super("FMTTYPE", FactoryMap.getInstance());
        this.value = StringConverter.unquote(aType);
    }

    @Override
    public final String getValue() {
        return value;
    }
}
