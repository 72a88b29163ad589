package com.torveto.wuyou.activity;

import android.app.Application;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The application object; it holds the one socket to the chat server that every screen shares.
 */
public class ChatApplication extends Application {

	private Socket socket;

	public Socket getSocket() {
		// The socket is created on first request and then reused, so every screen shares one; a
		// malformed address throws.
		if (socket == null) {
			try {
				socket = IO.socket("http://app-server.example:9092");
			} catch (URISyntaxException e) {
				throw new RuntimeException(e);
			}
		}
		return socket;
	}
}
