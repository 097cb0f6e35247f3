package android_serialport_api.sample;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
