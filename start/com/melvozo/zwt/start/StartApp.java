package com.melvozo.zwt.start;

import org.junit.Test;

import java.io.File;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app from its launcher activity against the backend stand-in, then does what
 * -Dstart.do says, a step at a time, separated by ";":
 *   allow | deny            answer the storage permission request
 *   type ID TEXT            type into the view with that id
 *   click ID-OR-TEXT        tap a view by id name or by the text it shows
 *   smscode ID              type the SMS code the stand-in last sent (it also prints it)
 *   swipe ID                turn a pager to its next page
 *   account PHONE PASSWORD  add an account with a complete profile on the backend stand-in, to log in with
 *   wait MS | back
 * After each step it prints the screen's activity, text, dialog and toast, and saves it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        AppDriver app = new AppDriver(true);
        String steps = System.getProperty("start.do", "");
        System.out.println("> launch");
        app.launch(false).screen();
        for (String step : steps.split(";")) {
            String[] w = step.trim().split("\\s+", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            try {
                step(app, step.trim(), w);
            } catch (IllegalArgumentException e) {
                System.out.println("  (" + e.getMessage() + ")");
            }
            app.settle(500).screen();
            if (app.top() == null) break;
        }
        app.close();
    }

    private static void step(AppDriver app, String step, String[] w) {
        switch (w[0]) {
            case "allow": app.permission(true); break;
            case "deny": app.permission(false); break;
            case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
            case "click": app.click(step.substring(6).trim()); break;
            case "smscode": app.type(w[1], app.server.lastSmsCode()); break;
            case "wait": app.settle(Long.parseLong(w[1])); break;
            case "swipe": app.swipe(w[1]); break;
            case "account": app.server.addAccount(w[1], w[2], true); break;
            case "back": app.back(); break;
            default: System.out.println("  (unknown step " + w[0] + ")");
        }
    }
}
