package com.google.firebase.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.t.LibraryVersionComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/** The Firebase component copies (q, s, t) in a component runtime, as a registrar registers them. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseComponentCopiesTest {

    private static ComponentRuntime runtime() {
        Context context = RuntimeEnvironment.getApplication();
        return new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class), DefaultHeartBeatInfo.component(),
                com.google.firebase.t.DefaultUserAgentPublisher.component(),
                LibraryVersionComponent.create("fire-fixed", "1.2.3"),
                LibraryVersionComponent.fromContext("fire-package", Context::getPackageName));
    }

    @Test
    public void heartBeatIsDueOncePerDayPerTagAndTheUserAgentJoinsTheLibraryVersions() {
        HeartBeatInfo heartBeat = runtime().get(HeartBeatInfo.class);
        assertEquals(HeartBeatInfo.HeartBeat.COMBINED, heartBeat.getHeartBeatCode("fire-a"));
        assertEquals(3, HeartBeatInfo.HeartBeat.COMBINED.getCode());
        assertEquals(HeartBeatInfo.HeartBeat.NONE, heartBeat.getHeartBeatCode("fire-a"));
        assertEquals(HeartBeatInfo.HeartBeat.SDK, heartBeat.getHeartBeatCode("fire-b"));

        String userAgent = runtime().get(UserAgentPublisher.class).getUserAgent();
        assertEquals(new HashSet<>(Arrays.asList("fire-fixed/1.2.3", "fire-package/com.droidsoft.onfwa")),
                new HashSet<>(Arrays.asList(userAgent.split(" "))));
        assertFalse(userAgent.endsWith(" "));
        assertEquals(kotlin.KotlinVersion.CURRENT.toString(), com.google.firebase.t.KotlinDetector.detectVersion());

        com.google.firebase.s.InternalTokenResult token = new com.google.firebase.s.InternalTokenResult("abc");
        assertEquals(token, new com.google.firebase.s.InternalTokenResult("abc"));
        assertFalse(token.equals(new com.google.firebase.s.InternalTokenResult("abd")));
    }
}
