/*
 * Unchecked exception that carries an integer code and arguments. getMessage builds text from them
 * through ParseMessages.INSTANCE on every call instead of storing a message.
 */
package unnamed;

public class ParseErrorException extends RuntimeException {
    private static final long serialVersionUID = 8299420302297241326L;
    private final Integer code;
    private final Object[] args;

    public ParseErrorException(int i, Object... objArr) {
        this.code = Integer.valueOf(i);
        this.args = objArr;
    }

    public ParseErrorException(String str) {
        // A plain message becomes code 1, with the string as its only argument.
        this(1, str);
    }

    public Object[] getArgs() {
        return this.args;
    }

    public Integer getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return ParseMessages.INSTANCE.getParseMessage(this.code, this.args);
    }
}
