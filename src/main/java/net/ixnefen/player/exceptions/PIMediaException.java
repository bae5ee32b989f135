/*
 * Checked exception type that adds nothing beyond a fixed serialization version identifier.
 */
package net.ixnefen.player.exceptions;

public class PIMediaException extends Exception {
    private static final long serialVersionUID = 7234796519005099006L;
}
