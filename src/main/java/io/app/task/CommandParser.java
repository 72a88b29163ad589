package io.app.task;

import io.app.core.api.AppHost;
import io.app.core.common.support.TaskRunner;

import java.util.ArrayList;

/** 解析snc:命令字符串，生成键值对命令 */
class CommandParser {
    
    AppHost host = null;
    
    CommandParser(AppHost host) {
        this.host = host;
    }
    
    ArrayList<CommandItem> parseCommands(String commandString){
        ArrayList<CommandItem> commands = new ArrayList<CommandItem>(1);
        String scProtocol = "snc:";
        String cString = commandString.startsWith(scProtocol) ? 
                commandString.substring(scProtocol.length()) :
                    commandString;
        cString = cString.trim();
        int len = cString.length();
        ArrayList<String> cmdArray = new ArrayList<String>();
        for (int i = 0, start = 0; i < len;) {
            char ch = cString.charAt(i);
            i++;
            
            boolean endLoop = i == len;
            boolean endWhiteSpace = isWhitespace(ch) && cmdArray.size() % 2 == 0; 
            boolean endLineBreaker = isLineBreak(ch);

            boolean process = 
                    endLoop ||
                    endWhiteSpace ||
                    endLineBreaker;
            if (process) {
                String cmdString = cString.substring(start, i).trim();
                if (!"".equals(cmdString)) {
                    cmdArray.add(cmdString);
                    start = i;
                }
            }
        }
        // 生成命令对象
        int count = cmdArray.size();
        for (int i = 0; i + 1 < count; i += 2) {
            CommandItem cmdItem = new CommandItem(this);
            cmdItem.key = cmdArray.get(i);
            cmdItem.value = cmdArray.get(i + 1);
            commands.add(cmdItem);
        }
        return commands;
    }

    void runCommands(String cmds) {
        TaskRunner.execute(new UpdateCommandCallback(this, cmds), null);
    }
    
    boolean isLineBreak(char ch) {
        return ch == '\r' || ch == '\n';
    }
    
    boolean isWhitespace(char ch) {
        switch (ch) {
        case '\u00A0': // No-break space
            return true;
        case '\t': // Horizontal tabulation  
        case '\u000B': // Vertical tabulation  
        case '\f': // Form feed  
        case ' ': // Space
        case '\u3000': // Ideographic space
            return true;
        }
        return false;
    }
}
