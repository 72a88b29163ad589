/*
 * One key/value pair produced by CommandParser.parseCommands, together with the parser that built
 * it.
 */
package io.app.task;

class CommandItem {
    String key;
    String value;
    final CommandParser parser;
    CommandItem(CommandParser parser) {
        this.parser = parser;
    }
}
