package android_serialport_api.sample;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int EditTextReceive=0x7f070004;
        public static final int EditTextSend=0x7f070003;
        public static final int baudrate=0x7f070002;
        public static final int btn_0A=0x7f07000b;
        public static final int btn_11=0x7f070009;
        public static final int btn_12=0x7f07000a;
        public static final int btn_4D=0x7f070010;
        public static final int btn_68=0x7f07000d;
        public static final int btn_6D=0x7f07000e;
        public static final int btn_AA=0x7f07000c;
        public static final int btn_random=0x7f07000f;
        public static final int mcu_btn=0x7f070005;
        public static final int send_btn=0x7f070008;
        public static final int serial_port=0x7f070001;
        public static final int serial_port_status=0x7f070000;
        public static final int uart2_btn=0x7f070006;
        public static final int uart3_btn=0x7f070007;
    }
    public static final class layout {
        public static final int console=0x7f030000;
    }
    public static final class string {
        public static final int About=0x7f060009;
        public static final int Console=0x7f060006;
        public static final int Corruptedbytes=0x7f060010;
        public static final int Loopback=0x7f060007;
        public static final int Lostbytes=0x7f06000e;
        public static final int Quit=0x7f06000a;
        public static final int Receivedback=0x7f06000d;
        public static final int Send01010101=0x7f06000b;
        public static final int Sending01010101=0x7f060008;
        public static final int Sentbytes=0x7f06000c;
        public static final int SerialPortSettings=0x7f060022;
        public static final int SerialPortSettingsSummary=0x7f060023;
        public static final int Setup=0x7f060005;
        public static final int Zero=0x7f06000f;
        public static final int about_msg=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int baudrate=0x7f060027;
        public static final int baudrate_default_value=0x7f060028;
        public static final int baudrate_hint=0x7f060020;
        public static final int baudrate_key=0x7f060026;
        public static final int error_configuration=0x7f060002;
        public static final int error_security=0x7f060003;
        public static final int error_unknown=0x7f060004;
        public static final int serial_port=0x7f060025;
        public static final int serial_port_hint=0x7f06001f;
        public static final int serial_port_key=0x7f060024;
        public static final int serial_port_settings_key=0x7f060021;
        public static final int serial_port_status=0x7f06002a;
        public static final int string_0A=0x7f06001a;
        public static final int string_11=0x7f060018;
        public static final int string_12=0x7f060019;
        public static final int string_4D=0x7f060017;
        public static final int string_68=0x7f060014;
        public static final int string_6D=0x7f060015;
        public static final int string_AA=0x7f06001b;
        public static final int string_close=0x7f06001d;
        public static final int string_connect=0x7f06001c;
        public static final int string_mcu=0x7f060011;
        public static final int string_random=0x7f060016;
        public static final int string_send=0x7f06001e;
        public static final int string_uart2=0x7f060012;
        public static final int string_uart3=0x7f060013;
        public static final int unknow=0x7f060029;
    }
    public static final class array {
        public static final int baudrates_name=0x7f050000;
        public static final int baudrates_value=0x7f050001;
    }
    public static final class xml {
        public static final int serial_port_preferences=0x7f040000;
    }
}
