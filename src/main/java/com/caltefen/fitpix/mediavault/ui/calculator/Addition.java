/*
 * Adds both operands as doubles; format turns whole sums like 5.0 into Long.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

public class Addition extends Operation {

    @Override
    public Number doCalculation(Number value1, Number value2) {
        return format(value1.doubleValue() + value2.doubleValue());
    }
}
