package com.caltefen.fitpix.mediavault.ui.calculator;

public abstract class Operation {

    public abstract Number doCalculation(Number value1, Number value2) throws Exception;

    /**
     * Whole values in the long range become Long, so 5.0 gives 5, while 2.5, NaN and whole values
     * beyond the long range stay Double.
     */
    protected static Number format(Double value) {
        if (value % 1 == 0 && value >= Long.MIN_VALUE && value < Long.MAX_VALUE) {
            return value.longValue();
        }
        return value;
    }
}
