package com.trello.rxlifecycle.a;

/**
 * A static utility class that defines a set of preconditions.
 */
public final class Preconditions {

	/**
	 * Precondition check that an Object is not null.
	 *
	 * @param object the Object to check
	 * @param message the message to show if the check fails
	 * @return the Object if all checks pass
	 * @throws NullPointerException if the Object is null
	 */
	public static <T> T checkNotNull(T object, String message) {
		if (object == null) {
			throw new NullPointerException(message);
		}
		return object;
	}

	private Preconditions() {
		throw new AssertionError("No instances.");
	}
}
