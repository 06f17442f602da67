package com.zerog.util;

import java.io.IOException;
import java.io.Reader;

/**
 * Splits the text of a reader into tokens. Blanks separate tokens; a double- or single-quoted
 * string is one token that may hold blanks, and its quotes are not part of its text.
 */
public class QuotedStreamTokenizer {

	private Reader reader;
	private int type;

	public QuotedStreamTokenizer(Reader reader) {
		this.reader = reader;
	}

	/**
	 * Returns the next token's text, or null at the end.
	 */
	public String nextStringToken() throws IOException {
		int c = reader.read();
		while (c != -1 && Character.isWhitespace((char) c)) {
			c = reader.read();
		}
		if (c == -1) {
			return null;
		}
		StringBuffer token = new StringBuffer();
		if (c == '"' || c == '\'') {
			// A quoted string runs to the same quote, or to the end when it is not closed.
			type = (c == '"') ? -11 : -12;
			int quote = c;
			while ((c = reader.read()) != -1 && c != quote) {
				token.append((char) c);
			}
		}
		else {
			type = -10;
			while (c != -1 && !Character.isWhitespace((char) c)) {
				token.append((char) c);
				c = reader.read();
			}
		}
		return token.toString();
	}

	/**
	 * The type of the last token: -10 a plain word, -11 a double-quoted string, -12 a
	 * single-quoted string.
	 */
	public int tokenType() {
		return type;
	}
}
