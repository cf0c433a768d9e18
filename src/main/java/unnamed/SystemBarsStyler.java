/*
 * Styles the system bars for edge-to-edge drawing. It stops the window fitting system windows and
 * colors both bars with the dark or light color of each style. It then picks a controller by SDK
 * level and sets light bar appearance to the opposite of each dark flag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsStyler implements InsetsListener {
    @Override
    public void applyInsets(SystemBarStyle statusBar, SystemBarStyle navigationBar, Window window, View view, boolean darkStatus, boolean darkNavigation) {
        // The getClass calls are null checks that throw NullPointerException before anything
        // changes.
        statusBar.getClass();
        navigationBar.getClass();
        window.getClass();
        view.getClass();
        CollectionUtil.setFitsSystemWindows(window, false);
        window.setStatusBarColor(darkStatus ? statusBar.darkColor : statusBar.lightColor);
        window.setNavigationBarColor(darkNavigation ? navigationBar.darkColor : navigationBar.lightColor);
        CandidateGrid grid = new CandidateGrid(view);
        int sdk = Build.VERSION.SDK_INT;
        // API 35 and up, 30 to 34, and anything older each get their own controller.
        SystemBarController controller = sdk >= 35 ? new SystemBarControllerApi35(window, grid) : sdk >= 30 ? new SystemBarControllerApi30(window, grid) : new SystemBarControllerLegacy(window, grid);
        // Light bars are asked for when the bar is not dark, so the light appearance and the color
        // follow the same flag.
        controller.setLightStatusBars(!darkStatus);
        controller.setLightNavigationBars(!darkNavigation);
    }
}
