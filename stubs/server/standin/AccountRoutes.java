/* Part of the stand-in server (see ShopServer). */
package standin;

class AccountRoutes {

    static void register(ShopServer server) {
    }
}
