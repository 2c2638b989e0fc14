/* Part of the stand-in server (see ShopServer). */
package standin;

class TableRoutes {

    static void register(ShopServer server) {
    }
}
