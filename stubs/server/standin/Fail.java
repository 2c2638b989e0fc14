/* Part of the stand-in server (see ShopServer): an error reply, {"code": code, "msg": message}. */
package standin;

public class Fail extends RuntimeException {

    final String code;

    public Fail(String message) {
        this("101", message);
    }

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }
}
