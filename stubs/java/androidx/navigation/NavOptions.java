// Stand-in for android.arch.navigation 1.0.0-alpha (not available from a registry): how a navigation behaves; nothing here sets options, so these are the defaults (-1 = no animation set).
package androidx.navigation;

public class NavOptions {

    public boolean shouldLaunchSingleTop() {
        return false;
    }

    public boolean shouldClearTask() {
        return false;
    }

    public int getEnterAnim() {
        return -1;
    }

    public int getExitAnim() {
        return -1;
    }

    public int getPopEnterAnim() {
        return -1;
    }

    public int getPopExitAnim() {
        return -1;
    }
}
