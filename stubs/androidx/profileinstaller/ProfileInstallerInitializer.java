// Stand-in for AndroidX's ProfileInstallerInitializer: the startup initializer whose frame callback is a FrameTask.
package androidx.profileinstaller;

/**
 * Empty here; it neither implements Initializer nor schedules profile installation as AndroidX's
 * does.
 */
public class ProfileInstallerInitializer {
}
