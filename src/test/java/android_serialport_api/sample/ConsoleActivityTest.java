/*
 * Builds a fake device tree under device.root, starts ConsoleActivity through Robolectric, presses
 * its buttons and reads back the files they wrote. The SerialPort stub opens the port file in
 * append mode, so portBytes returns every byte sent during a test, while each node file shows only
 * the last value written to it. device.root must be set, or new File in the root field throws
 * NullPointerException when the test class is built.
 */
package android_serialport_api.sample;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zenrilio.PrinterClass;

/** Starts ConsoleActivity as the app does, with the device's nodes and port under device.root. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleActivityTest {

	private final File root = new File(System.getProperty("device.root"));
	private final File serial = new File(root, "sys/devices/soc.0/78b0000.serial");
	private final File port = new File(root, "dev/ttyHSL1");
	private ActivityController<ConsoleActivity> controller;
	private ConsoleActivity activity;

	@Before
	public void setUp() throws IOException {
		serial.mkdirs();
		port.getParentFile().mkdirs();
		// Files.write truncates, so each test starts with empty nodes and an empty port even after
		// an earlier test wrote data.
		for (String node : new String[] {"uart_switch", "extgpio1", "extgpio2"}) {
			Files.write(new File(serial, node).toPath(), new byte[0]);
		}
		// The port file must exist because the stub opens it with a FileInputStream, which throws
		// on a missing file.
		Files.write(port.toPath(), new byte[0]);
		controller = Robolectric.buildActivity(ConsoleActivity.class).setup();
		activity = controller.get();
	}

	private void press(int id) {
		activity.findViewById(id).performClick();
	}

	private String node(String name) throws IOException {
		return new String(Files.readAllBytes(new File(serial, name).toPath()));
	}

	private byte[] portBytes() throws IOException {
		return Files.readAllBytes(port.toPath());
	}

	@Test
	public void startsUnderTheManifestApplicationAndClosesWithNoPortOpen() throws IOException {
		// Application resolves to the class in this package, as no other Application is imported.
		assertTrue(activity.getApplication() instanceof Application);
		assertEquals("MCU", ((Button) activity.findViewById(R.id.mcu_btn)).getText().toString());
		controller.pause().stop().destroy();
		assertEquals(0, portBytes().length);
	}

	@Test
	public void mcuOpensThePortAndACommandButtonSendsAndShowsItsFrame() throws IOException {
		EditText reception = activity.findViewById(R.id.EditTextReceive);
		EditText send = activity.findViewById(R.id.EditTextSend);
		press(R.id.mcu_btn);
		assertEquals("stm", node("uart_switch"));
		reception.setText("old reply");
		press(R.id.btn_68);
		// Frame for 68: 02, LEN 01, 68, BCC 01 ^ 68 = 69, 03.
		assertArrayEquals(new byte[] {2, 1, 0x68, 0x69, 3}, portBytes());
		assertEquals("", reception.getText().toString());
		assertEquals("0201686903", send.getText().toString());
		press(R.id.send_btn);
		// Send puts out the hex shown in the send field again, and append mode places the second
		// frame after the first.
		assertArrayEquals(new byte[] {2, 1, 0x68, 0x69, 3, 2, 1, 0x68, 0x69, 3}, portBytes());
	}

	@Test
	public void aaWritesTheChineseLineInGbk() throws IOException {
		press(R.id.mcu_btn);
		press(R.id.btn_AA);
		String line = new String(portBytes(), Charset.forName("GBK"));
		assertTrue(line.endsWith("\n"));
		assertEquals(Character.UnicodeScript.HAN, Character.UnicodeScript.of(line.codePointAt(0)));
	}

	@Test
	public void uart2SwitchesThePinsSetsBothGpiosAndOpensThePort() throws IOException {
		press(R.id.uart2_btn);
		assertEquals("uart2" + "1" + "1", node("uart_switch") + node("extgpio1") + node("extgpio2"));
		press(R.id.btn_AA);
		assertTrue(portBytes().length > 0);
	}

	@Test
	public void uart3OnlySwitchesThePins() throws IOException {
		press(R.id.uart3_btn);
		assertEquals("uart3", node("uart_switch"));
		press(R.id.btn_4D);
		// uart3 opens no port, so btn_4D adds nothing to the port file.
		assertEquals(0, portBytes().length);
	}

	@Test
	public void sendWritesNothingForTextThatIsNotHexBytes() throws IOException {
		press(R.id.mcu_btn);
		// xyz fails because of its odd length; -1 has two characters, but '-' is not a hex digit.
		for (String text : new String[] {"xyz", "-1"}) {
			((EditText) activity.findViewById(R.id.EditTextSend)).setText(text);
			press(R.id.send_btn);
		}
		assertEquals(0, portBytes().length);
	}

	@Test
	public void packageMessageXorsLenAndEveryCommandByte() {
		// LEN 06 ^ 84 ^ 04 = 86; the zero bytes leave the XOR unchanged.
		assertEquals("02060000840000048603", PrinterClass.PackageMessage("000084000004"));
	}
}
