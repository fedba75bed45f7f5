package com.tools.command;

/**
 * Stand-in for the Gprinter SDK EscCommand (vendor jar, not served): only the ENABLE switch that
 * LabelCommand.addTear takes is used.
 */
public class EscCommand {
    public enum ENABLE {OFF, ON}
}
