// Stand-in for the Easemob chat SDK's EaseMobException: the checked error of its contact calls.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
	public EaseMobException(String message) {
		super(message);
	}
}
