/*
 * Runs under Robolectric so Android drawable classes load, and checks that a zah built with null
 * returns a zai from newDrawable.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZahTest {

    @Test
    public void aConstantStateMakesTheCrossFadingDrawable() {
        Drawable drawable = new zah(null).newDrawable();
        assertTrue(drawable instanceof zai);
    }
}
