/*
 * Multiplies both operands as doubles; format turns whole products like 6.0 into Long.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

public class Multiplication extends Operation {

    @Override
    public Number doCalculation(Number value1, Number value2) {
        return format(value1.doubleValue() * value2.doubleValue());
    }
}
