/*
 * Pairs an id with content text; both start as empty strings, and each setter returns this, so
 * calls can be chained.
 */
package com.evvinor.cool.info;

public class SearchAutoData {

	private String id = "";
	private String content = "";

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public SearchAutoData setContent(String content) {
		this.content = content;
		return this;
	}

	public SearchAutoData setId(String id) {
		this.id = id;
		return this;
	}
}
