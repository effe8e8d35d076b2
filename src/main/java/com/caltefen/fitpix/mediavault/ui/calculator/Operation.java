package com.caltefen.fitpix.mediavault.ui.calculator;

public abstract class Operation {

    public abstract Number doCalculation(Number value1, Number value2) throws Exception;

    /**
     * Whole values become Long, so 5.0 gives 5, while 2.5 and NaN stay Double.
     */
    protected static Number format(Double value) {
        if (value % 1 == 0) {
            return value.longValue();
        }
        return value;
    }
}
