package com.caltefen.fitpix.mediavault.ui.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The calculator's rules: precedence, brackets, whole results, and its error paths. */
public class CalculatorRulesTest {

    private static Calculator typed(String keys) {
        Calculator calculator = new Calculator();
        for (char key : keys.toCharArray()) {
            switch (key) {
                case '+': calculator.addition(); break;
                case '-': calculator.subtraction(); break;
                case '*': calculator.multiplication(); break;
                case '/': calculator.division(); break;
                case '.': calculator.appendDecimal(); break;
                case '(': calculator.appendOpenBracket(); break;
                case ')': calculator.appendCloseBracket(); break;
                default: calculator.appendDisplay(String.valueOf(key));
            }
        }
        return calculator;
    }

    private static String result(String keys) {
        Calculator calculator = typed(keys);
        calculator.calculate();
        assertNull(calculator.getMessage());
        return calculator.getDisplay();
    }

    @Test
    public void evaluatesWithPrecedenceBracketsAndWholeResults() {
        assertEquals("14", result("2+3*4"));
        assertEquals("20", result("(2+3)*4"));
        assertEquals("4", result("1.5+2.5"));
        assertEquals("0.75", result("0.5+0.25"));
        assertEquals("-3", result("4-7"));
        assertEquals("2.5", result("5/2"));
    }

    @Test
    public void errorsKeepTheDisplayAndLeaveAMessage() {
        Calculator byZero = typed("7/0");
        byZero.calculate();
        assertEquals("Error - Division by Zero", byZero.getMessage());
        assertEquals("7÷0", byZero.getDisplay());

        Calculator unfinished = typed("12+");
        unfinished.calculate();
        assertEquals("12+", unfinished.getDisplay());
        assertTrue(unfinished.getMessage().startsWith("Error"));

        // A close bracket is only added while one is open.
        assertEquals("5", typed("5)").getDisplay());
        assertTrue(typed("1234").isOnlyInputNumber());
        assertFalse(typed("12+3").isOnlyInputNumber());
    }
}
