/*
 * Robolectric tests that launch Main2Activity through its launcher intent and check its behaviour
 * in two ways: through static fields read by reflection, and through the "gms" log lines that the
 * stubbed ad and indexing classes write. They cover tapping the image to toggle a looping sound
 * and show an interstitial, and how the lifecycle starts and ends the indexed view. Every test
 * begins from a fresh activity with sound off and no player.
 */
package mobi.galveren.shepherd;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * The leading space matches the space the stub logs between "loaded" or "shown" and the ad
     * unit id, so "loaded" + AD equals a whole log line.
     */
    static final String AD = " ca-app-pub-0000000000000000/0000000000";
    ActivityController<Main2Activity> app;

    @Before
    public void launch() throws Exception {
        // Robolectric's shadow player needs media info for a data source before it can prepare,
        // and an empty MediaInfo lets any sound load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // soundonoff and mp1 are static, so they outlive each activity and must be reset, or one
        // test's player would carry into the next.
        field("soundonoff").set(null, false);
        field("mp1").set(null, null);
        app = Robolectric.buildActivity(Main2Activity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("mobi.galveren.shepherd")).setup();
    }

    static Field field(String name) throws Exception {
        Field field = Main2Activity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    MediaPlayer tap() throws Exception {
        app.get().findViewById(R.id.imageView).performClick();
        return (MediaPlayer) field("mp1").get(null);
    }

    static List<String> logs() {
        return ShadowLog.getLogsForTag("gms").stream().map(log -> log.msg).toList();
    }

    @Test
    public void launcherStartsItInPortraitAndAsksForAnAd() {
        assertTrue(app.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.get().getRequestedOrientation());
        assertEquals(List.of("loaded" + AD, "connect",
                "start ViewAction Main2 Page http://host/path android-app://mobi.galveren.shepherd/http/host/path"), logs());
    }

    @Test
    public void tapSwitchesLoopingSoundOn() throws Exception {
        MediaPlayer player = tap();
        assertTrue(player.isPlaying() && player.isLooping());
    }

    @Test
    public void nextTapPausesSoundAndShowsAd() throws Exception {
        MediaPlayer player = tap();
        tap();
        assertFalse(player.isPlaying());
        // The first three entries are the launch logs, so entries 3 and 4 are what the second tap
        // wrote: the ad shown, then a new one loaded.
        assertEquals(List.of("shown" + AD, "loaded" + AD), logs().subList(3, 5));
        assertTrue(tap() == player && player.isPlaying());
    }

    @Test
    public void soundLeftOnPlaysAgainOnResume() throws Exception {
        MediaPlayer player = tap();
        app.pause();
        assertFalse(player.isPlaying());
        app.resume().recreate();
        assertTrue(player.isPlaying());
    }

    @Test
    public void stopEndsTheSameViewThenDisconnects() {
        app.pause().stop();
        // Entry 2 is the start line, so stopping must log the same text with "start" turned into
        // "end", followed by disconnect.
        assertEquals(List.of(logs().get(2).replace("start", "end"), "disconnect"), logs().subList(3, 5));
    }
}
