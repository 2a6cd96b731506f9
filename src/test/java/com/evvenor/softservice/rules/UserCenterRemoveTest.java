/*
 * Calls UserCenterActivity.removeByIndex on four paths and on one path, checking the comma-joined
 * paths it returns and, by reflection, that the private mOtherPicArray field stays null.
 */
package com.evvenor.softservice.rules;

import static org.junit.Assert.*;

import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.ui.activity.mine.UserCenterActivity;
import java.lang.reflect.Field;
import org.junit.Test;

public class UserCenterRemoveTest extends AppTestBase {
    @Test // UserCenterActivity.removeByIndex: first, middle, last element; the kept array waits for the server
    public void removeByIndex() throws Exception {
        UserCenterActivity a = new UserCenterActivity();
        Field f = UserCenterActivity.class.getDeclaredField("mOtherPicArray");
        f.setAccessible(true);
        String[] pics = {"/a", "/b", "/c", "/d"};
        assertEquals("/b,/c,/d", a.removeByIndex(pics, 0));
        assertNull(f.get(a));
        // The same pics array is passed again, so these results show the first call left the
        // caller's array unchanged.
        assertEquals("/a,/b,/d", a.removeByIndex(pics, 2));
        assertEquals("/a,/b,/c", a.removeByIndex(pics, 3));
        assertEquals("", a.removeByIndex(new String[]{"/a"}, 0));
    }
}
