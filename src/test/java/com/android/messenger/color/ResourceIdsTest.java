package com.android.messenger.color;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.res4.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code reads resources through hand-written id holders: the linked resources must carry those ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {
    @Test
    public void holderIdsNameTheLinkedResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name, StringResources.app_name);
        assertEquals("Messenger", app.getString(StringResources.app_name));
    }
}
