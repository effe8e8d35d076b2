/*
 * Subtracts the second operand from the first as doubles, then format narrows whole results.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

public class Subtraction extends Operation {

    @Override
    public Number doCalculation(Number value1, Number value2) {
        return format(value1.doubleValue() - value2.doubleValue());
    }
}
