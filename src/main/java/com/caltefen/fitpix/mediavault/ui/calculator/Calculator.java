/*
 * Keeps an arithmetic expression as text and evaluates it with a small recursive-descent Parser.
 * expression handles + and -, term handles × and ÷, and factor reads a unary minus, a bracketed
 * expression or a number. Each level calls the one below it, so tighter operators group first, and
 * every step is handed to an Operation subclass.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

import java.util.Observable;

/**
 * The calculator behind the disguise screen. The keys build an expression in the display text;
 * calculate evaluates it (brackets first, then × and ÷, then + and -) through Addition,
 * Subtraction, Multiplication and Division. Observers are told after every change. A failed
 * calculation keeps the display and leaves the error in message.
 */
public class Calculator extends Observable {

    /**
     * The symbols appended to display are the same tokens Parser matches, so text built through
     * these methods parses with them.
     */
    public static final String PLUS = "+";
    public static final String MINUS = "-";
    public static final String TIMES = "×";
    public static final String DIVIDE = "÷";

    private String display = "";
    private String message;

    public String getDisplay() {
        return display;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * True when the display holds a plain number, such as a typed PIN or a result.
     */
    public boolean isOnlyInputNumber() {
        // Accepts '-12', '3.', '.5' and '0.25'; rejects '', '-', '1+2' and '(4)'.
        return display.matches("-?(\\d+\\.?\\d*|\\.\\d+)");
    }

    public void clear() {
        display = "";
        changed();
    }

    public void appendDisplay(String text) {
        display += text;
        changed();
    }

    public void appendDecimal() {
        display += ".";
        changed();
    }

    public void appendOpenBracket() {
        display += "(";
        changed();
    }

    /**
     * Added only while a bracket is open.
     */
    public void appendCloseBracket() {
        // Counts unclosed brackets, e.g. '(2×(3+1)' leaves 1, so one ')' is added. At 0, the call
        // changes nothing and notifies no one.
        int open = 0;
        for (char c : display.toCharArray()) {
            if (c == '(') open++;
            else if (c == ')') open--;
        }
        if (open > 0) {
            display += ")";
            changed();
        }
    }

    public void addition() {
        appendDisplay(PLUS);
    }

    public void subtraction() {
        appendDisplay(MINUS);
    }

    public void multiplication() {
        appendDisplay(TIMES);
    }

    public void division() {
        appendDisplay(DIVIDE);
    }

    public void calculate() {
        try {
            Parser parser = new Parser(display);
            Number result = parser.expression();
            // Text left over after a whole expression is an error, e.g. '2)3' stops at ')'.
            if (!parser.atEnd()) throw new Exception(INVALID);
            // Only a successful calculation replaces display, with the result's string form.
            display = String.valueOf(result);
        } catch (Exception e) {
            message = e.getMessage();
        }
        // Observers are notified on failure too, so they can read message.
        changed();
    }

    private void changed() {
        // setChanged must come first, because Observable's notifyObservers does nothing otherwise.
        setChanged();
        notifyObservers();
    }

    private static final String INVALID = "Error - Invalid Expression";

    private static class Parser {
        private final String text;
        /**
         * Index of the next unread character; take advances it only on a match.
         */
        private int pos;

        Parser(String text) {
            this.text = text;
        }

        boolean atEnd() {
            return pos >= text.length();
        }

        private boolean take(String token) {
            if (text.startsWith(token, pos)) {
                pos += token.length();
                return true;
            }
            return false;
        }

        Number expression() throws Exception {
            // Operators apply left to right, so '8-3-2' groups as (8-3)-2. '2+3×4' groups as
            // 2+(3×4), because term consumes 3×4 before + is looked for again.
            Number value = term();
            while (true) {
                if (take(PLUS)) value = new Addition().doCalculation(value, term());
                else if (take(MINUS)) value = new Subtraction().doCalculation(value, term());
                else return value;
            }
        }

        private Number term() throws Exception {
            Number value = factor();
            while (true) {
                if (take(TIMES)) value = new Multiplication().doCalculation(value, factor());
                else if (take(DIVIDE)) value = new Division().doCalculation(value, factor());
                else return value;
            }
        }

        private Number factor() throws Exception {
            // Unary minus is 0 minus the following factor, so '--5' and '-(2+1)' both parse.
            if (take(MINUS)) return new Subtraction().doCalculation(0L, factor());
            if (take("(")) {
                Number value = expression();
                // An unclosed bracket, as in '(2+3', is an error.
                if (!take(")")) throw new Exception(INVALID);
                return value;
            }
            int start = pos;
            while (!atEnd() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
            try {
                return Operation.format(Double.parseDouble(text.substring(start, pos)));
            } catch (NumberFormatException e) {
                throw new Exception(INVALID);
            }
        }
    }
}
