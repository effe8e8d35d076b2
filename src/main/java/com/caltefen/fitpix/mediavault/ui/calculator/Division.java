/*
 * Divides as doubles, throwing a checked Exception for a zero divisor, so 1/0 never yields
 * Infinity.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

public class Division extends Operation {

    @Override
    public Number doCalculation(Number value1, Number value2) throws Exception {
        if (value2.doubleValue() == 0) {
            throw new Exception("Error - Division by Zero");
        }
        return format(value1.doubleValue() / value2.doubleValue());
    }
}
