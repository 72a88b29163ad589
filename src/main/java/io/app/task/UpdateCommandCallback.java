/*
 * Callback that parses the stored command string with its CommandParser and acts on each update
 * pair. It dispatches to ManagerType.WindowMgr through the parser's host. The value all sends code
 * 13 and current sends 12. Any other value sends 14, with the value itself as the argument, and
 * keys other than update are ignored.
 */
package io.app.task;

import io.host.common.api.ManagerType;
import io.app.core.common.support.Callback;

import java.util.ArrayList;

class UpdateCommandCallback implements Callback {
    final CommandParser parser;
    final String command;
    UpdateCommandCallback(CommandParser parser, String command) {
        this.parser = parser;
        this.command = command;
    }
    
    @Override
    public void onResult(Object args) {
        // For example, "snc:update all" loses its prefix and splits at the space into one item,
        // key update and value all, so code 13 is dispatched.
        ArrayList<CommandItem> commands = parser.parseCommands(command);
            for (CommandItem item : commands) {
                String cmdKey = item.key;
                if ("update".equals(cmdKey)) {
                    String updateArgs = item.value;
                    if ("all".equals(updateArgs)) {
                        parser.host.dispatch(ManagerType.WindowMgr, 13, null);
                    } else if ("current".equals(updateArgs)) {
                        parser.host.dispatch(ManagerType.WindowMgr, 12, null);
                    } else {
                        parser.host.dispatch(ManagerType.WindowMgr, 14, updateArgs);
                    }
                }
            }
    }
    
}
