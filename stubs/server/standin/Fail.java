/* Part of the stand-in server (see ShopServer): an error reply, {"code": code, "msg": message}. */
package standin;

public class Fail extends RuntimeException {

    final String code;
    /** The reply's result beside the message: some models show the result of a failed call. */
    final Object result;

    public Fail(String message) {
        this("101", message);
    }

    public Fail(String code, String message) {
        this(code, message, null);
    }

    public Fail(String code, String message, Object result) {
        super(message);
        this.code = code;
        this.result = result;
    }
}
