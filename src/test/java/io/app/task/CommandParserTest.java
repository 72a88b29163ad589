/*
 * Parses two lines, the last of which (reload) has no value, and expects only the first command to
 * come back, with its key and value joining to "update all".
 */
package io.app.task;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class CommandParserTest {

    @Test
    public void aLastKeyWithoutValueLeavesTheCommandsBeforeIt() {
        ArrayList<CommandItem> commands = new CommandParser(null).parseCommands("snc:update all\nreload");
        assertEquals(1, commands.size());
        assertEquals("update all", commands.get(0).key + " " + commands.get(0).value);
    }
}
