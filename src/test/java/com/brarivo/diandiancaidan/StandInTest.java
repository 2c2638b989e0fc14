package com.brarivo.diandiancaidan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.mvp.view.activity.EditInfoActivity;
import com.brarivo.diandiancaidan.network.LoginNetwork;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.plugins.RxJavaHooks;

import standin.ShopServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server for the JVM, the app pointed at it through the
 * "diandian.server" setting, and its data seeded anew before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected static ShopServer server;

    /** The app's calls handed to RxJava's threads in this test and not yet through; settle() waits for none. */
    private static final AtomicInteger calls = new AtomicInteger();
    private static volatile Object test = new Object();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            Object madeIn = test;
            calls.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    if (madeIn == test) {
                        calls.decrementAndGet();
                    }
                }
            };
        });
    }

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty(Network.SERVER_PROPERTY, server.url());
        server.reset();
        test = new Object();
        calls.set(0);
        UserUtils.setUserBean(null);
    }

    /** Logs the seeded owner in through the app's own login call, as LoginPresenterImpl keeps it. */
    protected UserBean loginAsOwner() {
        return login(Store.OWNER_PHONE, Store.OWNER_PASSWORD);
    }

    protected UserBean login(String phone, String password) {
        UserBean user = new Gson().fromJson(LoginNetwork.getGatewayApi().login(phone, password)
                .toBlocking().first(), UserBean.class);
        assertEquals(user.getMsg(), "100", user.getCode());
        user.getResult().setToken("lmtAuthorization " + user.getResult().getToken());
        UserUtils.setUserBean(user);
        return user;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the app's calls go to the server. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Waits until every call the screens have made is answered and its reply shown. */
    protected static void settle() {
        waitFor(() -> calls.get() == 0);
        idle();
    }

    /** Waits until a toast with this text has been shown, even if a later one covers it. */
    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The activity the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Answers the field editor (beginToModify*) that the activity started last, as if text were typed and saved. */
    protected static void answerEditor(Activity from, String text) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(EditInfoActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("info", text));
        idle();
    }

    /** The result of a call made straight through the app's GatewayApi, which must succeed. */
    public static JsonElement result(Observable<JsonObject> call) {
        JsonObject reply = call.toBlocking().first();
        assertEquals(reply.toString(), "100", reply.get("code").getAsString());
        return reply.get("result");
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
