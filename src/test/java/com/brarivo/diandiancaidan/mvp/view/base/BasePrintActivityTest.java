package com.brarivo.diandiancaidan.mvp.view.base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.TablesTest;
import com.brarivo.diandiancaidan.app.AppConfig;
import com.brarivo.diandiancaidan.mvp.view.activity.ChooseMealActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.MainActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.SubmitBillActivity;
import com.brarivo.diandiancaidan.utils.BluetoothConnection;
import com.brarivo.diandiancaidan.utils.PermissionUtils;
import com.brarivo.diandiancaidan.utils.PrintUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipts on the Bluetooth printer after an order; Robolectric's Bluetooth shadows stand in for the printer. */
public class BasePrintActivityTest extends TablesTest {

    @After
    public void disconnect() {
        AppConfig.closeBlueToothDevice();
        PrintUtils.setOutputStream(null);
    }

    /** The printer, paired with the phone's Bluetooth adapter, which is on. */
    private static BluetoothDevice pairedPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        return printer;
    }

    /** Orders two 红烧肉 and a 米饭 at an empty table from the tables tab and submits the order. */
    private SubmitBillActivity submit(String table) {
        ChooseMealActivity meal = orderAt(table);
        add(meal, "红烧肉");
        add(meal, "红烧肉");
        clickItem(meal.findViewById(R.id.list_view_category), "主食");
        add(meal, "米饭");
        SubmitBillActivity submit = confirm(meal);
        click(submit, R.id.btn_submit);
        return submit;
    }

    private static void wentOnToMain(SubmitBillActivity submit) {
        waitFor(submit::isFinishing);
        Intent main = shadowOf(submit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** What the printer has received since the last call, as a Chinese ESC/POS printer reads it. */
    private static String printed() throws IOException {
        InputStream sink = shadowOf(AppConfig.getInstance().getConnection().getBluetoothSocket()).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        assertEquals(bytes.length, sink.read(bytes, 0, bytes.length));
        return new String(bytes, "GBK");
    }

    /** The list of devices offered for printing, once it shows. */
    private static AlertDialog deviceList() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** How many lists of devices have been offered. */
    private static long deviceLists() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count();
    }

    private static void assertHas(String receipt, String regex) {
        assertTrue(receipt, Pattern.compile(regex).matcher(receipt).find());
    }

    @Test
    public void theChosenPrinterGetsTheReceiptAndKeepsItForTheNextOrder() throws IOException {
        BluetoothDevice printer = pairedPrinter();
        SubmitBillActivity submit = submit("A2");
        AlertDialog devices = deviceList();
        // Scanning for more printers asks for the location permission first.
        assertEquals(PermissionUtils.REQUEST_LOCATION, shadowOf(submit).getLastRequestedPermission().requestCode);
        click(withText(devices.getListView(), "Printer58"), R.id.layout);
        wentOnToMain(submit);
        assertTrue(AppConfig.isConnected);
        assertEquals(printer, AppConfig.device);

        String receipt = printed();
        // Reset, line spacing, centred, normal size: the shop's name; then the table in double size.
        assertTrue(receipt, receipt.startsWith("\u001b@\u001b2\u001ba\u0001\u001d!\u0000好味小馆\n"));
        assertHas(receipt, "\u001d!\u0011桌号:A2\n");
        assertHas(receipt, "\u001d!\u0000\u001ba\u0000订单编号 +\\S+\n");
        assertHas(receipt, "\u001bE\u0001项目 +数量 +小计\n");
        assertHas(receipt, "米饭 +1\\.0 +2\\.00\n");
        assertHas(receipt, "(\n|\u001bE\u0000)红烧肉 +2\\.0 +76\\.00\n");
        assertHas(receipt, "\n总金额 +78\\.00\n");
        assertTrue(receipt, receipt.endsWith("备注:无\n\n\n\n\n"));

        // The next order goes to the same printer without asking.
        SubmitBillActivity second = submit("A1");
        wentOnToMain(second);
        assertEquals(1, deviceLists());
        assertHas(printed(), "\u001d!\u0011桌号:A1\n");
    }

    /** 酸菜鱼 加豆腐 is printed at 63; 15 minutes confirmed, then 60 tapped and cancelled, is printed as 15. */
    @Test
    public void theReceiptChargesAddOnsAndShowsTheServingTimeSent() throws IOException {
        pairedPrinter();
        ChooseMealActivity meal = orderAt("A2");
        fishWith(meal, "加豆腐");
        SubmitBillActivity submit = confirm(meal);
        for (String time : new String[]{"15分钟后", "60分钟后"}) {
            click(submit, R.id.layout_time);
            AlertDialog times = (AlertDialog) latestDialog();
            clickItem(times.getListView(), time);
            times.getButton(time.startsWith("15") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE)
                    .performClick();
        }
        click(submit, R.id.btn_submit);
        click(withText(deviceList().getListView(), "Printer58"), R.id.layout);
        wentOnToMain(submit);
        assertEquals(15, theOrder().get("servingTime").getAsInt());
        String receipt = printed();
        assertHas(receipt, "酸菜鱼 +1\\.0 +63\\.00\n");
        assertHas(receipt, "\n总金额 +63\\.00\n");
        Matcher at = Pattern.compile("点菜时间 +(.+)\n上菜时间 +(.+)\n").matcher(receipt);
        assertTrue(receipt, at.find());
        assertEquals(15, Duration.between(LocalDateTime.parse(at.group(1).replace(' ', 'T')),
                LocalDateTime.parse(at.group(2).replace(' ', 'T'))).toMinutes());
    }

    @Test
    public void withoutAPairedPrinterOrWhenDeclinedTheScreenGoesOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        wentOnToMain(submit("A2"));
        assertEquals(0, deviceLists());

        // With the location permission, the list also scans: a printer found nearby joins the paired one.
        pairedPrinter();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SubmitBillActivity submit = submit("A1");
        AlertDialog devices = deviceList();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        assertTrue(adapter.isDiscovering());
        submit.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("00:11:22:33:44:66")));
        idle();
        assertEquals(2, devices.getListView().getAdapter().getCount());
        devices.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        wentOnToMain(submit);
        assertFalse(adapter.isDiscovering());
        assertFalse(AppConfig.isConnected);
    }

    @Test
    public void aFailedConnectionGoesOnWithoutPrinting() throws IOException {
        BluetoothDevice printer = pairedPrinter();
        // The printer is out of reach: its socket is closed before the app connects, so connecting fails.
        printer.createRfcommSocketToServiceRecord(BluetoothConnection.SPP_UUID).close();
        SubmitBillActivity submit = submit("A2");
        click(withText(deviceList().getListView(), "Printer58"), R.id.layout);
        wentOnToMain(submit);
        assertTrue(ShadowToast.showedToast("连接打印机失败"));
        assertFalse(AppConfig.isConnected);
    }
}
