// Stand-in for com.ys.serialport.SerialPort (the tablet vendor's serial-port SDK for LED strips),
// which no registry serves. Its native library is not here, so the device reports absent: no
// ports are found and open() returns null.
package com.ys.serialport;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** A serial port: the caller keeps the streams (a, b) and an error notifier (c) on it. */
public class SerialPort {
    /** The baud rates the SDK offers, as strings. */
    public static final String[] d = {"50", "75", "110", "134", "150", "200", "300", "600", "1200", "1800", "2400",
            "4800", "9600", "19200", "38400", "57600", "115200", "230400", "460800", "921600"};
    public FileInputStream a;
    public FileOutputStream b;
    public unnamed.PortErrorNotifier c;

    /** The serial device paths found; none, as there is no vendor driver. */
    public static String[] a() { return new String[0]; }

    /** Opens the device at the baud rate; null when it cannot (always here). */
    public FileDescriptor open(String path, int baudrate) { return null; }

    public void close() { }
}
