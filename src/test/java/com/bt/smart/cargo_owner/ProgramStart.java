package com.bt.smart.cargo_owner;

import android.app.Activity;

import com.bt.smart.cargo_owner.module.splash.AdvertisingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The program's start (README: mvn -B -q test -Dtest=ProgramStart -Dtests.quiet=false): starts the backend replacement, then
 * the launcher activity the way a phone would, and prints what each screen shows while the countdown runs
 * and the app moves on. Not a test: surefire runs it only when named.
 */
@RunWith(AppRunner.class)
public class ProgramStart {

    @Test
    public void start() {
        Phone.backend();
        Activity screen = Phone.launch(AdvertisingActivity.class);
        show(screen);
        for (int second = 1; second <= 6; second++) {
            Phone.advance(1000);
            Activity next = Phone.follow();
            if (next != null) {
                screen = next;
                show(screen);
                break;
            }
            show(screen);
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", Phone.texts(screen)));
    }
}
