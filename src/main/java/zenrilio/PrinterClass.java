/*
 * Keeps at most one open serial port, whose output stream every write uses, and writes route and
 * GPIO values to device nodes, each path under the device.root prefix. openSerialPort must run
 * before send, SendCMD or testChinese can put out bytes; before it, after closeSerialPort or after
 * a failed open, write only logs. hexToBytes decodes hex text for both send and PackageMessage, so
 * a command frame is built as hex text and decoded again on its way to the port.
 */
package zenrilio;

import android.util.Log;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Drives the terminal's serial port for the console: switches the serial pins, opens and closes
 * the port, and writes hex text, PSAM command frames and a Chinese test line to it.
 * Every path is prefixed with the system property device.root, empty on the device itself.
 */
public class PrinterClass {

	private static final String TAG="PrinterClass";
	private static final String UART_SWITCH_PATH="/sys/devices/soc.0/78b0000.serial/uart_switch";
	private static final String EXTGPIO_PATH="/sys/devices/soc.0/78b0000.serial/extgpio";
	private static final String SERIAL_PORT_PATH="/dev/ttyHSL1";
	private SerialPort mSerialPort=null;
	private OutputStream mOutputStream;

	private static File deviceFile(String path) {
		// The root is joined by plain concatenation, so a root of /tmp/r gives /tmp/r/dev/ttyHSL1,
		// and the default empty root leaves the device path unchanged.
		return new File(System.getProperty("device.root","")+path);
	}

	private static void writeNode(String path, String value) {
		// FileOutputStream truncates the node, so it holds only the latest value; a failure is
		// only logged, so the caller carries on.
		try (FileOutputStream out=new FileOutputStream(deviceFile(path))) {
			out.write(value.getBytes());
		} catch (IOException e) {
			Log.e(TAG,"cannot write "+path,e);
		}
	}

	/** Writes the route ("stm", "uart2", "uart3") to the pin switch node. */
	public void switchSerialPin(String route) {
		writeNode(UART_SWITCH_PATH,route);
	}

	/** Sets external GPIO n high. */
	public void set_extgpio(int n) {
		// n is appended to the node name, so 1 writes to extgpio1.
		writeNode(EXTGPIO_PATH+n,"1");
	}

	/** Closes a port that is already open, then opens the serial port at the given rate. */
	public void openSerialPort(int baudrate) {
		// Closing first means a second open never leaves the earlier port open; if the new open
		// then fails, both fields stay null and write reports the port as not open.
		closeSerialPort();
		try {
			mSerialPort=new SerialPort(deviceFile(SERIAL_PORT_PATH),baudrate,0);
			mOutputStream=mSerialPort.getOutputStream();
		} catch (SecurityException|IOException e) {
			Log.e(TAG,"cannot open "+SERIAL_PORT_PATH,e);
		}
	}

	public void closeSerialPort() {
		if (mSerialPort!=null) {
			mSerialPort.close();
			mSerialPort=null;
			mOutputStream=null;
		}
	}

	/** Reads the text as hex, two digits a byte, and writes those bytes to the open port. */
	public void send(CharSequence text) {
		byte[] data;
		try {
			// An odd length, or a non-hex character such as the '-' in "-1", makes hexToBytes
			// throw, and nothing is written.
			data=hexToBytes(text.toString());
		} catch (IllegalArgumentException e) {
			Log.e(TAG,"not hex bytes: "+text);
			return;
		}
		write(data);
	}

	/** Sends the frame of a command given as hex text, the same frame that PackageMessage returns. */
	public void SendCMD(String cmd) {
		// PackageMessage runs outside send's catch, so a command that is not hex throws
		// IllegalArgumentException out of this method.
		send(PackageMessage(cmd));
	}

	/** Frames a hex command as 02, LEN, the command bytes, BCC (XOR of LEN and the bytes), 03. */
	public static String PackageMessage(String cmd) {
		byte[] data=hexToBytes(cmd);
		// BCC starts from LEN and XORs each byte in; for command 68, 0x01 ^ 0x68 = 0x69, which
		// gives 0201686903.
		int bcc=data.length;
		StringBuilder frame=new StringBuilder(String.format("02%02X",data.length));
		for (byte b : data) {
			// %02X on a Byte adds 256 to a negative value, so 0x84 prints as 84.
			frame.append(String.format("%02X",b));
			bcc^=b&0xFF;
		}
		return frame.append(String.format("%02X03",bcc&0xFF)).toString();
	}

	/** Writes a short Chinese line and a line feed in GBK, the printer's character set. */
	public void testChinese() {
		write("中文打印测试\n".getBytes(Charset.forName("GBK")));
	}

	private void write(byte[] data) {
		if (mOutputStream==null) {
			Log.e(TAG,"serial port is not open");
			return;
		}
		try {
			mOutputStream.write(data);
			mOutputStream.flush();
		} catch (IOException e) {
			Log.e(TAG,"cannot write to the serial port",e);
		}
	}

	private static byte[] hexToBytes(String hex) {
		if (hex.length()%2!=0) {
			throw new IllegalArgumentException("odd number of hex digits");
		}
		byte[] data=new byte[hex.length()/2];
		for (int i=0;i<data.length;i++) {
			int high=Character.digit(hex.charAt(2*i),16);
			int low=Character.digit(hex.charAt(2*i+1),16);
			if (high<0||low<0) {
				throw new IllegalArgumentException("not a hex digit");
			}
			data[i]=(byte)(high*16+low);
		}
		return data;
	}
}
