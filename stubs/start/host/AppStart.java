/*
 * Stand-in for the Android host, done by Robolectric, to run the app on this machine (it is not part
 * of the app, nor of the default test run). It starts the config server stand-in, launches the
 * manifest's launcher activity and lets the app run as a device would, opening each screen that the
 * app starts, and prints each screen that shows and what it shows. Taps to make in turn are given
 * in -Dtaps, comma-separated: a view's id name, or "back".
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midavex.orgkit.myAds.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Activity> screens = new ArrayList<>();

    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer();
        try {
            Activity screen = follow(open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
            for (String tap : System.getProperty("taps", "").split(",")) {
                if (tap.isEmpty()) {
                    continue;
                }
                System.out.println("\n> " + tap);
                if (tap.equals("back")) {
                    screen.onBackPressed();
                } else {
                    screen.findViewById(context.getResources().getIdentifier(tap, "id", context.getPackageName())).performClick();
                }
                screen = follow(screen);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println();
            for (Activity each : screens) {
                if (each.isFinishing()) {
                    System.out.println("Closed: " + each.getClass().getSimpleName());
                }
            }
            System.out.println("Install counts at the config server: " + server.installs(context.getPackageName()));
        } finally {
            server.stop();
        }
    }

    /** Runs the app until the screen starts another, and opens that one as the system would. */
    private Activity follow(Activity screen) throws Exception {
        TestApp.until(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            System.out.println("(" + screen.getClass().getSimpleName() + " stays)");
            return screen;
        }
        if (next.getComponent() == null) {
            System.out.println("Opens outside the app: " + next.getAction() + " " + next.getData());
            return screen;
        }
        return open(next);
    }

    private Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        screens.add(activity);
        // Lets the screen's ads and images load.
        TestApp.until(() -> false, 500);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    /** Prints each shown view that has an id or a text. */
    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = context.getResources().getResourceEntryName(view.getId()) + " ";
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + id + "\"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView && !id.isEmpty()) {
            System.out.println("  " + id + (((ImageView) view).getDrawable() != null ? "(image shown)" : "(no image)"));
        } else if (!id.isEmpty() && !id.startsWith("android:") && !id.startsWith("action_bar") && !id.equals("content ")) {
            System.out.println("  " + id + "(" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
