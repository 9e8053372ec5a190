// Stand-in for the Easemob SDK's HanziToPinyin: without a pinyin table, each character becomes a token whose
// target is the character as written (Latin letters upper-cased).
package com.easemob.util;

import java.util.ArrayList;

public class HanziToPinyin {
	private static final HanziToPinyin INSTANCE = new HanziToPinyin();

	public static class Token {
		public String target;
	}

	public static HanziToPinyin getInstance() {
		return INSTANCE;
	}

	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		for (int i = 0; input != null && i < input.length(); i++) {
			char c = input.charAt(i);
			Token token = new Token();
			token.target = String.valueOf(c < 128 ? Character.toUpperCase(c) : c);
			tokens.add(token);
		}
		return tokens;
	}
}
