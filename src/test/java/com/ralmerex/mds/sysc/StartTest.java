package com.ralmerex.mds.sysc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.ralmerex.mds.sysc.activity.ShowActivity;
import com.ralmerex.mds.sysc.activity.SplashActivity;
import com.ralmerex.mds.sysc.activity.user.LoginNewActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.fragment.HomePageFragment;
import com.ralmerex.mds.sysc.utils.Token;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start's routes: the guide page on a version's first launch, else login or the main screen by the saved token. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Shop.resetPrefs();
        StandIn.start();
    }

    /** The screen that the splash opens: it starts it and finishes on a thread of its own once the version reply has come. */
    private static Intent next(Activity from) {
        // Waits for both conditions because the start and the finish happen apart from the version
        // reply. The peek does not consume the intent, so the next line can still take it.
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null && from.isFinishing());
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOfTheVersionShowsTheGuidePage() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ShowActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutSavedTokenTheLoginScreenOpens() {
        // The first test shows the guide page opens without this call; with it, the saved token
        // decides between login and the main screen.
        Token.INSTANCE.isVersion("1.0.0");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginNewActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void savedTokenOpensTheMainScreenOnItsHomeTab() {
        Token.INSTANCE.isVersion("1.0.0");
        // Same user, token and level "2" as Shop.login, saved directly.
        MyApp.saveUserInfo("10001", "tok_10001", "2", "13800000001", "", "", "小明", "");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = next(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Passing the splash's intent builds the main screen with whatever extras the splash
        // chose.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentById(R.id.flAll);
        assertTrue(home.isVisible());
        // The home tab's button takes the font_select color when it is the selected tab.
        assertEquals(main.getResources().getColor(R.color.font_select),
                ((RadioButton) main.findViewById(R.id.btnHome)).getCurrentTextColor());
    }
}
