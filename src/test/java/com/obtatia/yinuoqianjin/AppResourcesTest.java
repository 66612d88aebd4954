/*
 * Robolectric tests check that the app's generated resource ids, its resource table and its
 * manifest agree. Each test walks the public static fields of R.string and R.drawable by
 * reflection, reads each id with getInt(null), and resolves it through the shared Resources both
 * ways: id to name, text or drawable, and name back to id.
 */
package com.obtatia.yinuoqianjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();
    private final String pkg = app.getPackageName();

    /** J1: the packed table holds each of R.java's names at R.java's id. */
    @Test
    public void packedTableNamesEveryFieldAtItsId() throws Exception {
        for (Class<?> type : new Class<?>[] {R.string.class, R.drawable.class}) {
            for (Field f : type.getFields()) {
                // getResourceName yields "package:type/entry", so R.string.app_name must resolve
                // to "com.obtatia.yinuoqianjin:string/app_name"; the nested class's simple name
                // supplies the type part.
                assertEquals(pkg + ":" + type.getSimpleName() + "/" + f.getName(), res.getResourceName(f.getInt(null)));
            }
        }
    }

    /** J2: the host creates the app from its manifest, with its label and icon. */
    @Test
    public void appStartsWithLabelAndIcon() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.obtatia.yinuoqianjin", pkg);
        // The label loaded through PackageManager must equal app_name's text, tying the manifest
        // label to that string.
        assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.icon, info.icon);
        assertNotNull(info.loadIcon(app.getPackageManager()));
    }

    /** J3: every string gives its text by id, and its name gives the same id. */
    @Test
    public void everyStringHasTextAndIsFoundByName() throws Exception {
        for (Field f : R.string.class.getFields()) {
            // The field name is the assertion message, so a failure names the empty resource.
            assertFalse(f.getName(), res.getString(f.getInt(null)).isEmpty());
            // getIdentifier returns 0 for an unknown name, so a missing entry fails here as a
            // mismatch.
            assertEquals(f.getName(), f.getInt(null), res.getIdentifier(f.getName(), "string", pkg));
        }
    }

    /** J4: every drawable loads by id, and its name gives the same id. */
    @Test
    public void everyDrawableLoadsAndIsFoundByName() throws Exception {
        for (Field f : R.drawable.class.getFields()) {
            assertNotNull(f.getName(), res.getDrawable(f.getInt(null), null));
            assertEquals(f.getName(), f.getInt(null), res.getIdentifier(f.getName(), "drawable", pkg));
        }
    }
}
