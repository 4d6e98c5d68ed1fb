package com.solvato.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionComparatorTest
{
    @Test
    public void picksTheNewerDottedVersion()
    {
        assertEquals(1, VersionComparator.compareVersions("3.10.1", "3.9.7"));
        assertEquals(-1, VersionComparator.compareVersions("3.0", "3.0.1"));
        assertEquals(0, VersionComparator.compareVersions("3.1", "3.1.0"));
    }

    @Test
    public void malformedPartCountsAsZero()
    {
        assertEquals(0, VersionComparator.compareVersions("3.x", "3.0"));
        assertEquals(-1, VersionComparator.compareVersions("3.beta", "3.1"));
    }
}
