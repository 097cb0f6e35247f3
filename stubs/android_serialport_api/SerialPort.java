/*
 * Stand-in for the device's serial port class. The real one opens the tty through the device's
 * native serial library, which cannot run here; this one opens the device file for reading and
 * writing, keeps the tty's own settings and applies no baud rate.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {

	private final FileInputStream mFileInputStream;
	private final FileOutputStream mFileOutputStream;

	/** A missing device file throws the IOException; baudrate and flags are not applied. */
	public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
		mFileInputStream = new FileInputStream(device);
		// Append mode keeps earlier writes in the file; the library's port writes to a tty through
		// a native descriptor instead.
		mFileOutputStream = new FileOutputStream(device, true);
	}

	public InputStream getInputStream() {
		return mFileInputStream;
	}

	public OutputStream getOutputStream() {
		return mFileOutputStream;
	}

	public void close() {
		try {
			mFileInputStream.close();
			mFileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
