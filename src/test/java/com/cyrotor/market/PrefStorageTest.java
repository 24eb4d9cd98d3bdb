/*
 * Checks PrefStorage over a private SharedPreferences file named "test": scalars written with put
 * come back as decimal or boolean text through get and through the typed getters, and int arrays
 * written with saveArray come back with exactly the length of the latest save.
 */
package com.cyrotor.market;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefStorageTest {

    /**
     * Each call wraps the same "test" preferences file, so two storages made in one test see each
     * other's values.
     */
    private PrefStorage storage() {
        return new PrefStorage(RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE));
    }

    @Test
    public void scalarsStoredAsTextReadBackThroughFallback() {
        PrefStorage storage = storage();
        storage.put("time", 3600000L);
        storage.put("flag", true);
        // The long is kept as its decimal text, so get returns "3600000" while getLong parses it
        // back; a key never written gives 0.
        assertEquals("3600000", storage.get("time"));
        assertEquals(3600000L, storage.getLong("time"));
        assertTrue(storage.getBoolean("flag"));
        assertEquals(0L, storage.getLong("missing"));
    }

    @Test
    public void intArrayRoundTripKeepsOnlyTheNewSize() {
        PrefStorage storage = storage();
        assertTrue(storage.saveArray("a", new int[]{4, 7, 9}));
        // Overwriting a three-element array with a two-element one must leave no trace of the old
        // third element.
        storage.saveArray("a", new int[]{5, 1});
        assertArrayEquals(new int[]{5, 1}, storage.loadArray("a"));
        // An unknown key loads as an empty array rather than null.
        assertArrayEquals(new int[0], storage.loadArray("none"));
    }
}
