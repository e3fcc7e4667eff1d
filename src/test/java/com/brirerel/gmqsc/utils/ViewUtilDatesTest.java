/*
 * Checks how ViewUtil turns server times into local "yyyy-MM-dd HH:mm:ss" text and how it counts
 * the whole minutes between two such times. Each test may change the default time zone, and
 * restoreZone puts back the zone captured when the instance was built.
 */
package com.brirerel.gmqsc.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

/** The date helpers behind the invite code's "N分钟后过期". */
public class ViewUtilDatesTest {
    /**
     * JUnit builds a new instance for each test, so this captures the zone in force before each
     * test.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Restoring the zone keeps Shanghai time from leaking into other tests that run in this
        // JVM.
        TimeZone.setDefault(saved);
    }

    @Test
    public void serverTimesBecomeLocalTimes() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Shanghai is UTC+8, so a time of 10:30 in UTC reads 18:30 locally. Milliseconds are
        // dropped, and a time given without a zone is read as UTC.
        assertEquals("2026-03-01 18:30:00", ViewUtil.getGMTToDate("2026-03-01T10:30:00Z"));
        assertEquals("2026-03-01 18:30:00", ViewUtil.getGMTToDate("2026-03-01T10:30:00.250Z"));
        assertEquals("2026-03-01 18:30:00", ViewUtil.getGMTToDate("2026-03-01 10:30:00"));
        // An offset of +08:00 equals the local zone, so the time stays the same. -0800 is 18:30
        // UTC, which is 02:30 on the next day locally.
        assertEquals("2026-03-01 10:30:00", ViewUtil.getGMTToDate("2026-03-01T10:30:00+08:00"));
        assertEquals("2026-03-02 02:30:00", ViewUtil.getGMTToDate("2026-03-01T10:30:00-0800"));
        // Text that cannot be parsed comes back unchanged, and null becomes an empty string.
        assertEquals("soon", ViewUtil.getGMTToDate("soon"));
        assertEquals("", ViewUtil.getGMTToDate(null));
    }

    @Test
    public void wholeMinutesFromStartToEnd() {
        assertEquals("30", ViewUtil.getTwoMinute("2026-03-01 10:30:00", "2026-03-01 10:00:00"));
        // Minutes are whole: 29 minutes 59 seconds gives 29, not 30.
        assertEquals("29", ViewUtil.getTwoMinute("2026-03-01 10:29:59", "2026-03-01 10:00:00"));
        // The second time is subtracted from the first, so a start before the end gives a negative
        // count.
        assertEquals("-5", ViewUtil.getTwoMinute("2026-03-01 09:55:00", "2026-03-01 10:00:00"));
        // An unparseable or null time gives an empty string, not a number.
        assertEquals("", ViewUtil.getTwoMinute("soon", "2026-03-01 10:00:00"));
        assertEquals("", ViewUtil.getTwoMinute(null, "2026-03-01 10:00:00"));
    }
}
