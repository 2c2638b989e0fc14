package com.brarivo.diandiancaidan.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 蓝牙小票打印（ESC/POS，58mm 纸，每行 32 个字符）。
 * Commands and text go to the stream set with setOutputStream, normally the connected Bluetooth
 * socket's output stream. Text is encoded as GBK, where a Chinese character takes two columns.
 * Without a stream nothing is written.
 */
public class PrintUtils {

    /**
     * Columns of one line on 58 mm paper.
     */
    public static final int LINE_BYTE_SIZE = 32;
    /**
     * Width of the first column in printThreeData; longer names get a line of their own.
     */
    public static final int LEFT_LENGTH = 16;

    private static final String CHARSET = "GBK";

    /** ESC @: reset the printer */
    public static final byte[] RESET = {0x1b, 0x40};
    /** ESC 2: default line spacing */
    public static final byte[] LINE_SPACING_DEFAULT = {0x1b, 0x32};
    /** ESC a 0 / 1: align left, center */
    public static final byte[] ALIGN_LEFT = {0x1b, 0x61, 0x00};
    public static final byte[] ALIGN_CENTER = {0x1b, 0x61, 0x01};
    /** GS ! 0x00: normal size */
    public static final byte[] NORMAL = {0x1d, 0x21, 0x00};
    /** GS ! 0x11: double height and width */
    public static final byte[] DOUBLE_HEIGHT_WIDTH = {0x1d, 0x21, 0x11};
    /** ESC E 1 / 0: bold on, off */
    public static final byte[] BOLD = {0x1b, 0x45, 0x01};
    public static final byte[] BOLD_CANCEL = {0x1b, 0x45, 0x00};

    private static OutputStream outputStream;

    private PrintUtils() {
    }

    public static void setOutputStream(OutputStream stream) {
        outputStream = stream;
    }

    /**
     * Sends a command such as BOLD; it applies to the text printed after it.
     */
    public static void selectCommand(byte[] command) {
        write(command);
    }

    /**
     * Prints text as GBK. Lines end only where the text has "\n".
     */
    public static void printText(String text) {
        write(getBytes(text));
    }

    /**
     * One line with the left text at the start and the right text at the end, e.g.
     * "订单编号" and "123\n". A line break at the end of the right text takes no column.
     */
    public static String printTwoData(String leftText, String rightText) {
        leftText = String.valueOf(leftText);
        rightText = String.valueOf(rightText);
        StringBuilder sb = new StringBuilder(leftText);
        int space = LINE_BYTE_SIZE - getWidth(leftText) - getWidth(rightText);
        appendSpaces(sb, Math.max(1, space));
        sb.append(rightText);
        return sb.toString();
    }

    /**
     * Three columns: left text in the first LEFT_LENGTH columns, the middle text after it and the
     * right text at the end of the line, e.g. "项目", "数量", "小计\n". A left text wider than
     * LEFT_LENGTH is printed on a line of its own and the other two follow on the next line.
     */
    public static String printThreeData(String leftText, String middleText, String rightText) {
        leftText = String.valueOf(leftText);
        middleText = String.valueOf(middleText);
        rightText = String.valueOf(rightText);
        StringBuilder sb = new StringBuilder();
        int leftWidth = getWidth(leftText);
        sb.append(leftText);
        if (leftWidth > LEFT_LENGTH) {
            sb.append("\n");
            leftWidth = 0;
        }
        appendSpaces(sb, LEFT_LENGTH - leftWidth);
        sb.append(middleText);
        int space = LINE_BYTE_SIZE - LEFT_LENGTH - getWidth(middleText) - getWidth(rightText);
        appendSpaces(sb, Math.max(1, space));
        sb.append(rightText);
        return sb.toString();
    }

    /**
     * Printed columns of the text: its GBK byte count, not counting line breaks.
     */
    private static int getWidth(String text) {
        return getBytes(text.replace("\r", "").replace("\n", "")).length;
    }

    private static void appendSpaces(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
    }

    private static byte[] getBytes(String text) {
        try {
            return String.valueOf(text).getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(text).getBytes();
        }
    }

    private static void write(byte[] data) {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
