/*
 * Custom Android application class that adds nothing to the platform base.
 */
package android_serialport_api.sample;

public class Application extends android.app.Application {
}
