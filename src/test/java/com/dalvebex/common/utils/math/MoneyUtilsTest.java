package com.dalvebex.common.utils.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyUtilsTest {

    @Test
    public void parseCentsReadsYuanWithUpToTwoDecimals() {
        assertEquals(1250, MoneyUtils.parseCents("12.5"));
        assertEquals(1234, MoneyUtils.parseCents("12.34"));
        assertEquals(50, MoneyUtils.parseCents(".5"));
        assertEquals(1200, MoneyUtils.parseCents("12."));
    }

    @Test(expected = IllegalArgumentException.class)
    public void parseCentsRefusesThreeDecimals() {
        MoneyUtils.parseCents("1.234");
    }
}
