package io.errors;

import io.app.core.common.support.Logger;

import java.util.IllegalFormatException;

public class ErrorFormatter {
	
	/**
	 * @desc
		Formats an error code and message as "{code:...,message:'...'}"; returns null if formatting fails.
	 */
	public static String toJson ( int code, String message ) {
		
		String result = null;
		

		try {
			
			// A null message is written as the text null inside the quotes; quotes in the message
			// are not escaped.
			result = String.format( "{code:%d,message:'%s'}", code, message );
			
		} catch ( IllegalFormatException ex ) {
		
			Logger.error( "DOMException is format error!!!" );

		}

		
		return result;
	}	
}
