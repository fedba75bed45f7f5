/*
 * Evaluates an arithmetic expression by recursive descent. expression handles + and -, term
 * handles * and /, and factor handles signs, parentheses and numbers, which gives * and / priority
 * over + and -. All three share one read position. Reaching the end of the text reads as "=",
 * which ends every loop, and anything after an "=" is ignored.
 */
package com.renvanix.warehous.utils;

/**
 * 计算四则运算表达式（+ - * / 和括号），表达式以 "=" 结束，如 "3*(2+1)="。
 */
public class EvaluateExpression {

    private final String exp;
    private int pos;

    private EvaluateExpression(String exp) {
        // Spaces are stripped up front, so the parser only ever sees operators, digits, dots and
        // brackets.
        this.exp = exp.replace(" ", "");
    }

    public static double executeExpression(String expression) {
        return new EvaluateExpression(expression).expression();
    }

    private char peek() {
        return pos < exp.length() ? exp.charAt(pos) : '=';
    }

    private double expression() {
        double value = term();
        while (peek() == '+' || peek() == '-') {
            // The operator is consumed before its right operand is parsed. Because the loop goes
            // left to right, "8-3-2" gives 3.
            value = exp.charAt(pos++) == '+' ? value + term() : value - term();
        }
        return value;
    }

    private double term() {
        double value = factor();
        while (peek() == '*' || peek() == '/') {
            // Works on doubles, so division by zero gives infinity or NaN instead of throwing.
            value = exp.charAt(pos++) == '*' ? value * factor() : value / factor();
        }
        return value;
    }

    private double factor() {
        char c = peek();
        if (c == '-' || c == '+') {
            pos++;
            // A sign binds to one factor, so "-2*3" parses as (-2)*3 = -6.
            return c == '-' ? -factor() : factor();
        }
        if (c == '(') {
            pos++;
            double value = expression();
            // Skips one character without checking it, since a closing bracket is expected there.
            pos++; // ')'
            return value;
        }
        int start = pos;
        while (Character.isDigit(peek()) || peek() == '.') pos++;
        // A factor with no digits, such as a letter, gives an empty substring, and parseDouble
        // throws NumberFormatException on it.
        return Double.parseDouble(exp.substring(start, pos));
    }
}
