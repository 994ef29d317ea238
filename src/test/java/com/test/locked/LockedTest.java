/*
 * Robolectric tests for the password flow: clicking unlock must start UnlockActivity with the
 * UTF-8 MD5 of the typed text under DIGEST, and UnlockActivity renders its verdict into the canvas
 * WebView.
 */
package com.test.locked;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockedTest {

    /**
     * Sets up UnlockActivity with the intent and returns the HTML last loaded into its canvas
     * WebView, so tests check the verdict text.
     */
    private static String shown(Intent intent) {
        UnlockActivity unlock = Robolectric.buildActivity(UnlockActivity.class, intent).setup().get();
        return shadowOf(unlock.<android.webkit.WebView>findViewById(R.id.canvas)).getLastLoadData().data;
    }

    @Test
    public void unlockPassesTheMd5OfThePassword() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.password)).setText("pässwörd");
        main.findViewById(R.id.unlock).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UnlockActivity.class.getName(), next.getComponent().getClassName());
        // Non-ASCII characters make this assertion fail if the activity hashes bytes in any
        // encoding other than UTF-8.
        assertArrayEquals(MessageDigest.getInstance("MD5").digest("pässwörd".getBytes("UTF-8")),
                next.getByteArrayExtra("DIGEST"));
        assertTrue(shown(next).contains("WRONG PASSWORD!"));
    }

    @Test
    public void verdictIsCongratsOnlyForTheExpectedDigest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnlockActivity.class);
        // With no DIGEST extra, the activity must still show the failure text.
        assertTrue(shown(intent).contains("WRONG PASSWORD!"));
        // putExtra returns the same intent, so this second launch adds a sixteen-byte digest to
        // it.
        assertTrue(shown(intent.putExtra("DIGEST",
                new byte[] {-74,56,-99,-111,95,98,-38,-116,-5,76,-18,-84,-65,-112,31,-81})).contains("Congrats!"));
    }
}
