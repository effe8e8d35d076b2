package com.caltefen.fitpix.mediavault.ui.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The calculator's error paths that the lock screen's key test does not take. */
public class CalculatorRulesTest {

    @Test
    public void anUnfinishedExpressionKeepsTheDisplayAndAStrayBracketIsRefused() {
        Calculator unfinished = new Calculator();
        unfinished.appendDisplay("12");
        unfinished.addition();
        unfinished.calculate();
        assertEquals("12+", unfinished.getDisplay());
        assertTrue(unfinished.getMessage().startsWith("Error"));

        // A close bracket is only added while one is open.
        Calculator stray = new Calculator();
        stray.appendDisplay("5");
        stray.appendCloseBracket();
        assertEquals("5", stray.getDisplay());
    }
}
