/*
 * Builds a console screen whose buttons all drive one PrinterClass held in mConsole, created in
 * onCreate and closed in onDestroy. The mcu and uart2 buttons first switch the serial pins and
 * then open the port, at 115200 and 9600 baud respectively. The uart3 button only switches pins.
 * The command buttons send a fixed hex string, clear both text fields and show the packaged form
 * of that string in the send field. The send button passes whatever is typed in the send field,
 * and the AA button calls testChinese.
 */
package android_serialport_api.sample;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import android_serialport_api.SerialPort;

import java.io.InputStream;
import java.io.OutputStream;

import zenrilio.PrinterClass;

/**
 * Demo activity that switches the serial port pins and sends PSAM commands
 * through {@link PrinterClass}.
 */
public class ConsoleActivity extends Activity {

	private SerialPort mSerialPort=null;
	private OutputStream mOutputStream;
	private InputStream mInputStream;
	private static final String UART_SWITCH_PATH="/sys/devices/soc.0/78b0000.serial/uart_switch";
	EditText mReception;
	EditText mSend;
	/**
	 * Shared by every listener, none of which checks it for null, so they rely on onCreate having
	 * assigned it.
	 */
	PrinterClass mConsole;

	private void DisplayError(int resourceId) {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle("Error");
		b.setMessage(resourceId);
		b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ConsoleActivity.this.finish();
			}
		});
		b.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.console);

		mReception = findViewById(R.id.EditTextReceive);
		mSend = findViewById(R.id.EditTextSend);
		// Created before any listener is attached, so no click can reach a null mConsole.
		mConsole=new PrinterClass();

		Button buttonSend = findViewById(R.id.send_btn);
		buttonSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The Editable from getText() is passed as is, so the text sent is whatever the
				// field holds at the moment of the click.
				mConsole.send(ConsoleActivity.this.mSend.getText());
				Log.e("serialport:","OnSend");
			}
		});
		Button buttonmcu = findViewById(R.id.mcu_btn);
		buttonmcu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","mcu");
				mConsole.switchSerialPin("stm");//写入串口控制脚
				mConsole.openSerialPort(115200);
			}
		});
		Button buttonuart2 = findViewById(R.id.uart2_btn);
		buttonuart2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","uart2");
				mConsole.switchSerialPin("uart2");//写入串口控制脚
				// On each click the steps run in this order: pin switch, external GPIO 1, external
				// GPIO 2, then opening the port at 9600 baud.
				mConsole.set_extgpio(1);
				mConsole.set_extgpio(2);
				mConsole.openSerialPort(9600);
			}
		});
		Button buttonuart3 = findViewById(R.id.uart3_btn);
		buttonuart3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","uart3");
				// Unlike the mcu and uart2 buttons, this handler opens no port.
				mConsole.switchSerialPin("uart3");
			}
		});
		Button button_68 = findViewById(R.id.btn_68);
		button_68.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","psam command 68");
				// The command is sent before the fields are cleared. PackageMessage is then called
				// on the same string only to show the packaged frame. The 6D, random, 4D, 11, 12
				// and 0A handlers repeat this sequence with their own codes.
				ConsoleActivity.this.mConsole.SendCMD("68");
				ConsoleActivity.this.mSend.setText("");
				// Each command clears the reception field, so an earlier reply does not stay on
				// screen next to the new command.
				ConsoleActivity.this.mReception.setText("");
				String im=PrinterClass.PackageMessage("68");
				// The field was just emptied, so this append leaves only the packaged frame in it.
				ConsoleActivity.this.mSend.append(im);
			}
		});
		Button button_6D = findViewById(R.id.btn_6D);
		button_6D.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","psam command 6D");
				ConsoleActivity.this.mConsole.SendCMD("6D");
				ConsoleActivity.this.mSend.setText("");
				ConsoleActivity.this.mReception.setText("");
				String im=PrinterClass.PackageMessage("6D");
				ConsoleActivity.this.mSend.append(im);
			}
		});
		Button button_random = findViewById(R.id.btn_random);
		button_random.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","psam command random");
				// This button passes a twelve-digit hex string, where the others pass a two-digit
				// code.
				ConsoleActivity.this.mConsole.SendCMD("000084000004");//获取随机数的命令
				ConsoleActivity.this.mSend.setText("");
				ConsoleActivity.this.mReception.setText("");
				String im=PrinterClass.PackageMessage("000084000004");
				ConsoleActivity.this.mSend.append(im);
			}
		});
		Button button_4D = findViewById(R.id.btn_4D);
		button_4D.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","psam command 4D");
				ConsoleActivity.this.mConsole.SendCMD("4D");
				ConsoleActivity.this.mSend.setText("");
				ConsoleActivity.this.mReception.setText("");
				String im=PrinterClass.PackageMessage("4D");
				ConsoleActivity.this.mSend.append(im);
			}
		});
		Button button_11 = findViewById(R.id.btn_11);
		button_11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","psam command 11");
				ConsoleActivity.this.mConsole.SendCMD("11");
				ConsoleActivity.this.mSend.setText("");
				ConsoleActivity.this.mReception.setText("");
				String im=PrinterClass.PackageMessage("11");
				ConsoleActivity.this.mSend.append(im);
			}
		});
		Button button_12 = findViewById(R.id.btn_12);
		button_12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","psam command 12");
				ConsoleActivity.this.mConsole.SendCMD("12");
				ConsoleActivity.this.mSend.setText("");
				ConsoleActivity.this.mReception.setText("");
				String im=PrinterClass.PackageMessage("12");
				ConsoleActivity.this.mSend.append(im);
			}
		});
		Button button_0A = findViewById(R.id.btn_0A);
		button_0A.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("serialport:","psam command 0A");
				ConsoleActivity.this.mConsole.SendCMD("0A");
				ConsoleActivity.this.mSend.setText("");
				ConsoleActivity.this.mReception.setText("");
				String im=PrinterClass.PackageMessage("0A");
				ConsoleActivity.this.mSend.append(im);
			}
		});
		Button button_AA = findViewById(R.id.btn_AA);
		button_AA.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Neither text field is touched here, so both keep their previous contents.
				ConsoleActivity.this.mConsole.testChinese();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The port is closed through the shared PrinterClass before the base class tears the
		// activity down.
		mConsole.closeSerialPort();
		mSerialPort = null;
		super.onDestroy();
	}
}
