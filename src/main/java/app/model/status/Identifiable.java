/*
 * Contract for objects that expose an integer id through getId.
 */
package app.model.status;

public interface Identifiable {
	int getId();
}
