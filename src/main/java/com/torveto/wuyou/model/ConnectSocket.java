/*
 * Pairs a username string with an apikey string. The only constructor requires both, setters can
 * replace them later, and toString prints both values as they are stored.
 */
package com.torveto.wuyou.model;

public class ConnectSocket {

    String username;
    String apikey;

    public ConnectSocket(String username, String apikey) {
        this.username = username;
        this.apikey = apikey;
    }

    public String getApikey() {
        return apikey;
    }

    public String getUsername() {
        return username;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "ConnectSocket{" +
                "username='" + username + '\'' +
                ", apikey='" + apikey + '\'' +
                '}';
    }
}
